/*
 * Fetches the signed-in user's bookings once, in onCreate, and shows one my_appoint_item row per
 * booking through a SimpleAdapter. load runs the request on a new thread and posts the result to
 * show. show turns each server map into a map of display strings keyed by KEYS. Without a
 * logged-in user id, the screen opens RegActivity instead and closes.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预约: the user's bookings (月嫂 reservations), newest first.
 */
public class MyDataAppintActivity extends Activity implements HttpResponseListener {
	/**
	 * KEYS, LABELS and VIEWS are parallel arrays and must keep the same length and order: show
	 * pairs KEYS[i] with LABELS[i], and SimpleAdapter binds KEYS[i] into VIEWS[i].
	 */
	private static final String[] KEYS = { "YUYUELEIXING", "YUYUESHIJIAN", "ZHUANGTAI", "XINGMING", "YUCHANQI" };
	/**
	 * An empty label shows the value on its own. A YUYUESHIJIAN value of 5, for example, becomes
	 * "预约时间：5".
	 */
	private static final String[] LABELS = { "", "预约时间：", "", "联系人：", "预产期：" };
	private static final int[] VIEWS = { R.id.appoint_item_type, R.id.appoint_item_time, R.id.appoint_item_state,
			R.id.appoint_item_name, R.id.appoint_item_yuchanqi };
	private ListView my_appoint_listview;
	private TextView tv_zwsu;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_appoint);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.my_appoint_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		my_appoint_listview = (ListView) findViewById(R.id.my_appoint_listview);
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		// The check comes before load, so no request goes out without an id. The return is needed
		// because finish does not stop the rest of onCreate from running.
		if (session == null || session.getUserCustomer() == null || session.getUserCustomer().getId() == null) {
			Intent intent = new Intent(this, RegActivity.class);
			intent.putExtra("tab", 0);
			startActivity(intent);
			finish();
			return;
		}
		// The list is only loaded here and not in onResume, so it is not refreshed when the user
		// comes back to this screen.
		load(session.getUserCustomer().getId());
	}

	private void load(String userId) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("yonghuid", userId);
		dataMap.put("currentPage", 0);
		dataMap.put("pageSize", 100);
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, dataMap);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(
							Constants.my_data_my_appoint_info_url, params, MyDataAppintActivity.this)
							.transform(QueryResultTransformer.getInstance());
					handler.post(new Runnable() {
						@Override
						public void run() {
							// A null result is passed on as null, which show treats the same as an
							// empty list.
							show(result == null ? null : result.getDataInfo());
						}
					});
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							NetWorkUtil.showNetworkErrorToast(MyDataAppintActivity.this);
						}
					});
				}
			}
		}).start();
	}

	private void show(List<Map<String, Object>> list) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (list != null) {
			for (Map<String, Object> item : list) {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < KEYS.length; i++) {
					Object value = item.get(KEYS[i]);
					// A missing field becomes an empty string without its label, so a row never
					// shows a bare "联系人：".
					row.put(KEYS[i], value == null ? "" : LABELS[i] + value);
				}
				rows.add(row);
			}
		}
		// Each call sets a new adapter, which replaces every row that was shown before.
		my_appoint_listview.setAdapter(new SimpleAdapter(this, rows, R.layout.my_appoint_item, KEYS, VIEWS));
		tv_zwsu.setText("您还没有预约");
		// The empty text is visible exactly when no rows were built, which includes a null or
		// failed parse.
		tv_zwsu.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
	}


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
