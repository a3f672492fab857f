/*
 * Static helpers that turn values into display or request strings. Fen amounts become two-decimal
 * yuan, card and phone numbers are masked, text is parsed to double with 0 as the fallback, and
 * order numbers join a yyyyMMddHHmmss timestamp to a four-digit random suffix. No method keeps
 * state between calls, and mobile checks pass straight to PhoneUtils.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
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
		// String.valueOf gives BigDecimal the short decimal text rather than the double's binary
		// expansion, so dividing by 100 is exact. For example, 12345.0 becomes 123.45, and 1.5 fen
		// becomes 0.015, which HALF_UP rounds to 0.02.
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
		// Spaces are removed before the length test, and the prefix always has three masked groups
		// whatever the card length, so "6222 0212 3456 7890" also ends in "7890".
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

	/**
	 * 手机号中间四位隐藏，例如 "13912345678" 得 "139****5678"
	 */
	public static String encryptionPhoneNumber(String phone) {
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * 是否手机号
	 */
	public static boolean isMobileNO(String phone) {
		return PhoneUtils.isMobleNo(phone);
	}

	/**
	 * 商户订单号：时间加 4 位随机数，例如 "201712011230451234"
	 */
	public static String getOutTradeNo() {
		// %04d pads the random part, so 42 becomes "0042" and the result is always 14 timestamp
		// digits plus 4.
		return getStrTime(System.currentTimeMillis()) + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
	}

	/**
	 * 毫秒时间转 "yyyyMMddHHmmss"
	 */
	public static String getStrTime(long millis) {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(millis));
	}

	public static String longToString(long value) {
		return String.valueOf(value);
	}

	/**
	 * 本机的 IPv4 地址，没有网络时为 "127.0.0.1"
	 */
	public static String getIpMassage(Context context) {
		try {
			// Takes the first non-loopback IPv4 address in enumeration order; any exception during
			// the walk ends in the loopback fallback below.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}
}
