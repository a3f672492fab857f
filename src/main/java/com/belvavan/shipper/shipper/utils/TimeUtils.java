/*
 * Date helpers that format the current time and count the days in a given month.
 */
package com.belvavan.shipper.shipper.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the date pickers and forms.
 */
public class TimeUtils {

	/**
	 * 当前时间按格式输出，例如 "yyyy-MM-dd" 得 "2024-05-01"
	 */
	public static String getTimeByFormat(String format) {
		// The pattern is passed straight to SimpleDateFormat, so an invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
	}

	/**
	 * 某年某月（1-12）的天数
	 */
	public static int getDayCountOfMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops today's day of month. Left in place, a day such as the 31st set against
		// February could roll the calendar into March.
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		// Calendar months are 0-based, so (2024, 2) sets February and returns 29, while (2023, 2)
		// returns 28.
		calendar.set(Calendar.MONTH, month - 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
