/*
 * Builds a plain-text ACTION_SEND intent carrying the share_text string and starts it inside a
 * chooser titled share_title. It then finishes at once, so only the chooser stays on screen.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrolia.yuesao.android.R;

/**
 * 分享给好友：打开系统的分享选择器，随即关闭自己。
 */
public class OpenShare extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
		startActivity(Intent.createChooser(send, getString(R.string.share_title)));
		finish();
	}
}
