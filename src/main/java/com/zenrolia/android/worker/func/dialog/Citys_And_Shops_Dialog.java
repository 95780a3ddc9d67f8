/*
 * Dialog shell that only inflates its layout and closes on an outside touch; the theme is passed
 * straight to Dialog.
 */
package com.zenrolia.android.worker.func.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenrolia.yuesao.android.R;

/**
 * 城市、区域、价位等单选列表的对话框，列表为 citys_and_shops_listview，由调用者填充。
 */
public class Citys_And_Shops_Dialog extends Dialog {

	public Citys_And_Shops_Dialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.citys_and_shops_dialog);
		setCanceledOnTouchOutside(true);
	}
}
