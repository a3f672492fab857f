package com.belvavan.shipper.shipper.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Random;

/**
 * Number helpers: money in fen shown as yuan, masked bank card numbers, safe string to double,
 * random strings for order numbers.
 */
public class NumberUtils {

	private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	/**
	 * 分转元，保留两位小数，例如 12345 得 "123.45"
	 */
	public static String getMoneyTypeCasts(double fen) {
		return new BigDecimal(String.valueOf(fen)).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 银行卡号只显示后四位，例如 "6222021234567890" 得 "**** **** **** 7890"
	 */
	public static String encryptionBank(String cardNum) {
		if (TextUtils.isEmpty(cardNum)) {
			return "";
		}
		String num = cardNum.replace(" ", "");
		if (num.length() <= 4) {
			return num;
		}
		return "**** **** **** " + num.substring(num.length() - 4);
	}

	/**
	 * 字符串转 double，空或格式不对时为 0
	 */
	public static double stringToDouble(String str) {
		if (TextUtils.isEmpty(str)) {
			return 0;
		}
		try {
			return Double.parseDouble(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 指定长度的随机字母数字串
	 */
	public static String getRandomString(int length) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
		}
		return sb.toString();
	}
}
