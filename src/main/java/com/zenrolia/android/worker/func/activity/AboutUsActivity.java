/*
 * Shows the app version at once and fetches the about text on a background thread, posting it back
 * to the UI through the Handler made in onCreate. The request uses JsonLoader's GET loader with a
 * parameter map that ReqProtocol builds from an empty map. QueryResultTransformer turns the answer
 * into rows, and only the first row's NEIRONG field is used. An IOException posts the
 * network-error toast instead, and onResume and onPause report the screen to MobclickAgent
 * analytics.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.appupade.GetConfig;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们: the app version and the about text from the server (sendbaseinfo).
 */
public class AboutUsActivity extends Activity implements HttpResponseListener {
	private TextView about_us_content;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		// The Handler is made here on the UI thread, so runnables posted from the worker thread
		// update the TextViews on that thread.
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.about_us_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.about_us_version)).setText("当前版本：" + GetConfig.getVerName(this));
		about_us_content = (TextView) findViewById(R.id.about_us_content);
		// Built on the UI thread before the thread starts, and final so the anonymous Runnable can
		// capture it.
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, new HashMap<String, Object>());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(
							Constants.about_us_content_info_url, params, AboutUsActivity.this)
							.transform(QueryResultTransformer.getInstance());
					// A null result or a null or empty row list leaves the content text as the
					// layout set it, and nothing is posted.
					if (result != null && result.getDataInfo() != null && !result.getDataInfo().isEmpty()) {
						final Object neirong = result.getDataInfo().get(0).get("NEIRONG");
						handler.post(new Runnable() {
							@Override
							public void run() {
								// A row without NEIRONG clears the text rather than showing
								// "null".
								about_us_content.setText(neirong == null ? "" : neirong.toString());
							}
						});
					}
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							NetWorkUtil.showNetworkErrorToast(AboutUsActivity.this);
						}
					});
				}
			}
		}).start();
	}


	/**
	 * Required by HttpResponseListener; status callbacks are ignored on this screen.
	 */
	@Override
	public void onStatus(int statusCode, String body) {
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
