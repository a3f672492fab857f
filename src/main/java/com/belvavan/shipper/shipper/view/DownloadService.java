/*
 * Downloads an APK from the "url" extra through the system DownloadManager into the public
 * downloads directory as owner.apk, after deleting an older file at the expected path. When a
 * download-complete broadcast arrives, it opens the package installer on that file and stops
 * itself. Each start command replaces the receiver and enqueues a new download, and onDestroy
 * unregisters the last receiver.
 */
package com.belvavan.shipper.shipper.view;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;

public class DownloadService extends Service {
    private BroadcastReceiver receiver;
    private DownloadManager dm;
    private String url;
    private long enqueue;


    public DownloadService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        url = intent.getStringExtra("url");
        // Unregistering the previous receiver keeps repeated starts from stacking receivers that
        // would each launch the installer.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //自动安装apk
                Intent allIntent = new Intent(Intent.ACTION_VIEW);
                String apkPath = Environment.getExternalStorageDirectory() + "/download/owner.apk";
                File file = new File(apkPath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File newFile = new File(apkPath);
                    Uri apkUri = FileProvider.getUriForFile(context, "com.fileprovider.shipper", newFile);
                    allIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
        // If the process is killed, the service restarts with the same intent, so the url extra is
        // available again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void startDownload() {

        //先删除本地同名文件

        String apkPath = Environment.getExternalStorageDirectory() + "/download/owner.apk";
        File file = new File(apkPath);
        try {
            if (file.exists())   //判断文件是否存在，如果存在就删除该文件
                file.delete();
        } catch (Exception e) {
        }
        //创建下载任务,url就是下载链接
        dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //指定下载路径和下载文件名

        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "owner.apk");

        //将下载请求加入下载队列
        enqueue = dm.enqueue(request);
    }

}
