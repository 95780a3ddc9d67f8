/*
 * A static screen that shows the WeChat follow text from a string resource. The only listener is
 * the title bar's back area, so any click closes the activity. onResume and onPause report the
 * screen to MobclickAgent analytics.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenrolia.yuesao.android.R;

/**
 * 关注微信：二维码和公众号
 */
public class AttentionWXActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention_wx);
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.attention_wx_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		((TextView) findViewById(R.id.attention_wx_text)).setText(getString(R.string.attention_wx_text));
	}

	/**
	 * Registered only on the back layout, so there is no need to check the view id.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
