/*
 * Measures and empties the app's internal cache directory and, only when external storage is
 * mounted, its external cache directory. getFolderSize sums file lengths recursively and
 * getFormatSize turns the total into text. Clearing goes through deleteDir, which removes the
 * contents but keeps each cache directory itself.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理：统计并清除内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    /**
     * 获取缓存大小，如"1.25MB"，没有缓存时为"0K"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts that as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除一个文件，例如裁剪头像留下的临时图片
     */
    public static void deleteFile(String path) {
        if (path != null) {
            // The result of delete is ignored, so a missing file is not an error.
            new File(path).delete();
        }
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, and the folder is then left untouched.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first because File.delete removes only empty directories.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                // Only file lengths count; directories add nothing of their own.
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足1K显示"0K"，其余按KB/MB/GB/TB保留两位小数
     */
    private static String getFormatSize(double size) {
        // Worked example: 1,310,720 bytes → 1280 KB → 1.25 MB, shown as "1.25MB". 1,536 bytes give
        // "1.50KB", and 1,000 bytes give "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal value, not
            // the exact binary value of the double.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
