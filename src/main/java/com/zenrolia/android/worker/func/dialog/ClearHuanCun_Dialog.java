/*
 * Activity styled as a confirmation dialog. It shows the cache size passed in the hcsize extra. 确定
 * clears all cache through ACache, shows a toast and finishes; 取消 only finishes. The analytics
 * calls in onResume and onPause are paired, so each visible period is counted.
 */
package com.zenrolia.android.worker.func.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zenrolia.yuesao.android.R;

import org.afinal.simplecache.ACache;

/**
 * 清除缓存确认（对话框样式的Activity）
 */
public class ClearHuanCun_Dialog extends Activity implements OnClickListener {
	private TextView clear_hc_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_huancun);
		String hcsize = getIntent().getStringExtra("hcsize");
		clear_hc_text = (TextView) findViewById(R.id.clear_hc_text);
		// The extra is shown as given; when the starter omits hcsize, the prompt reads "null"
		// inside the parentheses.
		clear_hc_text.setText("确定清除缓存（" + hcsize + "）吗？");
		findViewById(R.id.clear_hc_quxiao).setOnClickListener(this);
		findViewById(R.id.clear_hc_queding).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_hc_queding://确定
			ACache.clearAllCache(this);
			Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case R.id.clear_hc_quxiao://取消
			finish();
			break;
		default:
			break;
		}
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
