/*
 * Keeps at most one progress dialog per instance. The field is touched only inside Runnables that
 * run on the main looper, so it needs no locking.
 */
package com.zenrolia.android.worker.func.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One "加载中…" progress dialog for the process. Both calls may come from worker threads; the work
 * is done on the main looper.
 */
public class ProcessDialogUtils {
	private static final ProcessDialogUtils INSTANCE = new ProcessDialogUtils();
	private ProgressDialog dialog;

	/**
	 * Package-private so ProcessListDialogUtils can hold a second, separate instance.
	 */
	ProcessDialogUtils() {
	}

	public static void showProcessDialog(Context context) {
		INSTANCE.show(context);
	}

	public static void closeProgressDilog() {
		INSTANCE.close();
	}

	void show(final Context context) {
		onMain(new Runnable() {
			@Override
			public void run() {
				// Any earlier dialog is closed first, so repeated shows never stack.
				dismiss();
				// A finishing activity cannot host a new window, so nothing is shown and the field
				// stays null.
				if (context instanceof Activity && ((Activity) context).isFinishing()) {
					return;
				}
				dialog = new ProgressDialog(context);
				dialog.setMessage("加载中…");
				dialog.show();
			}
		});
	}

	void close() {
		onMain(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		});
	}

	private void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException | IllegalStateException e) {
				// its window went with its activity
			}
		}
		// Cleared even when dismiss threw or the dialog was already hidden, so the next show
		// starts fresh.
		dialog = null;
	}

	private static void onMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}
}
