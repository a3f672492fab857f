/*
 * Static helpers for joining, slicing and validating strings. It also formats money amounts stored
 * in hundredths by dividing by 100, or by 1000000 for the ten-thousand unit, and builds URLs by
 * prefixing ApiUrl.BASE_API_HOST.
 */
package com.belvavan.shipper.shipper.utils;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.constants.ApiUrl;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	
	/**
	 * 拼接多个字符串，跳过null
	 * 
	 * @param str
	 * @return
	 */
	public static String appand(String... str) {
		// A null or zero-length argument array returns null rather than ""; otherwise null
		// elements are skipped, e.g. appand("a", null, "b") is "ab".
		if (str != null) {
			StringBuffer sb = new StringBuffer("");
			if (str.length > 0) {
				for (String s : str) {
					if (s != null) {
						sb.append(s);
					}
				}
				return sb.toString();
			}
		}
		return null;
	}

	/**
	 * 在指定位置插入一个字符串
	 * 
	 * @param str
	 * @param index
	 * @param str2
	 * @return
	 */
	public static String insert(String str, int index, String str2) {
		// This helper and the next four copy str into a StringBuffer: a null str throws
		// NullPointerException, and indexes outside 0..length throw
		// StringIndexOutOfBoundsException.
		StringBuffer sb = new StringBuffer(str);
		return sb.insert(index, str2).toString();
	}

	/**
	 * 倒转 字符串
	 * 
	 * @param str
	 * @return
	 */
	public static String reverse(String str) {
		StringBuffer sb = new StringBuffer(str);
		return sb.reverse().toString();
	}

	/**
	 * 指定位置替换一个字符串
	 * 
	 * @param str
	 * @param str2
	 * @return
	 */
	public static String replace(String str, int s, int e, String str2) {
		StringBuffer sb = new StringBuffer(str);
		return sb.replace(s, e, str2).toString();
	}

	/**
	 * 截取一段字符串
	 * 
	 * @param str
	 * @param s
	 * @param e
	 * @return
	 */
	public static String sub(String str, int s, int e) {
		StringBuffer sb = new StringBuffer(str);
		return sb.substring(s, e).toString();
	}

	/**
	 * 删除一段字符串
	 * 
	 * @param str
	 * @param s
	 * @param e
	 * @return
	 */
	public static String delete(String str, int s, int e) {
		StringBuffer sb = new StringBuffer(str);
		return sb.delete(s, e).toString();
	}

	/**
	 * 查询指定的字符所在的位置
	 * 
	 * @param str
	 * @param str2
	 * @return
	 */
	public static int index(String str, String str2) {
		StringBuffer sb = new StringBuffer(str);
		// Returns -1 when str2 does not occur in str.
		return sb.indexOf(str2);
	}

	/**
	 * 后缀名
	 * 
	 * @param path
	 * @return
	 */
	public static String getExtend(String path) {
		// With no dot, lastIndexOf gives -1, so the whole path comes back; e.g. "a/b.jpg" gives
		// "jpg", and "name." gives "".
		return sub(path, path.lastIndexOf(".") + 1, path.length());
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		if (str == null || "".equals(str)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 超过一万时以万为单位，否则以元为单位，均保留两位小数
	 * @param price
	 * @return
	 */
	public static String formatPrice(String price) {
		// The price is in hundredths. After it is divided by 1000000 and rounded half up to two
		// places, a result above 1 gets the suffix: "2500000" gives "2.50" plus the suffix, and
		// "50000" gives "500.00". Exactly "1000000" rounds to 1.00, which is not above 1, so it
		// gives "10000.00". Non-numeric input throws NumberFormatException.
		if (TextUtils.isEmpty(price)) {
			return "";
		} else if (BigDecimal.valueOf(Double.valueOf(price)).divide(new BigDecimal(1000000)).setScale(2,
				BigDecimal.ROUND_HALF_UP).doubleValue() > 1) {
			return appand(
					BigDecimal.valueOf(Double.valueOf(price)).divide(new BigDecimal(1000000)).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
					"\u4e07");
		} else {
			return BigDecimal.valueOf(Double.valueOf(price)).divide(new BigDecimal(100)).setScale(2,
					BigDecimal.ROUND_HALF_UP).toString();
		}
	}
	
	/**
	 * 逗号拆分字符串
	 * @param str
	 * @return
	 */
	public static String[] getArrayFromStr(String str){
		// String.split drops trailing empty strings, e.g. "a,,b," gives [a, , b]; a null str
		// throws NullPointerException.
		String[] strs = str.split(",");
		return strs;
	}

	/**
	 * 逗号拆分字符串 并拼接成数组
	 * @param str
	 * @return
	 */
	public static String[] getUrlsFromStr(String str){
		// Replaces each element in place with the host-prefixed path; an input of "" yields one
		// element equal to the host.
		String[] strs = getArrayFromStr(str);
		if (strs != null){
			for (int i = 0; i < strs.length; i++) {
				strs[i] = appand(ApiUrl.BASE_API_HOST,strs[i]);
			}
		}
		return strs;
	}

	/**
	 * 字符串拼接
	 * @param str
	 * @return
	 */
	public static String getUrlFromStr(String str){
		String strs = appand(ApiUrl.BASE_API_HOST,str);
		return strs;
	}
	
	/**
	 * 校验18、15位的身份证号码
	 * @param idNum
	 * @return
	 */
	public static boolean isIdNum(String idNum) {
		// Checks only the layout: a non-zero first digit, a year starting 18, 19, 2 or 3, month
		// 01-12 and day 01-31 with no per-month limit. The final character may be a digit or X/x
		// and is not verified as a checksum; a null idNum throws.
		Pattern p18 = Pattern
				.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
		// The 15-digit form has eight digits with a non-zero lead, then the month, the day and
		// three more digits.
		Pattern p15 = Pattern.compile("^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|(1\\d)|(2\\d)|(3[0-1]))\\d{3}$");
		Matcher m18 = p18.matcher(idNum);
		Matcher m15 = p15.matcher(idNum);
		boolean match = false;
		if(m18.matches()||m15.matches()){
			match = true;
		}
		
		return match;
	}
	/**
	 * 去掉首尾的逗号
	 * @param str
	 * @return
	 */
	public static String formatStr(String str){
		// Strips at most one comma from each end, e.g. ",,a," becomes ",a"; null passes through
		// unchanged.
		if(str != null  && str.startsWith(",")){
			str = str.substring(1, str.length());
		}
		if(str != null && str.endsWith(",")){
			str = str.substring(0, str.length() -1);
		}
		return str;
	}
	/**
	 * 数组拼接
	 * @param array
	 * @return
	 */
	public static String array2Str(String[] array){
		if(array != null){
			String str = "";
			for (int i = 0; i < array.length; i++) {
				if(!TextUtils.isEmpty(array[i])){
					// Each non-empty element gets a leading comma, so formatStr only has to strip
					// the first one: [a, null, b] gives "a,b", and an empty array gives "".
					str = str+","+array[i];
				}
			}
			return formatStr(str);
		}else{
			return null;
		}
	}

	/***
	 * 格式化钱 美观
	 * 
	 * @param input
	 * @return
	 */
	public static String formatDisplayMoney(String input) {

		// Empty input gives "0" rather than "0.00"; otherwise the amount is divided by 100 and
		// rounded half up, e.g. "12345" gives "123.45", and "1.5" gives "0.02".
		if (TextUtils.isEmpty(input)) {
			return "0";
		} else {

			return new BigDecimal(input).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

		}

	}
	/***
	 * 格式化钱
	 * 
	 * @param input
	 * @return
	 */
	public static String formatMoney(String input) {

		if (TextUtils.isEmpty(input)) {
			return "0";
		} else {

			// Same as formatDisplayMoney but truncating: "1.5" gives "0.01", and "12345" still
			// gives "123.45".
			return new BigDecimal(input).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_DOWN).toString();

		}

	}

	/**
	 * 校验姓名是否是
	 2-6位汉字
	 *
	 * @param name
	 * @return
	 */
	public static boolean is2_6_CN(String name) {
		// The anchored pattern makes find() match the whole name: 2 to 6 characters in
		// U+4E00..U+9FA0; a null name throws NullPointerException.
		Pattern pattern = Pattern.compile("^[\\u4E00-\\u9FA0]{2,6}$");
		Matcher matcher = pattern.matcher(name);
		return matcher.find();
	}
}
