/*
 * Small info dialog with a single OK button that dismisses it.
 */
package com.zenrolia.android.worker.func.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.yuesao.android.R;

/**
 * "已经是最新版本", closed by its button. It answers the manual check that set Constants.gengxin,
 * so it clears that flag: the later automatic checks (on each resume of 我的 and 更多) stay silent.
 */
public class NewVisonDialog extends Dialog {

	public NewVisonDialog(Context context, int themeResId) {
		super(context, themeResId);
		// Cleared in the constructor, not on show, so just building the dialog resets the flag.
		Constants.gengxin = "";
		setContentView(R.layout.new_vison_dialog);
		findViewById(R.id.new_vison_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
