/*
 * Drives the jobs of tab 2 end to end from the launcher. Each test launches MainActivity, opens
 * the tab, clicks a row and follows the started activity, then waits on the worker threads and the
 * in-process server. Static helpers find and click views, search view trees, dialogs and list rows
 * for text, and read the login state; AccountRulesTest imports several of them. Some tests first
 * log the seed user in, or write rows through post and AccountBackend, so the screen has data to
 * show.
 */
package com.zenrolia.android.worker.func.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.AboutUsActivity;
import com.zenrolia.android.worker.func.activity.AuntDetailActivity;
import com.zenrolia.android.worker.func.activity.ConnUsActivity;
import com.zenrolia.android.worker.func.activity.MyCollectActivity;
import com.zenrolia.android.worker.func.activity.MyDataAppintActivity;
import com.zenrolia.android.worker.func.activity.MyLiuLanLiShi_Activity;
import com.zenrolia.android.worker.func.activity.Reg_User_Activity;
import com.zenrolia.android.worker.func.activity.RegActivity;
import com.zenrolia.android.worker.func.activity.RevampJiBenZiLiao_Activity;
import com.zenrolia.android.worker.func.activity.RevampMySelfDate_Activity;
import com.zenrolia.android.worker.func.activity.RevampPassWord_Activity;
import com.zenrolia.android.worker.func.activity.Revampbaomuxuqu_Activity;
import com.zenrolia.android.worker.func.activity.ShopsActivity;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.NewVisonDialog;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.main.MyDataActivityFragmentManage;
import com.zenrolia.yuesao.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The jobs of the 我的 tab, each from the launcher. */
public class AccountJobsTest extends JobTestBase {

	static TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	static void click(Activity a, int id) {
		// performClick returns false when no click listener is set, so a view without one fails
		// here.
		assertTrue(a.findViewById(id).performClick());
	}

	/**
	 * Searches the view tree depth-first with contains, so a substring matches: "北京" also matches
	 * "北京门店".
	 */
	static boolean showsText(View v, String s) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (showsText(((ViewGroup) v).getChildAt(i), s)) {
					return true;
				}
			}
		}
		return false;
	}

	/** True when a dialog that has been shown shows s. */
	static boolean dialogShows(String s) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Searches each dialog's decor view, so title, message and buttons all count; dialogs
			// dismissed since being shown stay in the list and are searched too.
			if (showsText(d.getWindow().getDecorView(), s)) {
				return true;
			}
		}
		return false;
	}

	/** True when some row of the list shows s. */
	static boolean listShows(ListView list, String s) {
		Adapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each row is built fresh from the adapter, so rows that are off screen count as well
			// as visible ones.
			if (showsText(adapter.getView(i, null, list), s)) {
				return true;
			}
		}
		return false;
	}

	static void tapRow(AdapterView<?> list, int position) {
		// Calls the item click listener directly with no row view; the position doubles as the id.
		list.performItemClick(null, position, position);
	}

	static boolean loggedIn() {
		Session s = Baomu51ApplicationCustomer.getInstance().getSession();
		// Logged in means a session with a user that has an id; a session kept after logout only
		// for its city counts as logged out.
		return s != null && s.getUserCustomer() != null && s.getUserCustomer().getId() != null;
	}

	MyDataActivityFragmentManage myTab(MainActivity main) {
		return openTab(main, 2);
	}

	/** Back on 我的 after another screen: the tab's activity resumes (here by switching tabs). */
	MyDataActivityFragmentManage backToMy(MainActivity main) {
		// Switching to tab 0 and back pauses the tab 2 activity and resumes it.
		openTab(main, 0);
		return openTab(main, 2);
	}

	/** 快捷登录 with an SMS code on reg. */
	void smsLogin(RegActivity reg, String phone) {
		text(reg, R.id.reg_phone_edittext).setText(phone);
		click(reg, R.id.reg_getpass_button);
		// The send result appears in the toast_error text; once it reads as success, the server
		// holds a code for this phone.
		waitUntil(() -> "发送成功".equals(text(reg, R.id.toast_error).getText().toString()));
		// Types the code the server last made for this phone, so the login uses a real code.
		text(reg, R.id.reg_yzm_edittext).setText(server.lastCode(phone));
		click(reg, R.id.reg_login_button);
		// The login screen finishing is how success shows.
		waitUntil(reg::isFinishing);
	}

	@Test
	public void storesOfACityFromMy() {
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.grzx_xxmd);
		ConnUsActivity conn = startedFrom(my);
		AdapterView<?> grid = (AdapterView<?>) conn.findViewById(R.id.chengshimendian_gridview);
		// Both the grid's adapter and InnerData.TYPE_LIST must be loaded before a tap is tried.
		waitUntil(() -> grid.getAdapter() != null && InnerData.TYPE_LIST != null);
		// Keeps the last index whose DISPLAY matches the city; it stays -1 if none matches, and
		// the wait below then runs out.
		int beijing = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if ("北京".equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("DISPLAY"))) {
				beijing = i;
			}
		}
		final int city = beijing;
		// The tap is retried on each turn until it has started an activity; peek leaves the intent
		// in place for startedFrom.
		waitUntil(() -> {
			tapRow(grid, city);
			return shadowOf(conn).peekNextStartedActivity() != null;
		});
		ShopsActivity shops = startedFrom(conn);
		assertEquals("北京门店", text(shops, R.id.title_text).getText().toString());
		ListView list = (ListView) shops.findViewById(R.id.shops_listview);
		assertEquals(2, list.getAdapter().getCount());
		tapRow(list, 0);
		// Tapping a store dials it: the intent is ACTION_DIAL with a tel: URI, not one startedFrom
		// could build.
		Intent dial = shadowOf(shops).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertTrue(dial.getData().toString().startsWith("tel:"));
	}

	MyDataAppintActivity myAppointments(MyDataActivityFragmentManage my) {
		click(my, R.id.grzx_wdyy);
		return startedFrom(my);
	}

	@Test
	public void withoutNetworkTheStoresSaySoAndStopLoading() {
		MyDataActivityFragmentManage my = myTab(launchMain());
		// The toast count is taken before going offline, so only toasts raised by the store screen
		// are awaited.
		int toasts = ShadowToast.shownToastCount();
		offline();
		click(my, R.id.grzx_xxmd);
		ConnUsActivity conn = startedFrom(my);
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(conn.getString(R.string.app_net_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		// The loading dialog was shown for the failed request; the wait below requires it to be
		// dismissed afterwards.
		assertTrue(dialogShows("加载中…"));
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void smsLoginFromMyShowsThePhone() {
		MainActivity main = launchMain();
		MyDataActivityFragmentManage my = myTab(main);
		assertEquals("登录", text(my, R.id.title_left).getText().toString());
		click(my, R.id.title_left);
		smsLogin(startedFrom(my), "13911110042");
		assertTrue(loggedIn());
		// After the login screens close, the host is still on tab 2.
		assertEquals(2, main.getTabHost().getCurrentTab());
		MyDataActivityFragmentManage again = backToMy(main);
		// Tab 2 refreshes on resume, so the phone appears only after backToMy.
		waitUntil(() -> "13911110042".equals(text(again, R.id.tv_dlts).getText().toString()));
		assertEquals("退出", text(again, R.id.title_left).getText().toString());
	}

	@Test
	public void passwordLoginClosesBothScreens() {
		MainActivity main = launchMain();
		MyDataActivityFragmentManage my = myTab(main);
		click(my, R.id.title_left);
		RegActivity reg = startedFrom(my);
		click(reg, R.id.reg_user_login);
		// The password screen is asked to return to tab 2; peek leaves the intent for startedFrom.
		assertEquals(2, shadowOf(reg).peekNextStartedActivity().getIntExtra("tab", 0));
		Reg_User_Activity pass = startedFrom(reg);
		text(pass, R.id.reg_login_phone_edittext).setText("13800000000");
		TextView password = text(pass, R.id.reg_login_pass_edittext);
		password.setText("123456");
		assertTrue(pass.findViewById(R.id.reg_login_login_button).isEnabled());
		shadowOf(pass).setCurrentFocus(password);
		click(pass, R.id.reg_login_login_button);
		// Success finishes both the password screen and the SMS screen beneath it.
		waitUntil(() -> pass.isFinishing() && reg.isFinishing());
		// The seed user's id is "1", the same id the post calls in this class use.
		assertEquals("1", Baomu51ApplicationCustomer.getInstance().getSession().getUserCustomer().getId());
		assertEquals(2, main.getTabHost().getCurrentTab());
	}

	@Test
	public void logoutFromMy() {
		loginDemoUser();
		MainActivity main = launchMain();
		MyDataActivityFragmentManage my = myTab(main);
		assertEquals("退出", text(my, R.id.title_left).getText().toString());
		click(my, R.id.title_left);
		// The logout click shows a confirm dialog; its confirm button logs out at once.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(showsText(dialog.getWindow().getDecorView(), "确定退出登录吗？"));
		assertTrue(dialog.findViewById(R.id.back_quding).performClick());
		assertTrue(!loggedIn());
		// Logout moves the host to tab 0, while the tab 2 activity that stays open already shows
		// the logged-out text.
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertEquals("您还没有登录哦", text(my, R.id.tv_dlts).getText().toString());
		assertEquals("登录", text(backToMy(main), R.id.title_left).getText().toString());
	}

	@Test
	public void myPageLoggedInShowsPhoneAndUpdateState() {
		loginDemoUser();
		MyDataActivityFragmentManage my = myTab(launchMain());
		waitUntil(() -> "13800000000".equals(text(my, R.id.tv_dlts).getText().toString()));
		assertEquals("退出", text(my, R.id.title_left).getText().toString());
		assertEquals(View.VISIBLE, my.findViewById(R.id.more_update_tv).getVisibility());
		assertEquals(View.INVISIBLE, my.findViewById(R.id.more_update_old).getVisibility());
	}

	@Test
	public void editProfileIsSavedAndShownAgain() {
		loginDemoUser();
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.layout_xgzl);
		RevampMySelfDate_Activity menu = startedFrom(my);
		click(menu, R.id.layout_xgjbzl);
		RevampJiBenZiLiao_Activity edit = startedFrom(menu);
		// Waits for the profile to load before editing, so the typed values are not overwritten
		// when the load arrives.
		waitUntil(() -> "13800000000".equals(text(edit, R.id.revamap_phone).getText().toString()));
		assertEquals("张丽", text(edit, R.id.revamap_name).getText().toString());
		text(edit, R.id.revamap_name).setText("张先生");
		text(edit, R.id.revamap_jtdz).setText("北京市海淀区1号");
		click(edit, R.id.revamap_men);
		click(edit, R.id.btn_revamap_jbzl);
		waitUntil(edit::isFinishing);
		// dialogShows searches every shown dialog, so this passes once the success dialog has
		// appeared, even if it was dismissed.
		assertTrue(dialogShows("修改成功"));
		// The edit screen is opened again from the same menu, so the values come back through a
		// new load.
		click(menu, R.id.layout_xgjbzl);
		RevampJiBenZiLiao_Activity again = startedFrom(menu);
		waitUntil(() -> "张先生".equals(text(again, R.id.revamap_name).getText().toString()));
		assertEquals("北京市海淀区1号", text(again, R.id.revamap_jtdz).getText().toString());
	}

	@Test
	public void myAppointmentsAskForLoginThenShowNone() {
		MainActivity main = launchMain();
		MyDataActivityFragmentManage my = myTab(main);
		click(my, R.id.grzx_wdyy);
		// Without a login, the appointments row starts the login screen with tab 2.
		assertEquals(2, shadowOf(my).peekNextStartedActivity().getIntExtra("tab", 0));
		smsLogin(startedFrom(my), "13911110047");
		ListView rows = (ListView) myAppointments(backToMy(main)).findViewById(R.id.my_appoint_listview);
		waitUntil(() -> rows.getAdapter() != null);
		// A newly logged-in phone has no appointments, so the list is empty and the empty text
		// shows.
		assertEquals(0, rows.getAdapter().getCount());
		assertEquals("您还没有预约", text((Activity) rows.getContext(), R.id.tv_zwsu).getText().toString());
	}

	@Test
	public void myFavouritesListAndOpenTheAunt() {
		loginDemoUser();
		// Fetched before the favourite is written, to learn the name the list should show.
		Map<String, Object> aunt = AccountBackend.aunt(4);
		// Adds aunt 4 to user 1's favourites in the app's request form.
		post("i_p_shoucangayi", "yonghuid", "1", "ayiid", 4);
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.grzx_wdsc);
		MyCollectActivity collect = startedFrom(my);
		ListView rows = (ListView) collect.findViewById(R.id.my_collect_listview);
		waitUntil(() -> listShows(rows, (String) aunt.get("XINGMING")));
		tapRow(rows, 0);
		Intent detail = shadowOf(collect).getNextStartedActivity();
		assertEquals(AuntDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The tapped row's data reaches the detail screen as an employer extra that contains the
		// name.
		assertTrue(detail.getStringExtra("employer").contains((String) aunt.get("XINGMING")));
	}

	@Test
	public void browsingHistoryNewestFirst() {
		loginDemoUser();
		// Two detail fetches as the logged-in user record two visits, aunt 2 and then aunt 3, so
		// aunt 3 is the newest.
		AccountBackend.aunt(2);
		String newest = (String) AccountBackend.aunt(3).get("XINGMING");
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.grzx_wllday);
		MyLiuLanLiShi_Activity history = startedFrom(my);
		ListView rows = (ListView) history.findViewById(R.id.my_liulan_listview);
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2);
		assertTrue(showsText(rows.getAdapter().getView(0, null, rows), newest));
		assertEquals("浏览历史", text(history, R.id.title_text).getText().toString());
	}

	@Test
	public void changePasswordThenItLogsIn() throws Exception {
		loginDemoUser();
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.layout_xgzl);
		RevampMySelfDate_Activity menu = startedFrom(my);
		click(menu, R.id.layout_xggrmm);
		RevampPassWord_Activity edit = startedFrom(menu);
		text(edit, R.id.edt_old_password).setText("123456");
		text(edit, R.id.edt_new_password).setText("abcdef");
		text(edit, R.id.edt_new_password_again).setText("abcdef");
		click(edit, R.id.btn_revamp_password);
		waitUntil(edit::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The finally block sets the password back to 123456, so later tests in the class can
		// still log the seed user in.
		try {
			assertEquals(0, AccountBackend.passwordLogin("13800000000", "abcdef"));
		} finally {
			post("changepassword", "id", "1", "jiumima", "abcdef", "xinmima", "123456");
		}
	}

	@Test
	public void nannyPreferencesSavedAndShownAgain() {
		loginDemoUser();
		// Resets the preferences to a known type with empty price and note before the screen loads
		// them.
		post("i_p_xiugaiziliao", "id", "1", "xuqiuleixing", "住家保姆", "xuqiujiawei", "", "xuqiubeizhu", "");
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.layout_xgzl);
		RevampMySelfDate_Activity menu = startedFrom(my);
		click(menu, R.id.layout_xgbmxq);
		Revampbaomuxuqu_Activity edit = startedFrom(menu);
		// Also waits for TYPE_LIST2, so the type picker has rows to tap.
		waitUntil(() -> "住家保姆".equals(text(edit, R.id.xuqiu_type).getText().toString()) && InnerData.TYPE_LIST2 != null);
		click(edit, R.id.xuqiu_type_layout);
		// Taps row 2 of the type picker; the final check reads the same index of TYPE_LIST2.
		tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.citys_and_shops_listview), 2);
		click(edit, R.id.xuqiu_jiawei_layout);
		// Taps row 5 of the price picker, checked at the end against index 5 of SALARY_LEVEL_LIST.
		tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.citys_and_shops_listview), 5);
		text(edit, R.id.xuqiu_beizhu).setText("会做饭");
		click(edit, R.id.btn_xuqiu_save);
		waitUntil(edit::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		click(menu, R.id.layout_xgbmxq);
		Revampbaomuxuqu_Activity again = startedFrom(menu);
		waitUntil(() -> "会做饭".equals(text(again, R.id.xuqiu_beizhu).getText().toString()));
		// Expected values come from the loaded lists, so the check holds whatever labels the
		// server sends.
		assertEquals(InnerData.TYPE_LIST2.get(2).getValue(), text(again, R.id.xuqiu_type).getText().toString());
		assertEquals(InnerData.SALARY_LEVEL_LIST.get(5).getValue(), text(again, R.id.xuqiu_jiawei).getText().toString());
	}

	@Test
	public void updateCheckFromMySaysUpToDateOnce() throws InterruptedException {
		MainActivity main = launchMain();
		MyDataActivityFragmentManage my = myTab(main);
		click(my, R.id.grzx_gengxin);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NewVisonDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(dialogShows("已经是最新版本"));
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.new_vison_ok).performClick());
		// back on 我的 later, its own version check does not answer the finished manual one again
		backToMy(main);
		// letWorkersEnd is called here so the resumed tab's check thread finishes; idle then runs
		// what it posted before the dialogs are counted.
		letWorkersEnd();
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one version dialog may appear over the whole test.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NewVisonDialog).count());
	}

	@Test
	public void aboutUsFromMy() {
		MyDataActivityFragmentManage my = myTab(launchMain());
		click(my, R.id.grzx_gywm);
		AboutUsActivity about = startedFrom(my);
		assertEquals("当前版本：1.0", text(about, R.id.about_us_version).getText().toString());
		// The content arrives from a load, so the test waits for text instead of reading it at
		// once.
		waitUntil(() -> text(about, R.id.about_us_content).length() > 0);
	}
}
