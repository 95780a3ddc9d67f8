/*
 * Helpers shared by the order tests. The server set-up goes through the app's own JsonLoader,
 * LoginTransformer and JobTestBase's envelope and post, so data is created and read the way the
 * app does it. The list helpers are read-only views onto OrderActivity's list. They all go through
 * adapter(), which unwraps the ListView's HeaderViewListAdapter, so their positions are adapter
 * positions; only tapRow converts one to a list position. Nothing here keeps state: each call
 * reads the activity as it is at that moment.
 */
package com.zenrolia.android.worker.func.orders;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.adapter.OrederListViewAdapter;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.yuesao.android.R;

import java.util.Map;

/** Set-up calls made as the app makes them (JsonLoader and the envelope), and views of the order list. */
final class OrdersSupport {
	private OrdersSupport() {
	}


	/** The user's reservations, newest first, as 我的预约 loads them. */
	static java.util.List<Map<String, Object>> reservations(String userId) {
		// Requests page 0 with page size 10, so only the newest ten reservations come back. Any
		// failure becomes an AssertionError, so the calling test fails with its cause.
		try {
			com.zenrolia.android.worker.func.conn.QueryResult<Map<String, Object>> r = JsonLoader.getLoader(
					Constants.my_data_my_appoint_info_url, JobTestBase.envelope("yonghuid", userId, "currentPage", 0, "pageSize", 10), null)
					.transform(com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer.getInstance());
			return r.getDataInfo();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Books an hourly worker for the demo user (as 点钟阿姨 does); returns the new order number. */
	static String bookHourOrder() {
		// User "1" is the id the logged-in tests check as the demo user.
		return bookHourOrder("1");
	}

	/**
	 * Posts a two-hour booking at a fixed place and time. The server returns the new row's ID as a
	 * number whose text may carry a decimal part, such as "57.0". Splitting on the dot keeps "57",
	 * the form the list's DINGDANHAO is matched against.
	 */
	static String bookHourOrder(String userId) {
		RespProtocol r = JobTestBase.post("i_p_xiaoshigongyuyue", "laiyuan", "雇主app", "fuwushijian", "2099-01-01 10:00",
				"yujifuwushichang", 2, "yonghu_id", userId, "chengshi", "北京", "diqu", "朝阳区", "xiaoqudizhi", "建国路1号",
				"xuyaocaboli", "否", "qitayaoqiu", "", "youhuiquan", "", "guanggaozuid", "0", "leixing", "1");
		return r.getDataResult().getDataInfo().get(0).get("ID").toString().split("[.]")[0];
	}

	/** Logs a new phone number in with an SMS code and saves the session, as RegActivity does. */
	static void loginNewUser(backend.BackendServer server, String phone) throws Exception {
		// Asks for a code first, so server.lastCode has one for this phone when the login request
		// is built.
		JobTestBase.post("i_g_huoquyanzhengma", "shoujihao", phone, "shenfenleixing", "-1");
		LoginTransformer.LoginResult r = JsonLoader.postJsonLoader(Constants.reg_login_quilk_login_info_url,
				JobTestBase.envelope("shoujihao", phone, "yanzhengma", server.lastCode(phone)), null)
				.transform(LoginTransformer.getInstance());
		r.getSession().setBaiduCity("北京");
		SessionService.saveSession(r.getSession());
	}

	/**
	 * The list has a header, so ListView wraps the adapter; the unwrapped adapter gives item
	 * positions without the header.
	 */
	static OrederListViewAdapter adapter(Activity orders) {
		ListView lv = (ListView) orders.findViewById(R.id.order_activity_listview);
		return (OrederListViewAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	/** The adapter position of the first row whose key has this value, or -1. */
	static int find(Activity orders, String key, String value) {
		OrederListViewAdapter a = adapter(orders);
		for (int i = 0; i < a.getCount(); i++) {
			// Calls equals on the given value, so items with no such key never throw, but the
			// value itself must not be null.
			if (value.equals(((Map<?, ?>) a.getItem(i)).get(key))) {
				return i;
			}
		}
		return -1;
	}

	/** The row view the list shows at this adapter position. */
	static View row(Activity orders, int position) {
		ListView lv = (ListView) orders.findViewById(R.id.order_activity_listview);
		// Builds a new row view each time with no recycled view, so it reflects the item's current
		// data but is not the view on screen.
		return adapter(orders).getView(position, null, lv);
	}

	/** Taps a row as the list does (the header shifts positions by one). */
	static void tapRow(Activity orders, int position) {
		ListView lv = (ListView) orders.findViewById(R.id.order_activity_listview);
		// Adapter position 3 is passed as list position 4.
		lv.performItemClick(row(orders, position), position + 1, position + 1);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
	}

	/** Whether the latest dialog is showing a view with this text. */
	static boolean showing(String text) {
		// Null before any dialog has been shown, which makes the check false.
		Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && has(d.getWindow().getDecorView(), text);
	}

	/**
	 * Depth-first search for a TextView whose whole text equals the given text; a partial match
	 * does not count.
	 */
	private static boolean has(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return true;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (has(g.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The user taps into a field (Robolectric keeps the activity's current focus itself). */
	static void focus(Activity a, View field) {
		field.requestFocus();
		org.robolectric.Shadows.shadowOf(a).setCurrentFocus(field);
	}

	/** The adapter position of the first row whose key has this value, paging on (as a pull-up does) until found. */
	static int findPaging(com.zenrolia.android.worker.func.main.OrderActivity orders, String key, String value,
			java.util.function.Consumer<java.util.function.BooleanSupplier> waitUntil) {
		int p;
		// n is the count before loading, so each wait returns only after new rows have been
		// appended, and the search is repeated over the longer list.
		while ((p = find(orders, key, value)) < 0) {
			int n = adapter(orders).getCount();
			orders.onLoadMore();
			waitUntil.accept(() -> adapter(orders).getCount() > n);
		}
		return p;
	}

	/** The user comes back to a screen (it pauses, then resumes, as when a screen above it closes). */
	static void returnTo(Activity a) {
		android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
		// Pause then resume runs the activity's own resume steps, so any reload it does on resume
		// happens here.
		i.callActivityOnPause(a);
		i.callActivityOnResume(a);
	}

	/** The inline error text, or null when hidden. */
	static String error(Activity a) {
		// Hidden errors read as null, so tests can wait for a message by comparing the expected
		// string with equals.
		TextView t = (TextView) a.findViewById(R.id.toast_error);
		return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
	}
}
