/*
 * Maps image files to MediaStore content Uris, and content Uris back to file paths.
 * getImageContentUri reuses an images row whose data path equals the file's path. Otherwise it
 * inserts a row: before Android 10 the row points at the file, and from Android 10 it is a copy
 * under Pictures. getPath resolves document, content and file Uris. Both directions read the data
 * column through getDataColumn.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts between image files and content Uris: a content Uri for a file (for the crop intent on
 * Android 7+; from Android 10 a copy made in the media store) and the file path behind a
 * picked Uri (gallery, documents or file Uri).
 */
public class ImageUriUtils {

	/**
	 * 文件对应的媒体库 content Uri，不在媒体库时先插入
	 */
	public static Uri getImageContentUri(Context context, File imageFile) {
		String filePath = imageFile.getAbsolutePath();
		// Looks up the images table by absolute path, and only the first matching row is used.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
				new String[]{filePath}, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
				return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			}
		} finally {
			// The cursor is closed here even when the id is returned from inside the try.
			if (cursor != null) {
				cursor.close();
			}
		}
		// A file that is not yet in the media store must exist before it can be inserted;
		// otherwise the method returns null.
		if (!imageFile.exists()) {
			return null;
		}
		ContentValues values = new ContentValues();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			// Before Android 10 the row just records the file's path, so the returned Uri refers
			// to the file itself.
			values.put(MediaStore.Images.Media.DATA, filePath);
			return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		// Android 10 起媒体库不接受 _data：按文件名登记，再把内容复制到媒体库给出的路径
		values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
		// The type is always registered as image/jpeg, whatever the file's real format.
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
		Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// getDataColumn is an instance method, hence the temporary instance. It reads the path
		// where the media store placed the new row, and a failed insert gives null.
		String copyPath = uri == null ? null : new ImageUriUtils().getDataColumn(context, uri, null, null);
		if (copyPath == null) {
			return null;
		}
		File copy = new File(copyPath);
		// Parent folders are created so that FileOutputStream can open the copy.
		copy.getParentFile().mkdirs();
		try (InputStream in = new FileInputStream(imageFile);
			 OutputStream out = new FileOutputStream(copy)) {
			byte[] buffer = new byte[8192];
			int n;
			// Copies in 8 KB chunks, and try-with-resources closes both streams.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// If the copy fails, the new row is removed so no empty entry remains, and null is
			// returned.
			context.getContentResolver().delete(uri, null, null);
			return null;
		}
		// From Android 10 this Uri points at the copy, not at imageFile.
		return uri;
	}

	/**
	 * Uri 对应的文件路径，取不到时为 null
	 */
	public String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// Document Uris exist only from KitKat, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				String[] split = docId.split(":");
				// Only the primary volume is resolved: "primary:DCIM/a.jpg" becomes <external
				// storage>/DCIM/a.jpg. Other volumes fall through to null.
				if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if ("com.android.providers.downloads.documents".equals(authority)) {
				try {
					// The document id is appended to the public downloads Uri. It must parse as a
					// number; otherwise the method returns null.
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
					return getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if ("com.android.providers.media.documents".equals(authority)) {
				String[] split = docId.split(":");
				// For "image:42", the id 42 is looked up in the images table; the part before the
				// colon is not checked.
				if (split.length > 1) {
					return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
				}
			}
			// Other document providers, and ids that do not fit the forms above, give null.
			return null;
		}
		if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		}
		if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
			// A file Uri already carries the path.
			return uri.getPath();
		}
		return null;
	}

	private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
