package com.belvavan.shipper.shipper.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file with OkHttp and saves it at the given file path (a policy contract, for
 * example). Progress and the outcome are reported to the listener on the main thread, so the
 * listener may touch views.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    public static synchronized DownloadUtil getJson() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * @param url      address of the file
     * @param savePath path of the file to write; missing parent folders are created and an
     *                 existing file is replaced
     * @param listener told of the progress in percent, then of success or failure
     */
    public void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postFailed(listener);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailed(listener);
                    return;
                }
                File file = new File(savePath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream is = null;
                OutputStream os = null;
                try {
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    is = body.byteStream();
                    os = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        // With an unknown length the progress stays 0 until the end.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            postProgress(listener, progress);
                        }
                    }
                    os.flush();
                    os.close();
                    os = null;
                    postSuccess(listener);
                } catch (IOException e) {
                    // A broken transfer leaves no partial file behind.
                    closeQuietly(os);
                    os = null;
                    file.delete();
                    postFailed(listener);
                } finally {
                    closeQuietly(is);
                    closeQuietly(os);
                    response.close();
                }
            }
        });
    }

    private void postProgress(final OnDownloadListener listener, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(progress);
            }
        });
    }

    private void postSuccess(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadSuccess();
            }
        });
    }

    private void postFailed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public interface OnDownloadListener {
        /**
         * The file is completely written.
         */
        void onDownloadSuccess();

        /**
         * @param progress downloaded share in percent, 0 to 100
         */
        void onDownloading(int progress);

        /**
         * The request failed, the server refused it, or the file could not be written.
         */
        void onDownloadFailed();
    }
}
