/*
 * Looks up aunts by the numbers typed into the box. The button's listener rejects empty input
 * inline. search sends the text with page 0 and size 50 on a worker thread. The Handler-posted
 * callback then refills employerList in place and refreshes the adapter. Tapping a row turns that
 * row's map into JSON and passes it to AuntDetailActivity as "employer".
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 查找编号：按阿姨编号查找（多个编号用逗号或空格分开）
public class SearchBianHaoActivity extends Activity implements HttpResponseListener, AdapterView.OnItemClickListener {

	private EditText bianhao_edittext;
	private Button btn_bianhao_search;
	private TextView tv_zwsu;
	private TextView toast_error;
	private SearchEmployerListViewAdapter adapter;
	/**
	 * The same list object is given to the adapter and used by onItemClick; it is only cleared and
	 * refilled on the main thread, never reassigned.
	 */
	private List<Map<String, Object>> employerList = new ArrayList<Map<String, Object>>();
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_bianhao);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(R.string.search_bianhao_title);
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bianhao_edittext = (EditText) findViewById(R.id.bianhao_edittext);
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		toast_error = (TextView) findViewById(R.id.toast_error);
		ListView bianhao_listview = (ListView) findViewById(R.id.bianhao_listview);
		adapter = new SearchEmployerListViewAdapter(this, employerList);
		bianhao_listview.setAdapter(adapter);
		bianhao_listview.setOnItemClickListener(this);
		btn_bianhao_search = (Button) findViewById(R.id.btn_bianhao_search);
		btn_bianhao_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed first, so input made only of spaces counts as empty.
				String bianhao = bianhao_edittext.getText().toString().trim();
				if (Util.isEmpty(bianhao)) {
					toastError("请输入阿姨编号");
				} else {
					search(bianhao);
				}
			}
		});
	}

	private void search(String bianhao) {
		// Disabled until the reply or the failure handler turns it back on, so one search runs at
		// a time.
		btn_bianhao_search.setEnabled(false);
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		// The text goes as typed; this code does no splitting.
		dataMap.put("bianhao", bianhao);
		dataMap.put("currentPage", 0);
		// Only page 0 of 50 rows is ever requested; there is no load-more here.
		dataMap.put("pageSize", 50);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(Constants.duobianhaosousuoay_info_url,
							ReqProtocol.mkQueryStringMap(SearchBianHaoActivity.this, dataMap), SearchBianHaoActivity.this)
							.transform(QueryResultTransformer.getInstance());
					if (result == null) {
						throw new IOException("empty response");
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							btn_bianhao_search.setEnabled(true);
							// Cleared before adding, so each search replaces the last results; a
							// null data list leaves the list empty and shows tv_zwsu.
							employerList.clear();
							if (result.getDataInfo() != null) {
								employerList.addAll(result.getDataInfo());
							}
							tv_zwsu.setVisibility(employerList.isEmpty() ? View.VISIBLE : View.GONE);
							adapter.update(employerList);
							adapter.notifyDataSetChanged();
						}
					});
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							btn_bianhao_search.setEnabled(true);
							NetWorkUtil.showNetworkErrorToast(SearchBianHaoActivity.this);
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, AuntDetailActivity.class);
		try {
			// The plain ListView has no header, so position indexes employerList directly. If
			// serialising fails, the detail screen still opens, but without the extra.
			intent.putExtra("employer", SingletonHolder.OBJECT_MAPPER.writeValueAsString(employerList.get(position)));
		} catch (IOException e) {
			Log.e("househelp", e.getMessage(), e);
		}
		startActivity(intent);
	}

	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}
}
