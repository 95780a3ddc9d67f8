/*
 * Drives the app from launch through the tab shell, the base-data load, the version check and the
 * aunt search screen, asserting on what reaches the views and the backend. Most tests start from
 * searchTab: it launches MainActivity, waits for InnerData.CITY_LIST, opens tab 1, waits for rows,
 * then calls settle() so later clicks act on a quiet screen. settle() joins the worker threads
 * named "Thread-N" and then drains the main looper. The static helpers rows, list and text read
 * the list adapter and views directly, and StartRulesTest reuses them. Pop-up pickers are driven
 * through the latest PopupWindow, and child screens are reached with startedFrom and left with
 * backTo.
 */
package com.zenrolia.android.worker.func.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.AuntDetailActivity;
import com.zenrolia.android.worker.func.activity.GongZi_ShaiXuan_Activity;
import com.zenrolia.android.worker.func.activity.PaiXu_Dialog_Activity;
import com.zenrolia.android.worker.func.activity.RegActivity;
import com.zenrolia.android.worker.func.activity.SearchAuntActivity;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.ClientContext;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.afinal.simplecache.ACache;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the tab shell and the 找阿姨 search, each from the launcher. */
public class StartJobsTest extends JobTestBase {

	@Test
	public void launchOpensMainOnFirstTab() {
		MainActivity main = launchMain();
		// Right after launch the current tab index is 0, and the title is read from the activity
		// that openTab returns for index 0.
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertEquals("立即预约", text(openTab(main, 0), R.id.title_text));
	}

	@Test
	public void baseDataLoadsAndIsCached() {
		launchMain();
		// The test waits for both the static list and the cache entry under "jichu_data", because
		// one can be set before the other and checking only one could pass too early.
		waitUntil(() -> InnerData.CITY_LIST != null && ACache.get(app()).getAsString("jichu_data") != null);
		// The positions are fixed by the backend's base data: index 0 of CITY_LIST and index 2 of
		// TYPE_LIST2.
		assertEquals("北京", InnerData.CITY_LIST.get(0).getValue());
		assertEquals("月嫂", InnerData.TYPE_LIST2.get(2).getValue());
	}

	@Test
	public void loggedInLocationIsSubmitted() throws Exception {
		loginDemoUser();
		// The fix is a GPS location with the current time, so it is not stale when the app reads
		// it.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.91);
		fix.setLongitude(116.41);
		fix.setTime(System.currentTimeMillis());
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		// The provider is enabled and the last known location set before launchMain, so the app
		// finds the fix as soon as it starts.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		launchMain();
		// the replacement keeps the position with the user and serves it nowhere, so it is read there
		Field users = server.getClass().getDeclaredField("users");
		users.setAccessible(true);
		// The users map is keyed by Long, so the key must be 1L; a boxed Integer 1 would not match
		// and would return null.
		Map<?, ?> demo = (Map<?, ?>) ((Map<?, ?>) users.get(server)).get(1L);
		// demo is a live map read on every poll; Double.equals passes only if the stored value is
		// a Double exactly equal to the latitude that was set.
		waitUntil(() -> Double.valueOf(39.91).equals(demo.get("_WEIDU")));
	}

	/** Launches with an installed version older than the server's and taps `button` of the update dialog. */
	private MainActivity answerUpdateDialog(int button) {
		// versionName is changed before launchMain because the version check runs at start; with
		// the unchanged version no dialog appears, as sameVersionAsksNothingAndIsRemembered shows.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
		MainActivity main = launchMain();
		// The dialog comes up after the server answers, so the test waits for it before casting
		// the latest dialog.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		// button is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and the button is clicked
		// on the live dialog.
		dialog.getButton(button).performClick();
		return main;
	}

	@Test
	public void newerVersionOffersUpdate() {
		answerUpdateDialog(DialogInterface.BUTTON_NEGATIVE);
		// Declining is stored: the overall cache key "cancelUpdate" becomes "1".
		waitUntil(() -> "1".equals(new ClientContext().getOverallcache("cancelUpdate")));
	}

	@Test
	public void updateNowDownloadsAndInstalls() throws Exception {
		MainActivity main = answerUpdateDialog(DialogInterface.BUTTON_POSITIVE);
		// The download finishes off the main thread, so the test waits for a queued start; peek
		// leaves the Intent in place for getNextStartedActivity to take.
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The data is a content URI from the app's file provider, not a file path.
		assertEquals("content://com.zenrolia.yuesao.android.fileprovider/apk/yuesao.apk", install.getDataString());
		// The file in the external cache dir is compared byte for byte with the backend's apk, so
		// a partial download fails.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/yuesao.apk")),
				Files.readAllBytes(new File(main.getExternalCacheDir(), "yuesao.apk").toPath()));
	}

	@Test
	public void sameVersionAsksNothingAndIsRemembered() {
		launchMain();
		// When the versions match, the server's version is stored under "versionUpdate", and the
		// next line checks that no alert dialog was ever shown.
		waitUntil(() -> "1.0".equals(new ClientContext().getOverallcache("versionUpdate")));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void searchTabShowsYuesao() {
		SearchAuntActivity s = searchTab();
		// An empty list would pass this loop without checking anything; searchTab has already
		// waited for rows to exist.
		for (Map<String, Object> row : rows(s)) {
			assertEquals("月嫂", row.get("LEIXING"));
		}
		assertEquals("月嫂列表", text(s, R.id.search_title_text));
	}

	@Test
	public void firstBackAsksForASecond() {
		SearchAuntActivity s = searchTab();
		// onKeyDown is called directly, not dispatched; the first back press only shows a toast
		// and does not finish the screen.
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("在按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(s.isFinishing());
	}

	@Test
	public void resultListShowsRows() {
		// a first launch: the cache is empty, so the condition is built before the cities load
		SearchAuntActivity s = searchTab();
		assertEquals("北京", text(s, R.id.title_back));
		// Ten rows is one page, matching the pageSize of 10 that StartRulesTest reads from the
		// request.
		assertEquals(10, rows(s).size());
		// Ten distinct IDs prove that no row appears twice on the first page.
		assertEquals(10, rows(s).stream().map(r -> r.get("ID")).distinct().count());
		assertTrue(allEqual(rows(s), "CHENGSHI", "北京") && allEqual(rows(s), "LEIXING", "月嫂"));
		// Adapter position 1 is the first row because position 0 is a header item that rows()
		// skips, so getView(1) must show rows(s).get(0).
		View first = list(s).getAdapter().getView(1, null, list(s));
		assertEquals(rows(s).get(0).get("XINGMING"), ((TextView) first.findViewById(R.id.employer_item_name)).getText());
		assertTrue(((TextView) first.findViewById(R.id.employer_item_gongzi)).getText().toString().endsWith("元/月"));
		// A visible footer means more pages can be loaded, and tv_zwsu, the empty-state text,
		// stays hidden.
		assertEquals(View.VISIBLE, footerContent(s).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.tv_zwsu).getVisibility());
	}

	@Test
	public void openedBeforeTheCategoryReplyGetsItsConditions() {
		MainActivity main;
		SearchAuntActivity s;
		synchronized (server) { // the backend answers under its own lock: holding it keeps every reply back
			main = launchMain();
			s = openTab(main, 1);
		}
		// Once the lock is released the held-back replies arrive, and the title only then shows
		// the city.
		waitUntil(() -> "北京".equals(text(s, R.id.title_back)));
		s.findViewById(R.id.search_chose_birthplace_layout).performClick();
		PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Position 4 of the birthplace pop-up is 山西, as in nativePlaceFilter, so its conditions
		// were filled even though the tab opened before the category reply.
		assertEquals("山西", ((ListView) popup.getContentView().findViewById(R.id.selector_listview)).getItemAtPosition(4));
	}

	@Test
	public void pullDownReloadsFirstPage() {
		SearchAuntActivity s = searchTab();
		View header = s.findViewById(R.id.xlistview_header_content);
		pullDown(list(s));
		// Right after the pull the header is still open; its height returns to 0 only when the
		// refresh completes.
		assertTrue("the header stays open while it refreshes", header.getLayoutParams().height > 0);
		waitUntil(() -> header.getLayoutParams().height == 0);
		assertEquals(10, rows(s).size());
		// A pull must not also count as a row click, so no detail screen is queued.
		assertNull("the pull opened no aunt", shadowOf(s).getNextStartedActivity());
		// A finished refresh writes its time into the header.
		assertTrue(((TextView) s.findViewById(R.id.xlistview_header_time)).length() > 0);
	}

	@Test
	public void footerLoadsEveryPageOnce() {
		SearchAuntActivity s = searchTab();
		s.findViewById(R.id.all_tab_title_back_layout).performClick();
		pick(0); // 北京, all types: 30 aunts
		// Both the size and the city are checked so that rows left over from the previous
		// condition cannot satisfy the wait.
		waitUntil(() -> rows(s).size() == 10 && allEqual(rows(s), "CHENGSHI", "北京"));
		// Loads still in flight are settled first, so the footer click does not race with them.
		settle();
		// With 30 aunts at 10 per page, n takes the values 20 and 30, and each footer click should
		// add exactly one page.
		for (int n = 20; n <= 30; n += 10) {
			final int size = n;
			// The footer view is rebuilt from the adapter's last position on each pass, because
			// the count grows as pages load.
			footerView(s).performClick();
			waitUntil(() -> rows(s).size() == size);
		}
		settle();
		footerView(s).performClick(); // the page after the last one is empty
		// The empty page after the last one hides the footer content, which ends paging.
		waitUntil(() -> footerContent(s).getVisibility() == View.GONE);
		// Thirty distinct IDs together with a size of 30 show that no page was loaded twice.
		assertEquals(30, rows(s).stream().map(r -> r.get("ID")).distinct().count());
		assertEquals(30, rows(s).size());
		assertEquals(View.GONE, s.findViewById(R.id.tv_zwsu).getVisibility());
	}

	@Test
	public void cityPickReloadsForThatCity() {
		SearchAuntActivity s = searchTab();
		s.findViewById(R.id.all_tab_title_back_layout).performClick();
		pick(2); // 天津
		// The test waits until the first row carries the new city, because rows from the earlier
		// city keep the list non-empty.
		waitUntil(() -> !rows(s).isEmpty() && "天津".equals(rows(s).get(0).get("CHENGSHI")));
		assertEquals("天津", text(s, R.id.title_back));
		for (Map<String, Object> row : rows(s)) {
			assertEquals("天津", row.get("CHENGSHI"));
		}
	}

	@Test
	public void nativePlaceFilter() {
		SearchAuntActivity s = searchTab();
		s.findViewById(R.id.search_chose_birthplace_layout).performClick();
		pick(4); // 山西
		waitUntil(() -> !rows(s).isEmpty() && allEqual(rows(s), "JIGUAN", "山西"));
		// The chosen birthplace is also written into the filter label.
		assertEquals("山西", text(s, R.id.search_chonse_nurse_birthplace));
	}

	@Test
	public void areaFilter() {
		SearchAuntActivity s = searchTab();
		s.findViewById(R.id.all_tab_title_back_layout).performClick();
		pick(0); // 北京
		waitUntil(() -> !rows(s).isEmpty() && "北京".equals(rows(s).get(0).get("CHENGSHI")));
		// Settling here makes sure the next pop-up is the area one, not a leftover from the city
		// pick.
		settle();
		s.findViewById(R.id.search_chose_nengli_layout).performClick();
		// The area is picked on two levels: district first, then a sub-area from whichever pop-up
		// is latest after that click.
		pick(3); // 朝阳区
		pick(1); // 国贸
		waitUntil(() -> !rows(s).isEmpty() && allEqual(rows(s), "DI", "国贸"));
		// The label joins the district and the sub-area with a colon.
		assertEquals("朝阳区:国贸", text(s, R.id.search_chonse_nurse_nengli));
	}

	@Test
	public void salaryRange() {
		SearchAuntActivity s = searchTab();
		s.findViewById(R.id.search_chose_earnings_layout).performClick();
		GongZi_ShaiXuan_Activity g = startedFrom(s);
		((ListView) g.findViewById(R.id.gz_min_listview)).performItemClick(null, 2, 2); // 5000
		((ListView) g.findViewById(R.id.gz_max_listview)).performItemClick(null, 3, 3); // 10000
		// The confirm button finishes the salary screen with its result, and backTo delivers that
		// result to the search screen and resumes it.
		g.findViewById(R.id.gz_queding).performClick();
		backTo(s, g);
		// Both bounds are inclusive, so a row with GONGZI of exactly 5000 or 10000 passes.
		waitUntil(() -> !rows(s).isEmpty() && rows(s).stream().allMatch(r -> gongzi(r) >= 5000 && gongzi(r) <= 10000));
		assertEquals("5000-10000", text(s, R.id.search_chonse_nurse_earnings));
	}

	@Test
	public void sortByWage() {
		SearchAuntActivity s = searchTab();
		// The lowest wage on the unsorted first page is recorded; after an ascending sort the new
		// first row can be no higher.
		double cheapestShown = rows(s).stream().mapToDouble(StartJobsTest::gongzi).min().getAsDouble();
		s.findViewById(R.id.relativelayou_paixu).performClick();
		PaiXu_Dialog_Activity p = startedFrom(s);
		p.findViewById(R.id.px_qwgz).performClick();
		backTo(s, p);
		// The wait needs a full page as well as ascending order, so an empty or partial list
		// cannot pass.
		waitUntil(() -> rows(s).size() == 10 && ascending(rows(s)));
		assertTrue(gongzi(rows(s).get(0)) <= cheapestShown);
		s.findViewById(R.id.relativelayou_paixu).performClick();
		PaiXu_Dialog_Activity again = startedFrom(s);
		// When the sort dialog is opened again, the active option px_qwgz is drawn in white.
		assertEquals(Color.WHITE, ((TextView) again.findViewById(R.id.px_qwgz)).getCurrentTextColor());
	}

	@Test
	public void drawerFilters() {
		SearchAuntActivity s = searchTab();
		// This opens the drawer; the three clicks pick one option in each of three groups, and
		// sx_queding_layout applies them.
		s.findViewById(R.id.relativelayou_shaixuan).performClick();
		s.findViewById(R.id.btn_xl_xx).performClick();
		s.findViewById(R.id.btn_hpl_jsys).performClick();
		s.findViewById(R.id.btn_zjz_you).performClick();
		s.findViewById(R.id.sx_queding_layout).performClick();
		// The btn_hpl_jsys choice shows up as HAOPINGLV of at least 90 on every row, read as a
		// Number.
		waitUntil(() -> !rows(s).isEmpty() && allEqual(rows(s), "XUELI", "小学") && allEqual(rows(s), "ZHENGJIANZHAO", "有")
				&& rows(s).stream().allMatch(r -> ((Number) r.get("HAOPINGLV")).doubleValue() >= 90));
		assertEquals(Color.WHITE, ((TextView) s.findViewById(R.id.btn_hpl_jsys)).getCurrentTextColor());
	}

	@Test
	public void openAuntThenBackShowsLooked() {
		SearchAuntActivity s = searchTab();
		Map<String, Object> row = rows(s).get(0);
		// Position 1 is the first data row, because of the header at position 0.
		list(s).performItemClick(null, 1, 1);
		AuntDetailActivity d = startedFrom(s);
		assertEquals(row.get("XINGMING"), text(d, R.id.aunt_detail_name));
		// The detail screen loads its intro text asynchronously; while logged out, the favourite
		// button reads 收藏.
		waitUntil(() -> text(d, R.id.aunt_detail_jieshao).length() > 0);
		assertEquals("收藏", text(d, R.id.aunt_detail_collect));
		d.finish();
		// Nothing resumes the search screen on its own after finish, so onResume is called by
		// hand, and the seen mark appears only after it.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(s);
		waitUntil(() -> looked(s, row.get("ID")));
		// The row count stays at 10 after the return, so resuming neither appends nor duplicates
		// rows.
		assertEquals(10, rows(s).size());
	}

	@Test
	public void visitRecordedAndFavouriteToggles() throws Exception {
		loginDemoUser();
		SearchAuntActivity s = searchTab();
		Object id = rows(s).get(0).get("ID");
		list(s).performItemClick(null, 1, 1);
		AuntDetailActivity d = startedFrom(s);
		waitUntil(() -> text(d, R.id.aunt_detail_jieshao).length() > 0);
		// The browsing-history query is built the way the app builds it: JSON {"yonghuid":"1"} in
		// the data field of a ReqProtocol, loaded synchronously on the test thread.
		Map<String, Object> ask = new HashMap<String, Object>();
		ask.put("yonghuid", "1");
		ReqProtocol req = new ReqProtocol();
		req.setData(SingletonHolder.OBJECT_MAPPER.writeValueAsString(ask));
		QueryResult<Map<String, Object>> visited = JsonLoader.getLoader(Constants.bmliulanlishi_info_url,
				req.toRequestMap(), null).transform(QueryResultTransformer.getInstance());
		// The aunt just opened is at index 0 of the returned history.
		assertEquals(id, visited.getDataInfo().get(0).get("ID"));
		// Two clicks toggle the favourite on and then off, and the test waits for each label
		// because each change goes through the backend.
		d.findViewById(R.id.aunt_detail_collect).performClick();
		waitUntil(() -> "已收藏".equals(text(d, R.id.aunt_detail_collect)));
		d.findViewById(R.id.aunt_detail_collect).performClick();
		waitUntil(() -> "收藏".equals(text(d, R.id.aunt_detail_collect)));
	}

	@Test
	public void callCustomerServiceFromAuntDetail() {
		SearchAuntActivity s = searchTab();
		list(s).performItemClick(null, 1, 1);
		AuntDetailActivity d = startedFrom(s);
		d.findViewById(R.id.aunt_detail_phone).performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The phone button only prepares a dial Intent with this number; nothing is called.
		assertEquals("tel:4000000000", dial.getDataString());
	}

	@Test
	public void favouriteLoggedOutAsksForLogin() {
		SearchAuntActivity s = searchTab();
		list(s).performItemClick(null, 1, 1);
		AuntDetailActivity d = startedFrom(s);
		d.findViewById(R.id.aunt_detail_collect).performClick();
		Intent next = shadowOf(d).getNextStartedActivity();
		// When logged out, the favourite button sends the user to RegActivity instead of toggling.
		assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
	}

	// ---- helpers

	/** Launch, wait for the base data as a user would, open 找阿姨 and wait for its rows. */
	private SearchAuntActivity searchTab() {
		MainActivity main = launchMain();
		// Opening the tab only after CITY_LIST is set means the screen's conditions can use the
		// loaded cities.
		waitUntil(() -> InnerData.CITY_LIST != null);
		SearchAuntActivity s = openTab(main, 1);
		waitUntil(() -> !rows(s).isEmpty());
		settle();
		return s;
	}

	/**
	 * Lets the loads still in flight land, as a user waits for the list to settle: the app's
	 * worker threads ("Thread-N") end, then what they posted runs.
	 */
	static void settle() {
		// getAllStackTraces gives a snapshot of the live threads; threads started after this point
		// are not joined.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Unnamed Java threads get the default name "Thread-N", so only those are joined, not
			// the test thread or the framework's named threads.
			if (t.getName().matches("Thread-\\d+")) {
				try {
					// Each join is capped at ten seconds, so a hung worker delays settle() but
					// cannot block it forever.
					t.join(10000);
				} catch (InterruptedException e) {
					// The interrupt flag is set again, so the interruption is not lost for the
					// caller.
					Thread.currentThread().interrupt();
				}
			}
		}
		// The looper is drained only after the joins, so the work the workers posted before ending
		// is run too.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pick(int position) {
		// The latest pop-up is the one opened by the click just before; a null pop-up fails the
		// assert with a message.
		PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull("a pop-up list is shown", popup);
		ListView list = (ListView) popup.getContentView().findViewById(R.id.selector_listview);
		// The same value is passed as position and id, and the null view is accepted by
		// performItemClick.
		list.performItemClick(null, position, position);
	}

	private void backTo(Activity caller, Activity finished) {
		assertTrue(finished.isFinishing());
		// The finished screen's result code and Intent are handed to the caller as its activity
		// result, and the caller is then resumed.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
	}

	static ListView list(Activity s) {
		return (ListView) s.findViewById(R.id.searchEmployerListView);
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> rows(Activity s) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		ListView list = list(s);
		// A null adapter gives an empty list rather than an exception.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// Only Map items are kept, so header and footer entries never appear among the rows.
			if (list.getAdapter().getItem(i) instanceof Map) {
				rows.add((Map<String, Object>) list.getAdapter().getItem(i));
			}
		}
		return rows;
	}

	private static View footerView(Activity s) {
		ListView list = list(s);
		// The footer is the adapter's last position, and getView with a null convertView builds a
		// fresh view for it.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	private static View footerContent(Activity s) {
		return footerView(s).findViewById(R.id.xlistview_footer_content);
	}

	private static boolean looked(SearchAuntActivity s, Object id) {
		ListView list = list(s);
		// Adapter positions 1 to size line up with the rows because of the header at 0; the method
		// returns false if the id is not found.
		for (int i = 1; i <= rows(s).size(); i++) {
			if (id.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("ID"))) {
				return list.getAdapter().getView(i, null, list).findViewById(R.id.employer_item_look)
						.getVisibility() == View.VISIBLE;
			}
		}
		return false;
	}

	private static boolean allEqual(List<Map<String, Object>> rows, String key, Object value) {
		// value.equals is called, so value must not be null; on an empty list allMatch returns
		// true, which is why the waits also require rows.
		return rows.stream().allMatch(r -> value.equals(r.get(key)));
	}

	private static boolean ascending(List<Map<String, Object>> rows) {
		for (int i = 1; i < rows.size(); i++) {
			// Equal neighbours count as ascending, and lists with zero or one row return true.
			if (gongzi(rows.get(i - 1)) > gongzi(rows.get(i))) {
				return false;
			}
		}
		return true;
	}

	private static double gongzi(Map<String, Object> row) {
		// A missing GONGZI throws NullPointerException, and a value that is not a Number throws
		// ClassCastException.
		return ((Number) row.get("GONGZI")).doubleValue();
	}

	static String text(Activity a, int id) {
		// The cast assumes id names a TextView; an id that is absent from the layout throws
		// NullPointerException.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Context app() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}
}
