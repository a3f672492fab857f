/*
 * Reports whether external storage is mounted for reading and writing.
 */
package com.belvavan.shipper.shipper.utils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardWatcher {

	/**
	 * SD 卡是否已挂载可写
	 */
	public static boolean isHasSdcard() {
		// Any other state, such as read-only or removed, gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
