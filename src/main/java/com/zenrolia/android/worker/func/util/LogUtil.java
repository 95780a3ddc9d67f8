/*
 * Writes debug log lines only when BuildConfig.DEBUG is true.
 */
package com.zenrolia.android.worker.func.util;

import android.util.Log;

import com.zenrolia.yuesao.android.BuildConfig;

public class LogUtil {
	public static boolean isDebug() {
		return BuildConfig.DEBUG;
	}

	public static void debug(String tag, String msg) {
		if (isDebug()) {
			// String.valueOf turns a null message into "null".
			Log.d(tag, String.valueOf(msg));
		}
	}
}
