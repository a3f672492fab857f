package com.belvavan.shipper.shipper.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an amount field to at most two decimals and at most the given value: a leading "." becomes
 * "0.", extra decimals and digits that would pass the maximum are dropped. Subclasses may add to
 * afterTextChanged and call super first.
 */
public abstract class TwoDecimalTextWatcher implements TextWatcher {

	private final double max;

	public TwoDecimalTextWatcher(double max) {
		this.max = max;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (text.length() == 0) {
			return;
		}
		// ".5" -> "0.5"
		if (text.startsWith(".")) {
			s.insert(0, "0");
			return;
		}
		// "05" -> "5"
		if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
			s.delete(0, 1);
			return;
		}
		int dot = text.indexOf('.');
		// 小数点后最多两位
		if (dot >= 0 && text.length() - dot - 1 > 2) {
			s.delete(dot + 3, text.length());
			return;
		}
		// 超过上限时去掉最后输入的字符
		try {
			if (Double.parseDouble(text) > max) {
				s.delete(text.length() - 1, text.length());
			}
		} catch (NumberFormatException e) {
			s.delete(text.length() - 1, text.length());
		}
	}
}
