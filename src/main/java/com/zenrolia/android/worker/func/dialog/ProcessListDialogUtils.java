/*
 * Delegates to a private ProcessDialogUtils instance, so show and close here follow the same
 * main-looper and one-dialog rules.
 */
package com.zenrolia.android.worker.func.dialog;

import android.content.Context;

/**
 * The list screens' own "加载中…" dialog, independent of ProcessDialogUtils' one.
 */
public class ProcessListDialogUtils {
	private static final ProcessDialogUtils INSTANCE = new ProcessDialogUtils();

	public static void showProcessDialog(Context context) {
		INSTANCE.show(context);
	}

	public static void closeProgressDilog() {
		INSTANCE.close();
	}
}
