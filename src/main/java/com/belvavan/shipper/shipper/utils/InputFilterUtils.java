package com.belvavan.shipper.shipper.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for EditText fields: each keeps only the characters of its set from typed or
 * pasted text and drops the rest (emoji included).
 */
public class InputFilterUtils {

	private static final String CN = "\\u4E00-\\u9FA5";
	private static final String EN_NUM = "a-zA-Z0-9";
	// 地址、备注等常用标点
	private static final String CHAR = " ,.;:!?()\\-_#/@&*+'\"·，。、；：！？（）《》“”‘’【】—…";

	/**
	 * 仅汉字
	 */
	public static InputFilter get_CN_Filter() {
		return new CharFilter("[" + CN + "]");
	}

	/**
	 * 字母和数字
	 */
	public static InputFilter get_EN_NUM_Filter() {
		return new CharFilter("[" + EN_NUM + "]");
	}

	/**
	 * 汉字、字母和数字
	 */
	public static InputFilter[] getEN_CN_NUM_Filter() {
		return new InputFilter[]{new CharFilter("[" + CN + EN_NUM + "]")};
	}

	/**
	 * 汉字、字母、数字和常用标点
	 */
	public static InputFilter[] getEN_CN_NUM_CHAR_Filter() {
		return new InputFilter[]{new CharFilter("[" + CN + EN_NUM + CHAR + "]")};
	}

	/**
	 * 意见反馈：汉字、字母、数字、常用标点和换行
	 */
	public static InputFilter[] getFEED_BACK() {
		return new InputFilter[]{new CharFilter("[" + CN + EN_NUM + CHAR + "\\n]")};
	}

	/**
	 * 密码：字母和数字
	 */
	public static InputFilter[] getPasswordFilter() {
		return new InputFilter[]{new CharFilter("[" + EN_NUM + "]")};
	}

	/**
	 * Keeps the characters that match a one-character pattern.
	 */
	private static class CharFilter implements InputFilter {
		private final Pattern pattern;

		CharFilter(String regex) {
			pattern = Pattern.compile(regex);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder kept = new StringBuilder();
			boolean changed = false;
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				if (pattern.matcher(String.valueOf(c)).matches()) {
					kept.append(c);
				} else {
					changed = true;
				}
			}
			// null keeps the source as it is
			return changed ? kept.toString() : null;
		}
	}
}
