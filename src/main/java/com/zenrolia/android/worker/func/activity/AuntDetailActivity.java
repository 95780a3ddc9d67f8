/*
 * Shows a worker's detail in two steps. readAuntId parses the "employer" extra, fills the views
 * from it at once and returns its ID. load then fetches the full row by that id on a worker thread
 * and, for a logged-in user, asks whether it is a favourite; the results come back through the
 * Handler and redraw the same views with show. The collect button POSTs to the add or remove
 * endpoint, chosen from the current state, and collected changes only when the server answers
 * status 1.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.ImageLoader;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An aunt's detail. The row of extra "employer" (JSON) shows at once; the detail is then loaded
 * by id (a logged-in visit is recorded), with the favourite state. 收藏 toggles the favourite,
 * 拨打客服 dials the service line.
 */
public class AuntDetailActivity extends Activity implements View.OnClickListener, HttpResponseListener {
	/**
	 * 0 means no usable id; load and collect both stop on it.
	 */
	protected int auntId;
	/**
	 * Mirrors the button label and is changed only through setCollected.
	 */
	private boolean collected;
	private Handler handler;
	private TextView toast_error;
	private Button aunt_detail_collect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_detail);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(R.string.aunt_detail_title);
		toast_error = (TextView) findViewById(R.id.toast_error);
		aunt_detail_collect = (Button) findViewById(R.id.aunt_detail_collect);
		aunt_detail_collect.setOnClickListener(this);
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		findViewById(R.id.aunt_detail_phone).setOnClickListener(this);
		auntId = readAuntId();
		load();
	}

	/**
	 * The aunt's id; here from the "employer" row, which is shown at once.
	 */
	@SuppressWarnings("unchecked")
	protected int readAuntId() {
		String json = getIntent().getStringExtra("employer");
		// A missing extra gives 0, and load then shows the not-found message without sending a
		// request.
		if (json == null) {
			return 0;
		}
		try {
			Map<String, Object> row = SingletonHolder.OBJECT_MAPPER.readValue(json, Map.class);
			// The row is shown before the id is checked, so the list's data appears even when the
			// id is unusable.
			show(row);
			// Any Number type is accepted, so 15.0 becomes 15 through intValue; an ID held as
			// text, such as "15", gives 0.
			return row.get("ID") instanceof Number ? ((Number) row.get("ID")).intValue() : 0;
		} catch (IOException e) {
			Log.e("AuntDetailActivity", "employer extra", e);
			return 0;
		}
	}

	private void show(Map<String, Object> row) {
		text(R.id.aunt_detail_name, SearchEmployerListViewAdapter.str(row.get("XINGMING")));
		text(R.id.aunt_detail_bianhao, "编号：" + SearchEmployerListViewAdapter.str(row.get("ID")));
		text(R.id.aunt_detail_age, SearchEmployerListViewAdapter.str(row.get("SUISHU")) + "岁");
		text(R.id.aunt_detail_jiguan, "籍贯：" + SearchEmployerListViewAdapter.str(row.get("JIGUAN")));
		text(R.id.aunt_detail_type, "类型：" + SearchEmployerListViewAdapter.str(row.get("LEIXING")));
		text(R.id.aunt_detail_jingyan, "经验：" + SearchEmployerListViewAdapter.str(row.get("GONGZUOJINGYAN")));
		text(R.id.aunt_detail_xueli, "学历：" + SearchEmployerListViewAdapter.str(row.get("XUELI")));
		text(R.id.aunt_detail_gongzi, SearchEmployerListViewAdapter.str(row.get("GONGZI")) + "元/月");
		text(R.id.aunt_detail_xingzuo, "星座：" + SearchEmployerListViewAdapter.str(row.get("XINGZUO")));
		text(R.id.aunt_detail_shuxiang, "属相：" + SearchEmployerListViewAdapter.str(row.get("SHUXIANG")));
		text(R.id.aunt_detail_haopinglv, "好评率：" + SearchEmployerListViewAdapter.str(row.get("HAOPINGLV")) + "%");
		text(R.id.aunt_detail_jieshao, SearchEmployerListViewAdapter.str(row.get("JIESHAO")));
		ImageView portrait = (ImageView) findViewById(R.id.aunt_detail_portrait);
		// Built from the same ID text as the 编号 label, so the portrait is the resource prefix
		// followed by that text and ".jpg".
		String url = getString(R.string.search_employer_smallportaitUrl) + SearchEmployerListViewAdapter.str(row.get("ID")) + ".jpg";
		portrait.setTag(url);
		ImageLoader.getInstance(this).addTask(url, portrait);
	}

	protected void load() {
		if (auntId == 0) {
			toastError("未找到该阿姨");
			return;
		}
		// Read once on the UI thread; both requests and the favourite check use this value.
		final String userId = userId();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, Object> data = new HashMap<String, Object>();
					data.put("id", auntId);
					// Without a login the detail is requested with user id "0".
					data.put("yonghuid", userId == null ? "0" : userId);
					QueryResult<Map<String, Object>> detail = JsonLoader.getLoader(Constants.aunt_deatail_info_url,
							ReqProtocol.mkQueryStringMap(AuntDetailActivity.this, data), AuntDetailActivity.this).transform(QueryResultTransformer.getInstance());
					final List<Map<String, Object>> rows = detail == null ? null : detail.getDataInfo();
					boolean favourite = false;
					// The favourite lookup runs only for a logged-in user whose detail came back
					// with rows; any non-empty answer counts as a favourite.
					if (userId != null && rows != null && !rows.isEmpty()) {
						Map<String, Object> ask = new HashMap<String, Object>();
						ask.put("yonghuid", userId);
						ask.put("ayiid", auntId);
						QueryResult<Map<String, Object>> fav = JsonLoader.getLoader(Constants.iscollect_info_url,
								ReqProtocol.mkQueryStringMap(AuntDetailActivity.this, ask), AuntDetailActivity.this).transform(QueryResultTransformer.getInstance());
						favourite = fav != null && fav.getDataInfo() != null && !fav.getDataInfo().isEmpty();
					}
					// Copied into a final local because the posted Runnable can only capture final
					// variables.
					final boolean isFavourite = favourite;
					handler.post(new Runnable() {
						@Override
						public void run() {
							// An empty or missing detail leaves the data from the extra on screen
							// and adds the inline message.
							if (rows == null || rows.isEmpty()) {
								toastError("未找到该阿姨");
								return;
							}
							show(rows.get(0));
							setCollected(isFavourite);
						}
					});
				} catch (IOException e) {
					Log.e("IO_EXCEPTION", "loading " + Constants.aunt_deatail_info_url, e);
					// showNetworkError also re-enables the collect button, which matters when the
					// failure came from collect.
					showNetworkError();
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.aunt_detail_phone:
			// ACTION_DIAL opens the dialer with the number filled in; the user still has to place
			// the call.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
			break;
		case R.id.aunt_detail_collect:
			collect();
			break;
		default:
			break;
		}
	}

	private void collect() {
		final String userId = userId();
		// Without a login, RegActivity opens and nothing is sent.
		if (userId == null) {
			Intent intent = new Intent(this, RegActivity.class);
			intent.putExtra("tab", 0);
			startActivity(intent);
			return;
		}
		if (auntId == 0) {
			return;
		}
		// The button stays disabled until the answer arrives. wasCollected freezes the state, so
		// the endpoint and the new label agree even if collected changes meanwhile.
		aunt_detail_collect.setEnabled(false);
		final boolean wasCollected = collected;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, Object> data = new HashMap<String, Object>();
					data.put("yonghuid", userId);
					data.put("ayiid", auntId);
					final RespProtocol resp = JsonLoader.postJsonLoader(
							wasCollected ? Constants.quxiao_shoucangayi_info_url : Constants.shoucangayi_info_url,
							ReqProtocol.mkQueryStringMap(AuntDetailActivity.this, data), AuntDetailActivity.this).transform(RespTransformer.getInstance());
					handler.post(new Runnable() {
						@Override
						public void run() {
							aunt_detail_collect.setEnabled(true);
							if (resp != null && resp.getStatus() == 1) {
								// For example, with wasCollected false the add endpoint is called,
								// and on status 1 the label becomes 已收藏.
								setCollected(!wasCollected);
							} else {
								toastError(resp == null ? "系统繁忙，请稍后重试！" : resp.getMessage());
							}
						}
					});
				} catch (IOException e) {
					Log.e("IO_EXCEPTION", "collect " + auntId, e);
					showNetworkError();
				}
			}
		}).start();
	}

	private void setCollected(boolean isCollected) {
		collected = isCollected;
		aunt_detail_collect.setText(isCollected ? "已收藏" : "收藏");
	}

	/**
	 * Returns null unless every link of the session chain is present; callers treat null as not
	 * logged in.
	 */
	private String userId() {
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		if (session != null && session.getUserCustomer() != null && session.getUserCustomer().getId() != null) {
			return session.getUserCustomer().getId();
		}
		return null;
	}

	private void showNetworkError() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				aunt_detail_collect.setEnabled(true);
				NetWorkUtil.showNetworkErrorToast(AuntDetailActivity.this);
			}
		});
	}

	private void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

	/**
	 * The id must name a TextView in this layout.
	 */
	private void text(int id, String value) {
		((TextView) findViewById(id)).setText(value);
	}


	/**
	 * Required by HttpResponseListener; ignored here.
	 */
	@Override
	public void onStatus(int statusCode, String body) {
	}
}
