/*
 * Checks the rules under the search screen by reading the request it would send instead of waiting
 * for results. request() reflects into the private mkSearchEmployerQueryStringMap and parses its
 * "data" entry as JSON. result() calls onActivityResult directly with the extras that the salary
 * and sort screens return. Each test starts from open(), which waits for the cities and a first
 * page and then settles the worker threads. Other tests cover a short last page, the empty state,
 * a network failure, the salary and sort dialogs, an unknown aunt and the splash screen's back
 * key.
 */
package com.zenrolia.android.worker.func.start;

import static com.zenrolia.android.worker.func.start.StartJobsTest.list;
import static com.zenrolia.android.worker.func.start.StartJobsTest.rows;
import static com.zenrolia.android.worker.func.start.StartJobsTest.settle;
import static com.zenrolia.android.worker.func.start.StartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.AuntDetailActivity;
import com.zenrolia.android.worker.func.activity.GongZi_ShaiXuan_Activity;
import com.zenrolia.android.worker.func.activity.PaiXu_Dialog_Activity;
import com.zenrolia.android.worker.func.activity.SearchAuntActivity;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.splash.SplashActivity;
import com.zenrolia.yuesao.android.R;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules the search rests on: the request built from conditions, drawer, salary and sort; paging; error paths. */
public class StartRulesTest extends JobTestBase {

	@Test
	public void requestFromTabDefaultsAndDrawer() throws Exception {
		SearchAuntActivity s = open();
		JSONObject d = request(s);
		// leixing 3 is the tab's default type, the one whose rows read 月嫂.
		assertEquals(3, d.getInt("leixing"));
		assertEquals(10, d.getInt("pageSize"));
		assertEquals(1, d.getInt("chengshi")); // made before the cities loaded, it takes the default 北京
		// Conditions that were never set are left out of the request entirely, not sent empty.
		assertFalse(d.has("paixu") || d.has("gongzixiao") || d.has("jiguan"));
		// The drawer starts from defaults: 0 for education and an empty string for xingzuo.
		assertEquals(0, d.getInt("xueli"));
		assertEquals("", d.getString("xingzuo"));
		// One button is clicked in each drawer group, and each click changes the request at once,
		// without any confirm step.
		for (int id : new int[] { R.id.btn_xl_bk, R.id.btn_zgts_sdwn, R.id.btn_hpl_jsys, R.id.btn_xz_mj, R.id.btn_sx_long,
				R.id.btn_pxjl_you, R.id.btn_zjz_you }) {
			s.findViewById(id).performClick();
		}
		d = request(s);
		// These codes are the values the app sends for the buttons just clicked.
		assertEquals(66, d.getInt("xueli"));
		assertEquals(3, d.getInt("zaigangtianshu"));
		assertEquals(5, d.getInt("haopinglv"));
		assertEquals("摩羯座", d.getString("xingzuo"));
		assertEquals("龙", d.getString("shuxiang"));
		assertEquals("有", d.getString("peixunjingli"));
		assertEquals("有", d.getString("zhengjianzhao"));
		// A later click in the same group overrides the earlier one, and btn_xl_bx sets education
		// back to 0.
		s.findViewById(R.id.btn_xl_bx).performClick();
		assertEquals(0, request(s).getInt("xueli"));
	}

	@Test
	public void salaryLabelsAndSortCodes() throws Exception {
		SearchAuntActivity s = open();
		// Request code 2 is the salary result; the label "2万" becomes 20000, "不限" as the maximum
		// becomes 100000, and gongzi is sent as 0.
		result(s, 2, new Intent().putExtra("str_min", "2万").putExtra("str_max", "不限"));
		JSONObject d = request(s);
		assertEquals(20000, d.getInt("gongzixiao"));
		assertEquals(100000, d.getInt("gongzida"));
		assertEquals(0, d.getInt("gongzi"));
		// Plain numeric labels are passed on as the strings "5000" and "8000".
		result(s, 2, new Intent().putExtra("str_min", "5000").putExtra("str_max", "8000"));
		assertEquals("5000", request(s).getString("gongzixiao"));
		assertEquals("8000", request(s).getString("gongzida"));
		String[] keys = { "px_updatetime", "px_hpl", "px_zgts", "px_qwgz", "px_gzjy" };
		int[] codes = { 1, 15, 5, 3, 11 };
		for (int i = 0; i < keys.length; i++) {
			// Request code 1 is the sort result, and the extra's key names the option, so keys[i]
			// maps to codes[i], for example px_qwgz to 3.
			result(s, 1, new Intent().putExtra(keys[i], keys[i]));
			// keys[i] is the assertion message, so a failure names the sort key that gave the
			// wrong code.
			assertEquals(keys[i], codes[i], request(s).getInt("paixu"));
		}
	}

	@Test
	public void filterAndAreaPicksAreCodedByTag() throws Exception {
		SearchAuntActivity s = open();
		s.findViewById(R.id.search_chose_age_layout).performClick();
		popupPick(0); // 不限
		// Choosing 不限 for age leaves nianling out of the request.
		assertFalse(request(s).has("nianling"));
		s.findViewById(R.id.search_chose_experience_layout).performClick();
		popupPick(2); // 1-3年
		// Position 2 of the experience pop-up is sent as jingyan 2, and its text becomes the
		// label.
		assertEquals(2, request(s).getInt("jingyan"));
		assertEquals("1-3年", text(s, R.id.search_chonse_nurse_experience));
		s.findViewById(R.id.search_chose_nengli_layout).performClick();
		popupPick(0); // 不限 district: no sub-areas, reported as 地段 不限
		assertEquals("不限:不限", text(s, R.id.search_chonse_nurse_nengli));
		// 不限 for the area sends neither qu nor di.
		assertFalse(request(s).has("qu") || request(s).has("di"));
	}

	@Test
	public void lastPageTurnsPullUpOff() {
		SearchAuntActivity s = open();
		assertEquals(10, rows(s).size());
		ListView list = list(s);
		// The footer view is fetched once and checked again after loading, so its visibility
		// change is seen on the same view.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		waitUntil(() -> rows(s).size() == 14); // 北京 has 14 月嫂: the second page is short
		assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());
	}

	@Test
	public void noRowsShowsEmptyState() {
		SearchAuntActivity s = open();
		s.findViewById(R.id.search_chose_birthplace_layout).performClick();
		popupPick(1); // 河北: no 月嫂
		// The empty state is shown by both tv_zwsu and img_zwsu once the filtered search returns
		// nothing.
		waitUntil(() -> s.findViewById(R.id.tv_zwsu).getVisibility() == View.VISIBLE);
		assertTrue(rows(s).isEmpty());
		assertEquals(View.VISIBLE, s.findViewById(R.id.img_zwsu).getVisibility());
	}

	@Test
	public void networkFailureToastsAndStopsPullDown() {
		SearchAuntActivity s = open();
		String backend = System.getProperty("backend");
		// Port 1 on localhost refuses connections, and the backend property is changed only for
		// this refresh and restored in finally.
		System.setProperty("backend", "http://127.0.0.1:1");
		try {
			s.onRefresh();
			waitUntil(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("backend", backend);
		}
		// After the failure a drag downward (down at y 10, move to y 400) must leave the header
		// height as it was, so pull-down stays stopped.
		int headerHeight = s.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
		list(s).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list(s).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
		assertEquals(headerHeight, s.findViewById(R.id.xlistview_header_content).getLayoutParams().height);
	}

	@Test
	public void salaryPickerNeedsBothSides() {
		SearchAuntActivity s = open();
		s.findViewById(R.id.search_chose_earnings_layout).performClick();
		GongZi_ShaiXuan_Activity g = startedFrom(s);
		((ListView) g.findViewById(R.id.gz_min_listview)).performItemClick(null, 1, 1);
		// Only a minimum was chosen, so confirming shows a toast and the picker stays open.
		g.findViewById(R.id.gz_queding).performClick();
		assertEquals("请选择工资范围", ShadowToast.getTextOfLatestToast());
		assertFalse(g.isFinishing());
	}

	@Test
	public void sortDialogClosesOnOutsideTouchWithoutResult() {
		SearchAuntActivity s = open();
		s.findViewById(R.id.relativelayou_paixu).performClick();
		PaiXu_Dialog_Activity p = startedFrom(s);
		// A touch at 0,0 finishes the sort dialog with RESULT_CANCELED, so the search screen gets
		// no sort code.
		p.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(p.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
	}

	@Test
	public void unknownAuntIsNotFound() {
		launchMain();
		// ID 99999 matches no aunt in the backend, and the detail screen is built straight from
		// this Intent without the search screen.
		Intent i = new Intent().putExtra("employer", "{\"ID\":99999,\"XINGMING\":\"无名\"}");
		AuntDetailActivity d = Robolectric.buildActivity(AuntDetailActivity.class, i).setup().get();
		waitUntil(() -> d.findViewById(R.id.toast_error).getVisibility() == View.VISIBLE);
		assertEquals("未找到该阿姨", text(d, R.id.toast_error));
	}

	@Test
	public void splashIgnoresBack() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// onKeyDown returns false for back, and the splash neither finishes nor starts another
		// screen.
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	// ---- helpers

	private SearchAuntActivity open() {
		// This is the same setup as StartJobsTest.searchTab, which is private to that class.
		MainActivity main = launchMain();
		waitUntil(() -> InnerData.CITY_LIST != null);
		SearchAuntActivity s = openTab(main, 1);
		waitUntil(() -> !rows(s).isEmpty());
		settle();
		return s;
	}

	/** The search request the screen would send now (its data field). */
	@SuppressWarnings("unchecked")
	private static JSONObject request(SearchAuntActivity s) throws Exception {
		// The request map is read without sending anything; the private method is opened by
		// reflection.
		Method m = SearchAuntActivity.class.getDeclaredMethod("mkSearchEmployerQueryStringMap");
		m.setAccessible(true);
		// The map's "data" entry holds the JSON text of the search fields.
		return new JSONObject(((Map<String, String>) m.invoke(s)).get("data"));
	}

	private static void result(SearchAuntActivity s, int code, Intent data) throws Exception {
		// onActivityResult is looked up on Activity, where it is protected, and virtual dispatch
		// runs SearchAuntActivity's override.
		Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
		m.setAccessible(true);
		// The same code is passed as both request code and result code.
		m.invoke(s, code, code, data);
	}

	private static void popupPick(int position) {
		ListView l = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.selector_listview);
		// The latest pop-up's selector list is clicked with equal position and id.
		l.performItemClick(null, position, position);
	}
}
