/*
 * Exercises the jobs of the 更多 tab as a user would, from its notification switches and cache size
 * to the pages and dialogs its rows open. Where the screen mirrors server data, the test reads the
 * demo user's switch states directly over HTTP with serverSwitches and compares. openMore logs in
 * first when asked, launches MainActivity and keeps it in main so later tabs can be opened from
 * the same launch. click idles the main looper after every tap, so effects posted by a listener
 * are visible on the next line.
 */
package com.zenrolia.android.worker.func.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.AboutUsActivity;
import com.zenrolia.android.worker.func.activity.Advise_Retroaction_Activity;
import com.zenrolia.android.worker.func.activity.AttentionWXActivity;
import com.zenrolia.android.worker.func.activity.CommonProblem_Activity;
import com.zenrolia.android.worker.func.activity.OpenShare;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.ClearHuanCun_Dialog;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.main.MoreActivity;
import com.zenrolia.yuesao.android.R;

import org.afinal.simplecache.ACache;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** The jobs of the 更多 tab and the rules they rest on. */
public class MoreJobsTest extends JobTestBase {
	/**
	 * These switches are indexed 0 to 2 in the same order as KAIGUAN1 to KAIGUAN3 in
	 * serverSwitches, which is how matches pairs each switch with its server value.
	 */
	private static final int[] SWITCHES = {R.id.more_work_hour_notification_set,
			R.id.more_sysytem_notification_set, R.id.more_activity_notification_set};

	/**
	 * Set by openMore and reused when a test opens another tab of the same launch.
	 */
	private MainActivity main;

	private MoreActivity openMore(boolean login) {
		// The login happens before the launch, so the tab loads as the logged-in user from the
		// start.
		if (login) {
			loginDemoUser();
		}
		main = launchMain();
		return openTab(main, 5);
	}

	private static void click(View v) {
		// performClick returns true only when a click listener ran, so a row without one fails
		// here. Idling then runs whatever that listener posted.
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ToggleButton toggle(Activity a, int i) {
		return (ToggleButton) a.findViewById(SWITCHES[i]);
	}

	/** KAIGUAN1-3 of the demo user as the server keeps them. */
	private static int[] serverSwitches() throws Exception {
		// The JSON argument with id 1 is sent URL-encoded in the data query parameter.
		String data = URLEncoder.encode("{\"id\":\"1\"}", "UTF-8");
		HttpURLConnection c = (HttpURLConnection) new URL(server.url()
				+ "/wcfyonghu/appdatacustomer.svc/i_g_kaiguanzhuangtai?data=" + data).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() return the whole body. Only the first row of dataInfo
			// is read, and a missing key throws a JSONException.
			JSONObject row = new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("dataInfo").getJSONObject(0);
			return new int[] {row.getInt("KAIGUAN1"), row.getInt("KAIGUAN2"), row.getInt("KAIGUAN3")};
		}
	}

	private static boolean matches(Activity more, int[] server) {
		for (int i = 0; i < 3; i++) {
			// A switch matches when it is checked exactly when its server value is 1; any other
			// value counts as off.
			if (toggle(more, i).isChecked() != (server[i] == 1)) {
				return false;
			}
		}
		return true;
	}

	private static void resume(Activity a) {
		// Pausing and resuming runs onResume again, which is how the tests make the screen
		// recompute values such as the cache size.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsPageLoadsTheSwitchesOfTheLoggedInUser() throws Exception {
		final MoreActivity more = openMore(true);
		final int[] server = serverSwitches();
		// Any checked switch shows that loading has finished, which assumes the demo user has at
		// least one switch on. The shown states must then equal the server's, with all three
		// switches enabled.
		waitUntil(() -> toggle(more, 0).isChecked() || toggle(more, 1).isChecked() || toggle(more, 2).isChecked());
		assertTrue(matches(more, server));
		for (int i = 0; i < 3; i++) {
			assertTrue(toggle(more, i).isEnabled());
		}
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_out_login).getVisibility());
		assertEquals("更多", text(more, R.id.title_text));
		assertTrue(text(more, R.id.hc_size).endsWith("B"));
	}

	@Test
	public void aSwitchStaysAsTappedAndLoadsThatWayNextTime() throws Exception {
		MoreActivity more = openMore(true);
		// The test waits for switch 1 to show checked, which assumes it starts on. The tap turns
		// it off at once on screen, and the server is then polled until it stores 0, with read
		// errors counted as not yet.
		waitUntil(() -> toggle(more, 1).isChecked());
		click(toggle(more, 1));
		assertFalse(toggle(more, 1).isChecked());
		waitUntil(() -> {
			try {
				return serverSwitches()[1] == 0;
			} catch (Exception e) {
				return false;
			}
		});
		// A fresh open of the tab must load the stored 0, and switch 0 being checked marks that
		// loading finished. Tapping again and waiting for 1 leaves the server as the test found
		// it.
		MoreActivity again = openTab(main, 5);
		waitUntil(() -> toggle(again, 0).isChecked());
		assertFalse(toggle(again, 1).isChecked());
		click(toggle(again, 1));
		waitUntil(() -> {
			try {
				return serverSwitches()[1] == 1;
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void versionUpdateSaysTheAppIsCurrent() {
		MoreActivity more = openMore(false);
		click(more.findViewById(R.id.more_version_updating_layout));
		// The version dialog may appear only after a reply, so the test waits until one is
		// showing.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		TextView msg = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.new_vison_text);
		assertEquals("已经是最新版本", msg.getText().toString());
	}

	@Test
	public void clearingTheCacheShowsZero() throws Exception {
		MoreActivity more = openMore(false);
		// 3000 zero bytes in the cache directory make sure the size is not 0KB before clearing.
		try (FileOutputStream out = new FileOutputStream(new File(more.getCacheDir(), "filler.bin"))) {
			out.write(new byte[3000]);
		}
		resume(more);
		String size = text(more, R.id.hc_size);
		assertFalse("0KB".equals(size));
		click(more.findViewById(R.id.more_qchc_layout));
		ClearHuanCun_Dialog dialog = startedFrom(more);
		// The size shown on the row is passed to ClearHuanCun_Dialog in the hcsize extra and
		// repeated in its question.
		assertEquals(size, dialog.getIntent().getStringExtra("hcsize"));
		assertEquals("确定清除缓存（" + size + "）吗？", text(dialog, R.id.clear_hc_text));
		click(dialog.findViewById(R.id.clear_hc_queding));
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isFinishing());
		resume(more);
		// After confirming, the dialog finishes and the next resume recomputes the size as 0KB.
		assertEquals("0KB", text(more, R.id.hc_size));
	}

	@Test
	public void feedbackIsSentAndTheScreenCloses() {
		MoreActivity more = openMore(true);
		click(more.findViewById(R.id.more_advise_retroaction_layout));
		Advise_Retroaction_Activity advise = startedFrom(more);
		assertEquals("意见反馈", text(advise, R.id.title_text));
		click(advise.findViewById(R.id.btn_advise_submit));
		// Submitting an empty opinion shows the inline error. Once opinion and contact are filled,
		// the screen finishes only after the submission completes, so the test waits before
		// reading the toast.
		assertEquals("请输入您的意见", text(advise, R.id.toast_error));
		assertEquals(View.VISIBLE, advise.findViewById(R.id.toast_error).getVisibility());
		((EditText) advise.findViewById(R.id.edittext_advise)).setText("希望增加夜间服务");
		((EditText) advise.findViewById(R.id.edittext_advise_contact)).setText("13800000000");
		click(advise.findViewById(R.id.btn_advise_submit));
		waitUntil(advise::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutUsShowsTheVersionAndText() {
		MoreActivity more = openMore(false);
		click(more.findViewById(R.id.more_about_us_layout));
		AboutUsActivity about = startedFrom(more);
		// The about text arrives asynchronously, and the version label only has to contain 1.0.
		waitUntil(() -> text(about, R.id.about_us_content).length() > 0);
		assertTrue(text(about, R.id.about_us_version).contains("1.0"));
	}

	@Test
	public void followOnWeChatShowsTheAccount() {
		MoreActivity more = openMore(false);
		click(more.findViewById(R.id.more_attention_wx_layout));
		AttentionWXActivity wx = startedFrom(more);
		assertEquals(more.getString(R.string.attention_wx_text), text(wx, R.id.attention_wx_text));
		assertNotNull(((android.widget.ImageView) wx.findViewById(R.id.attention_wx_img)).getDrawable());
	}

	@Test
	public void shareOpensTheChooserWithTheShareText() {
		MoreActivity more = openMore(false);
		click(more.findViewById(R.id.more_share_layout));
		OpenShare share = startedFrom(more);
		// OpenShare starts a chooser whose wrapped EXTRA_INTENT carries share_text as EXTRA_TEXT.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(more.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void commonProblemsShowTheFaq() {
		MoreActivity more = openMore(false);
		click(more.findViewById(R.id.more_cjwt_layout));
		CommonProblem_Activity faq = startedFrom(more);
		assertEquals(more.getString(R.string.common_problem_text), text(faq, R.id.common_problem_text));
	}

	@Test
	public void callCustomerServiceDialsTheHotline() {
		MoreActivity more = openMore(false);
		click(more.findViewById(R.id.more_lxkf_layout));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Confirming in the hotline dialog dismisses it and starts ACTION_DIAL, which opens the
		// dialer without placing a call.
		click(dialog.findViewById(R.id.morelxkf_boda));
		assertFalse(dialog.isShowing());
		Intent dial = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	@Test
	public void logOutFromMoreReturnsToTabZero() {
		MoreActivity more = openMore(true);
		Activity my = openTab(main, 2);
		// Tab 2 is opened first and the test waits for the user's number there, which proves the
		// login took effect before logging out.
		waitUntil(() -> "13800000000".equals(text(my, R.id.tv_dlts)));
		openTab(main, 5);
		click(more.findViewById(R.id.more_out_login));
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog.findViewById(R.id.back_quding));
		assertFalse(dialog.isShowing());
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		// Logout counts as done when the session, its customer or that customer's id is null.
		assertTrue(session == null || session.getUserCustomer() == null || session.getUserCustomer().getId() == null);
		// After logout the tab host is back on tab 0 and the switches on the same MoreActivity are
		// disabled. Tab 2 then shows the logged-out text and a login button.
		assertEquals(0, main.getTabHost().getCurrentTab());
		for (int i = 0; i < 3; i++) {
			assertFalse(toggle(more, i).isEnabled());
		}
		openTab(main, 2);
		assertEquals("您还没有登录哦", text(my, R.id.tv_dlts));
		assertEquals("登录", text(my, R.id.title_left));
	}

	// ---- rules ----

	@Test
	public void loggedOutTheSwitchesAreDisabledAndLogoutIsHidden() {
		// Logged out, the switches are disabled and the logout row is GONE, so it takes no space.
		MoreActivity more = openMore(false);
		for (int i = 0; i < 3; i++) {
			assertFalse(toggle(more, i).isEnabled());
		}
		assertEquals(View.GONE, more.findViewById(R.id.more_out_login).getVisibility());
	}

	@Test
	public void anEmptyCacheShowsZeroAndOnlyANote() {
		MoreActivity more = openMore(false);
		// The test waits for the app's own jichu_data entry first, so that write cannot land after
		// the clear and make the size non-zero again.
		waitUntil(() -> ACache.get(more).getAsString("jichu_data") != null);
		ACache.clearAllCache(more);
		resume(more);
		assertEquals("0KB", text(more, R.id.hc_size));
		click(more.findViewById(R.id.more_qchc_layout));
		// With an empty cache no confirmation activity starts. A note dialog shows instead and
		// closes by itself within 3 seconds of looper time.
		assertNull(shadowOf(more).getNextStartedActivity());
		Dialog note = ShadowDialog.getLatestDialog();
		assertTrue(note.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertFalse(note.isShowing());
	}
}
