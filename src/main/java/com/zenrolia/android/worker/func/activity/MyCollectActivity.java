/*
 * Loads the signed-in user's list of aunts from a server URL and shows it with
 * SearchEmployerListViewAdapter; a tapped row is sent to AuntDetailActivity as JSON. The layout,
 * list id, title, URL and empty-list text come from overridable hooks, which
 * MyLiuLanLiShi_Activity replaces to reuse the same flow. onResume calls load, which checks the
 * session, fetches on a new thread and posts the result back through the Handler.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏: the user's favourite aunts, reloaded on every resume (a favourite may have been removed
 * in the detail). A tap opens AuntDetailActivity. MyLiuLanLiShi_Activity shows the browsing history
 * the same way.
 */
public class MyCollectActivity extends Activity implements HttpResponseListener {
	/**
	 * Only touched on the main thread: it is refilled in the posted runnable and read by the
	 * item-click listener, so a click position matches the row the adapter shows.
	 */
	private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	private SearchEmployerListViewAdapter adapter;
	private TextView tv_zwsu;
	private Handler handler;

	/**
	 * onCreate reads layout, listId and title, and load reads url and emptyText; a subclass
	 * changes the screen only by overriding these hooks.
	 */
	protected int layout() {
		return R.layout.activity_my_collect;
	}

	protected int listId() {
		return R.id.my_collect_listview;
	}

	protected int title() {
		return R.string.my_collect_title;
	}

	protected String url() {
		return Constants.mycollect_info_url;
	}

	protected String emptyText() {
		return "您还没有收藏阿姨";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(title()));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		ListView listView = (ListView) findViewById(listId());
		// The adapter starts empty. load later passes it a copy of rows, so rows.clear() on the
		// next load never empties the list the adapter is showing.
		adapter = new SearchEmployerListViewAdapter(this, new ArrayList<Map<String, Object>>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyCollectActivity.this, AuntDetailActivity.class);
				try {
					// If serialising the row throws, the error is logged and the detail screen
					// still opens, just without the "employer" extra.
					intent.putExtra("employer", SingletonHolder.OBJECT_MAPPER.writeValueAsString(rows.get(position)));
				} catch (IOException e) {
					Log.e("zenrolia", e.getMessage(), e);
				}
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloading on every resume is what picks up changes made while the detail screen was
		// open.
		load();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void load() {
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		// Without a logged-in user id, the screen opens RegActivity with tab 0 and closes itself,
		// so no request is sent.
		if (session == null || session.getUserCustomer() == null || session.getUserCustomer().getId() == null) {
			Intent intent = new Intent(this, RegActivity.class);
			intent.putExtra("tab", 0);
			startActivity(intent);
			finish();
			return;
		}
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("yonghuid", session.getUserCustomer().getId());
		// Only page 0 with a pageSize of 100 is requested; load makes no follow-up request for
		// further pages.
		dataMap.put("currentPage", 0);
		dataMap.put("pageSize", 100);
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, dataMap);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(url(), params, MyCollectActivity.this)
							.transform(QueryResultTransformer.getInstance());
					handler.post(new Runnable() {
						@Override
						public void run() {
							// rows is cleared even when the result is null, so an empty parse
							// shows the empty text instead of the previous list.
							rows.clear();
							if (result != null && result.getDataInfo() != null) {
								rows.addAll(result.getDataInfo());
							}
							adapter.update(new ArrayList<Map<String, Object>>(rows));
							tv_zwsu.setText(emptyText());
							tv_zwsu.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
						}
					});
				} catch (IOException e) {
					// On an IOException, rows and the adapter keep their old content and only the
					// network toast is shown.
					handler.post(new Runnable() {
						@Override
						public void run() {
							NetWorkUtil.showNetworkErrorToast(MyCollectActivity.this);
						}
					});
				}
			}
		}).start();
	}


	@Override
	public void onStatus(int statusCode, String body) {
	}
}
