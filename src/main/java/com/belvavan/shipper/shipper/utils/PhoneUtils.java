/*
 * Checks phone numbers with regular expressions, mainland mobile numbers and fixed lines alike,
 * and opens the system dialer with a number filled in.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone number checks (mainland mobile numbers, fixed lines) and opening the dialer.
 */
public class PhoneUtils {

	/**
	 * 手机号：1 开头，第二位 3-9，共 11 位
	 */
	public static boolean isMobleNo(String phone) {
		return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 手机号或固定电话（区号可带 "-"），例如 "0571-88888888"、"4001234567"
	 */
	public static boolean isPhoneNumber(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		}
		// The fixed-line pattern takes an optional area code of 0 plus 2 or 3 digits, then 7 or 8
		// digits, so "0571-88888888" and "88888888" both match. The last pattern takes 400/800
		// numbers of 10 digits.
		return isMobleNo(phone) || phone.matches("^(0\\d{2,3}-?)?\\d{7,8}$") || phone.matches("^[48]00\\d{7}$");
	}

	/**
	 * 打开拨号界面并填入号码
	 */
	public static void call(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
		// startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 拨打电话：打开拨号界面并填入号码
	 */
	public static void getPhonePost(Activity activity, String phone) {
		call(activity, phone);
	}
}
