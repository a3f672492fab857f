package com.belvavan.shipper.shipper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo helpers: JPEG compression to a size limit, file names for new photos, and scaling a picked
 * picture down for upload. A file is never overwritten in place: when the target exists, the
 * result goes to a new file in the temp (app cache) directory.
 */
public class PhotoUtil {

	/**
	 * 上传前缩放的最长边
	 */
	private static final int SCAL_MAX_SIDE = 1280;
	/**
	 * 上传前压缩的上限（KB）
	 */
	private static final int SCAL_MAX_KB = 300;

	/**
	 * 新照片的文件名，例如 "IMG_20240501_120000_123.jpg"
	 */
	public static String getSaveName() {
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
	}

	/**
	 * 压缩为 JPEG，逐步降低质量直到不超过 maxKB，再写入文件
	 *
	 * @return the path written, or null when the bitmap is null or the file cannot be written
	 */
	public static String compressBitmapAndSave(Bitmap bitmap, String path, int maxKB) {
		if (bitmap == null || path == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() / 1024 > maxKB && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		File file = new File(path);
		if (file.exists()) {
			file = new File(System.getProperty("java.io.tmpdir"), getSaveName());
		}
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			out.writeTo(fos);
			fos.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 把本地图片缩小、压缩后得到用于上传的文件；读不出图片时返回原文件
	 */
	public static File scal(Uri uri) {
		String path = uri.getPath();
		File source = new File(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int side = Math.max(options.outWidth, options.outHeight);
		if (side <= 0) {
			return source;
		}
		int sampleSize = 1;
		while (side / sampleSize > SCAL_MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return source;
		}
		String newPath = compressBitmapAndSave(bitmap, new File(System.getProperty("java.io.tmpdir"), getSaveName()).getAbsolutePath(), SCAL_MAX_KB);
		bitmap.recycle();
		return newPath == null ? source : new File(newPath);
	}
}
