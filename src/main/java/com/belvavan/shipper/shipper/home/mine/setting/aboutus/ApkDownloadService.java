/*
 * Downloads an update APK with the system DownloadManager to a fixed file in the public Downloads
 * folder and opens the installer when a download-complete broadcast arrives. onStartCommand reads
 * the URL, registers the completion receiver and enqueues the download. The receiver checks that
 * the file carries this app's package name and signing certificates before it launches the install
 * screen, then stops the service, whose onDestroy unregisters the receiver.
 */
package com.belvavan.shipper.shipper.home.mine.setting.aboutus;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Arrays;

public class ApkDownloadService extends Service {
    private String url;
    private DownloadManager dm;
    private long enqueue;
    private BroadcastReceiver receiver;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        url = intent.getStringExtra("url");
        // A repeated start replaces the earlier receiver, so only one is registered at a time and
        // onDestroy has exactly one to remove.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent allIntent = new Intent(Intent.ACTION_VIEW);
                String urlUri = Environment.getExternalStorageDirectory() + "/download/shipper.apk";
                File file = new File(urlUri);
                // A file that cannot be parsed, has no signatures, or differs from the installed
                // app in package name or signatures is never offered for install; the service just
                // stops.
                if (!isSignedLikeThisApp(context, urlUri)) {
                    stopSelf();
                    return;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    File newFile = new File(urlUri);
                    Uri apkUri = FileProvider.getUriForFile(context, "com.fileprovider.shipper", newFile);
                    allIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // starting an activity from a service needs a new task
                    allIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    allIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    allIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    allIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(allIntent);
                stopSelf();

            }
        };
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        startDownload();
        // 3 is Service.START_REDELIVER_INTENT: if the process is killed, the service restarts with
        // the same intent, so the URL is read again.
        return 3;
    }

    private boolean isSignedLikeThisApp(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void startDownload() {

        String urlUri = Environment.getExternalStorageDirectory() + "/download/shipper.apk";
        File file = new File(urlUri);
        try {
            // Any old file is deleted first so the new download can take the same name, which is
            // the path the receiver reads.
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }

        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "shipper.apk");
        enqueue = dm.enqueue(request);
    }



}
