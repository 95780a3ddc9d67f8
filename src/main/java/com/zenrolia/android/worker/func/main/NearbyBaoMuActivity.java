/*
 * Shows rows fetched for the device's current location. onCreate asks a BMapLocationRequestor for
 * a location. afterLocated turns the fix into a query map and loads the list on a new thread. The
 * result is posted back through handler to showList, which refills nearby_list and redraws
 * NearbyAdapter. Locating is cancelled on the first callback of either kind and again in
 * onDestroy. Tapping a row opens OtherAuntDetailActivity for that row's ID, and the title's back
 * layout closes the screen.
 */
package com.zenrolia.android.worker.func.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenrolia.android.worker.func.activity.OtherAuntDetailActivity;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.loc.BMapLocationRequestor;
import com.zenrolia.android.worker.func.loc.LocatingRequestor;
import com.zenrolia.android.worker.func.loc.LocationHandler;
import com.zenrolia.android.worker.func.loc.LocationPoint;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近阿姨列表（按距离由近到远）
 */
public class NearbyBaoMuActivity extends Activity implements OnClickListener, HttpResponseListener,
		LocationHandler, AdapterView.OnItemClickListener {
	/**
	 * Same object as this, kept so anonymous Runnables can pass the activity as a Context.
	 */
	private NearbyBaoMuActivity nearbybaomuactivity;
	private ListView nearby_listview;
	private TextView tv_zwsu;//附近没有阿姨
	private TextView toast_error;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it from the loader thread run
	 * on the UI thread.
	 */
	private Handler handler;
	private LocatingRequestor locatingRequestor;
	/**
	 * Backing list of NearbyAdapter, changed only on the main thread in showList.
	 */
	private final List<Map<String, Object>> nearby_list = new ArrayList<Map<String, Object>>();
	private NearbyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_baomu);
		nearbybaomuactivity = this;
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.nearby_list_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		toast_error = (TextView) findViewById(R.id.toast_error);
		nearby_listview = (ListView) findViewById(R.id.nearby_listview);
		adapter = new NearbyAdapter();
		nearby_listview.setAdapter(adapter);
		nearby_listview.setOnItemClickListener(this);
		locatingRequestor = new BMapLocationRequestor(getApplicationContext());
		// Nothing is loaded until afterLocated or locatingError runs.
		locatingRequestor.requestLocation(this);
	}

	@Override
	public void afterLocated(LocationPoint locationPoint) {
		// Stops further fixes at once, so later fixes do not start more list requests.
		locatingRequestor.cancelLocating();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// One page of up to 500 rows is asked for, and no further page is ever requested.
		dataMap.put("currentPage", 0);
		dataMap.put("pageSize", 500);
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		// Each link is checked, so a missing session, user or id sends id 0; a non-numeric id
		// string would throw NumberFormatException from Integer.valueOf.
		if (session != null && session.getUserCustomer() != null && session.getUserCustomer().getId() != null) {
			dataMap.put("id", Integer.valueOf(session.getUserCustomer().getId()));
		} else {
			dataMap.put("id", 0);
		}
		// Longitude goes under "jingdu" and latitude under "weidu", both as decimal strings.
		dataMap.put("jingdu", String.valueOf(locationPoint.getLongitude()));
		dataMap.put("weidu", String.valueOf(locationPoint.getLatitude()));
		// Built on the main thread before the worker starts, and final so the Runnable can capture
		// it.
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(nearbybaomuactivity, dataMap);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Blocking network call, which is why it runs on this new thread and not on
					// the UI thread.
					final QueryResult<Map<String, Object>> result = JsonLoader
							.getLoader(Constants.nearby_info_url, params, nearbybaomuactivity)
							.transform(QueryResultTransformer.getInstance());
					handler.post(new Runnable() {
						@Override
						public void run() {
							// A null result is passed on as null, which showList treats as an
							// empty list, so the tv_zwsu hint appears.
							showList(result == null ? null : result.getDataInfo());
						}
					});
				} catch (IOException e) {
					Log.e("IO_EXCEPTION", "loading " + Constants.nearby_info_url, e);
					// On I/O failure the previous rows stay as they were and only the network
					// error toast is shown.
					handler.post(new Runnable() {
						@Override
						public void run() {
							NetWorkUtil.showNetworkErrorToast(nearbybaomuactivity);
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void locatingError() {
		locatingRequestor.cancelLocating();
		// No request is made, so the list stays as it was.
		toastError("定位失败，请检查定位服务");
	}

	private void showList(List<Map<String, Object>> rows) {
		// Clears before adding, so each call replaces the rows instead of appending to them.
		nearby_list.clear();
		if (rows != null) {
			nearby_list.addAll(rows);
		}
		adapter.notifyDataSetChanged();
		// The hint follows the list's final size, which covers both a null and an empty result.
		tv_zwsu.setVisibility(nearby_list.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** 距离：不足1公里显示米，否则显示公里（一位小数） */
	static String formatJuli(Double km) {
		// Rows without a distance show an empty label.
		if (km == null) {
			return "";
		}
		// Example: 0.25 becomes "250m" and 12.34 becomes "12.3km".
		if (km < 1) {
			return Math.round(km * 1000) + "m";
		}
		return new DecimalFormat("0.0").format(km) + "km";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions index nearby_list directly because this ListView has no header views. A row
		// without an "ID" does nothing, and a value that is not a Double fails the cast.
		Double bmid = (Double) nearby_list.get(position).get("ID");
		if (bmid != null) {
			Intent intent = new Intent(nearbybaomuactivity, OtherAuntDetailActivity.class);
			// The detail screen gets the ID as an int under "dizhis", and the second extra marks
			// this screen as the opener.
			intent.putExtra("dizhis", bmid.intValue());
			intent.putExtra("otherAuntDetailActivity", "otherAuntDetailActivity");
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title's back layout is registered with this listener, so every click here
		// closes the screen.
		finish();
	}

	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

	/**
	 * Status callbacks of HttpResponseListener are ignored here.
	 */
	@Override
	public void onStatus(int statusCode, String body) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the call in onPause, so analytics sees the time this screen is in the
		// foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling before the activity goes away keeps location callbacks from reaching a
		// destroyed screen.
		locatingRequestor.cancelLocating();
		super.onDestroy();
	}

	private class NearbyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return nearby_list.size();
		}

		@Override
		public Object getItem(int position) {
			return nearby_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, because rows carry no stable id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused and every field is rewritten, so no text from a previous
			// row remains.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.nearby_baomu_item, parent, false);
			}
			Map<String, Object> row = nearby_list.get(position);
			setText(convertView, R.id.nearby_item_name, row.get("XINGMING"));
			// The suffix is added only when an age is present, so a missing age shows blank rather
			// than a bare suffix.
			setText(convertView, R.id.nearby_item_age, row.get("SUISHU") == null ? null : row.get("SUISHU") + "岁");
			setText(convertView, R.id.nearby_item_jg, row.get("JIGUAN"));
			setText(convertView, R.id.nearby_item_type, row.get("LEIXING"));
			// JULI is read as a Double distance in kilometres and formatted by formatJuli.
			setText(convertView, R.id.nearby_item_juli, formatJuli((Double) row.get("JULI")));
			return convertView;
		}

		/**
		 * Null values become empty text, so recycled rows are cleared.
		 */
		private void setText(View item, int id, Object value) {
			((TextView) item.findViewById(id)).setText(value == null ? "" : value.toString());
		}
	}
}
