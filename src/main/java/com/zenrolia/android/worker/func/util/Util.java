/*
 * String checks for blank text and for 11-digit mobile numbers.
 */
package com.zenrolia.android.worker.func.util;

import java.util.regex.Pattern;

public class Util {
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/** null或去空格后为空 */
	public static boolean isEmpty(String s) {
		// Whitespace-only text such as "  " counts as empty.
		return s == null || s.trim().length() == 0;
	}

	/** 手机号：1开头，第二位3-9，共11位 */
	public static boolean isPhoneNumber(String s) {
		return s != null && PHONE.matcher(s).matches();
	}
}
