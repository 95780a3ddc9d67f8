package com.zenrolia.android.worker.func.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenrolia.yuesao.android.R;

/**
 * "已经是最新版本", closed by its button.
 */
public class NewVisonDialog extends Dialog {

	public NewVisonDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.new_vison_dialog);
		findViewById(R.id.new_vison_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
