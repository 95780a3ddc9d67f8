/*
 * Static helpers that show network errors, either as a centered long toast or as an inline
 * TextView that hides itself after two seconds.
 */
package com.zenrolia.android.worker.func.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.yuesao.android.R;

public class NetWorkUtil {
	/**
	 * 显示网络错误
	 */
	public static void showNetworkErrorToast(final Context context) {
		
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(context, context.getResources().getString(R.string.app_net_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView tv = new TextView(context.getApplicationContext());
				tv.setText(context.getResources().getString(R.string.app_net_error));
				tv.setTextColor(context.getResources().getColor(com.baidu.navisdk.R.id.title_bar));
				toast.setView(tv);
				toast.show();
			}
		});
	}


	public static void runInMainThread(Runnable runnable) {
		// new Handler() binds to the calling thread's looper, so the Runnable runs on that thread,
		// and the calling thread must have a looper.
		new Handler().post(runnable);
	}

	/**
	 * 在页面内的提示条（toast_error）上显示错误信息，2秒后隐藏（在主线程调用）
	 */
	public static void showInlineError(final TextView toastError, String message) {
		toastError.setText(message);
		toastError.setVisibility(View.VISIBLE);
		// Bound to the main looper, so hiding the view runs on the UI thread after 2000 ms.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				toastError.setVisibility(View.GONE);
			}
		}, 2000);
	}
}
