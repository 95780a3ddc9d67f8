/*
 * Lists the aunts that have the tag in the "biaoqian_id" extra, 10 per page, in an XListView.
 * loadAunts reads the page index from pageInfo and fetches on a worker thread. showPage then, on
 * the main thread, merges the rows and decides whether pull-to-load is offered. onRefresh starts
 * over with a fresh PageInfo. onLoadMore loads only when pageInfo's index has passed currentPage.
 * Every outcome ends in stopListIndicators, which clears both spinners.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 标签搜索结果：有所选标签的阿姨，分页
public class SearchBiaoQianList_Activity extends Activity implements HttpResponseListener,
		XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView biaoqian_listview;
	private ImageView img_zwsu;
	private TextView tv_zwsu;
	private SearchEmployerListViewAdapter adapter;
	private List<Map<String, Object>> employerList = new ArrayList<Map<String, Object>>();
	/** The page to ask for next; it advances only after a full page of 10 rows. */
	private PageInfo pageInfo = new PageInfo();
	/**
	 * The last page index asked for by load-more. onLoadMore compares it with pageInfo so the same
	 * page is not fetched twice.
	 */
	private int currentPage = 0;
	private String biaoqian_id;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_biaoqian_list);
		handler = new Handler();
		biaoqian_id = getIntent().getStringExtra("biaoqian_id");
		((TextView) findViewById(R.id.title_text)).setText(R.string.biaoqian_list_title);
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		img_zwsu = (ImageView) findViewById(R.id.img_zwsu);
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		biaoqian_listview = (XListView) findViewById(R.id.biaoqian_listview);
		// Pull-load stays off until showPage sees a full page.
		biaoqian_listview.setPullLoadEnable(false);
		biaoqian_listview.setPullRefreshEnable(true);
		biaoqian_listview.setXListViewListener(this);
		biaoqian_listview.setOnItemClickListener(this);
		adapter = new SearchEmployerListViewAdapter(this, employerList);
		biaoqian_listview.setAdapter(adapter);
		loadAunts();
	}

	private void loadAunts() {
		// The index is captured before the thread starts, so showPage knows whether to replace or
		// append, even if pageInfo changes meanwhile.
		final int page = pageInfo.getPageIndex();
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("biaoqianid", biaoqian_id);
		dataMap.put("currentPage", page);
		// Must match the 10 that showPage checks to decide whether more pages exist.
		dataMap.put("pageSize", 10);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(Constants.chaxunbiaoqian_info_url,
							ReqProtocol.mkQueryStringMap(SearchBiaoQianList_Activity.this, dataMap), SearchBiaoQianList_Activity.this).transform(QueryResultTransformer.getInstance());
					if (result == null) {
						throw new IOException("empty response");
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							showPage(page, result.getDataInfo());
						}
					});
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// On failure pageInfo is not advanced, so the next pull asks for the
							// same page again.
							stopListIndicators();
							NetWorkUtil.showNetworkErrorToast(SearchBiaoQianList_Activity.this);
						}
					});
				}
			}
		}).start();
	}

	/** Page 0 replaces the rows, later pages append; 10 rows turn pull-load on and advance the page. */
	private void showPage(int page, List<Map<String, Object>> rows) {
		if (page == 0) {
			employerList.clear();
		}
		if (rows != null) {
			employerList.addAll(rows);
		}
		// The empty-state views show only when page 0 returns nothing; an empty later page keeps
		// the rows already shown.
		int v = page == 0 && employerList.isEmpty() ? View.VISIBLE : View.GONE;
		img_zwsu.setVisibility(v);
		tv_zwsu.setVisibility(v);
		// For example, 10 rows turn pull-load on and advance pageInfo; 7 rows mean this was the
		// last page, so pull-load turns off.
		if (rows != null && rows.size() >= 10) {
			biaoqian_listview.setPullLoadEnable(true);
			pageInfo.nextPage();
		} else {
			biaoqian_listview.setPullLoadEnable(false);
		}
		adapter.update(employerList);
		adapter.notifyDataSetChanged();
		stopListIndicators();
	}

	private void stopListIndicators() {
		biaoqian_listview.stopRefresh();
		biaoqian_listview.stopLoadMore();
		biaoqian_listview.setRefreshTime(DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
	}

	@Override
	public void onRefresh() {
		currentPage = 0;
		// A fresh PageInfo sends the next loadAunts to the first page, which clears the old rows
		// in showPage.
		pageInfo = new PageInfo();
		biaoqian_listview.setPullLoadEnable(false);
		loadAunts();
	}

	@Override
	public void onLoadMore() {
		// Loads only if a full page has moved pageInfo past currentPage; a second pull before that
		// only stops the spinner.
		if (currentPage < pageInfo.getPageIndex()) {
			currentPage = pageInfo.getPageIndex();
			loadAunts();
		} else {
			stopListIndicators();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header view takes position 0.
		if (position < 1 || position > employerList.size()) {
			return;
		}
		Intent intent = new Intent(this, AuntDetailActivity.class);
		try {
			// Subtracts one to undo the header offset. If serialising fails, the detail screen
			// opens without the extra.
			intent.putExtra("employer", SingletonHolder.OBJECT_MAPPER.writeValueAsString(employerList.get(position - 1)));
		} catch (IOException e) {
			Log.e("househelp", e.getMessage(), e);
		}
		startActivity(intent);
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}
}
