/*
 * Shows a fixed booking-success title and text from string resources. The title-bar back area and
 * the back button share one click handler, and that handler only closes the screen, so neither of
 * them sets a result.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrolia.yuesao.android.R;

/**
 * 预约成功界面。
 */
public class LiYuYue_Sussess_Activity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liyuyue_sussess);
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.yuyue_sussess_title));
		((TextView) findViewById(R.id.sussess_text)).setText(getString(R.string.yuyue_sussess_text));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		findViewById(R.id.btn_sussess_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
