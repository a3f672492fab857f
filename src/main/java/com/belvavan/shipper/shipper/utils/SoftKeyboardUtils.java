/*
 * Hides the soft keyboard for an activity's window.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class SoftKeyboardUtils {

	/**
	 * 隐藏软键盘
	 */
	public static void hiedKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// With nothing focused, the decor view still holds the same window token, so the hide
		// request still reaches this window.
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
