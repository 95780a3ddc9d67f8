/*
 * Checks the rules behind the account screens: phone and code checks with the 60 s resend
 * countdown, the password login's enable rule and its wrong-password path, logout confirm and
 * cancel, the password-change checks, and the login gate on profile rows. Errors are read from
 * each screen's toast_error view. Local checks are asserted right after the click, while checks
 * that need the server are awaited with waitUntil.
 */
package com.zenrolia.android.worker.func.account;

import static com.zenrolia.android.worker.func.account.AccountJobsTest.click;
import static com.zenrolia.android.worker.func.account.AccountJobsTest.loggedIn;
import static com.zenrolia.android.worker.func.account.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.RegActivity;
import com.zenrolia.android.worker.func.activity.Reg_User_Activity;
import com.zenrolia.android.worker.func.activity.RevampMySelfDate_Activity;
import com.zenrolia.android.worker.func.activity.RevampPassWord_Activity;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.main.MyDataActivityFragmentManage;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.yuesao.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The rules under the account jobs: SMS code checks and countdown, login and logout, password and profile checks. */
public class AccountRulesTest extends JobTestBase {

	private static String error(android.app.Activity a) {
		// Each screen shows its check failures as text in a view with id toast_error.
		return text(a, R.id.toast_error).getText().toString();
	}

	private MyDataActivityFragmentManage my() {
		return openTab(launchMain(), 2);
	}

	@Test
	public void smsCodeChecksAndCountdown() {
		MyDataActivityFragmentManage my = my();
		click(my, R.id.title_left);
		RegActivity reg = startedFrom(my);
		Button send = (Button) reg.findViewById(R.id.reg_getpass_button);
		text(reg, R.id.reg_phone_edittext).setText("12345");
		// A bad phone is rejected before any request, so the error is there right after the click
		// and the button stays enabled.
		send.performClick();
		assertEquals("您输入的手机号格式不正确", error(reg));
		click(reg, R.id.reg_login_button);
		assertEquals("您输入的手机号格式不正确", error(reg));
		assertTrue(send.isEnabled());

		String phone = "13911119001";
		text(reg, R.id.reg_phone_edittext).setText(phone);
		click(reg, R.id.reg_login_button);
		// With a valid phone but no code, the empty-code check fires before any request.
		assertEquals("您输入的验证码为空", error(reg));

		send.performClick();
		// Sending disables the button and starts the countdown at 60 s.
		assertFalse(send.isEnabled());
		assertEquals("(60秒)发送", send.getText().toString());
		waitUntil(() -> "发送成功".equals(error(reg)));
		String code = server.lastCode(phone);
		assertEquals(6, code.length());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// A tap 30 s into the countdown leaves the button disabled, and, as the last check of this
		// block shows, makes no new code.
		send.performClick();
		assertFalse(send.isEnabled());
		// 31 more seconds bring the total to 61 s, past the 60 s countdown, so the button is
		// enabled again with its first label.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertTrue(send.isEnabled());
		assertEquals("获取验证码", send.getText().toString());
		assertEquals(code, server.lastCode(phone));

		// The typed code always differs from the real one: 000000, or 111111 when the real code is
		// 000000.
		text(reg, R.id.reg_yzm_edittext).setText(code.equals("000000") ? "111111" : "000000");
		click(reg, R.id.reg_login_button);
		waitUntil(() -> "验证码错误".equals(error(reg)));
		assertFalse(loggedIn());
		assertFalse(reg.isFinishing());
	}

	@Test
	public void passwordLoginRejectsThenSavesTheSession() {
		MyDataActivityFragmentManage my = my();
		click(my, R.id.title_left);
		RegActivity reg = startedFrom(my);
		click(reg, R.id.reg_user_login);
		Reg_User_Activity pass = startedFrom(reg);
		text(pass, R.id.reg_login_phone_edittext).setText("13800000000");
		text(pass, R.id.reg_login_pass_edittext).setText("12345");
		// A 5-character password keeps the login button disabled.
		assertFalse(pass.findViewById(R.id.reg_login_login_button).isEnabled());
		// A 6-character password that is wrong enables the button and is then rejected by the
		// server.
		text(pass, R.id.reg_login_pass_edittext).setText("654321");
		shadowOf(pass).setCurrentFocus(pass.findViewById(R.id.reg_login_pass_edittext));
		click(pass, R.id.reg_login_login_button);
		waitUntil(() -> "手机号或密码错误".equals(error(pass)));
		assertFalse(loggedIn());
		assertFalse(pass.isFinishing());

		text(pass, R.id.reg_login_pass_edittext).setText("123456");
		click(pass, R.id.reg_login_login_button);
		waitUntil(pass::isFinishing);
		Session saved = SessionService.loadSession(Baomu51ApplicationCustomer.getInstance());
		assertEquals("1", saved.getUserCustomer().getId());
		// The stored session carries a city as well as the user.
		assertTrue(saved.getBaiduCity() != null);
	}

	@Test
	public void logoutAsksFirstAndKeepsTheCity() {
		loginDemoUser();
		MyDataActivityFragmentManage my = my();
		click(my, R.id.title_left);
		// Cancel closes the dialog and keeps the login.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.back_quxiao).performClick());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(loggedIn());
		String city = Baomu51ApplicationCustomer.getInstance().getSession().getBaiduCity();
		click(my, R.id.title_left);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.back_quding).performClick());
		assertFalse(loggedIn());
		// Logout keeps the session's city; the stored session either has no user or is absent.
		assertEquals(city, Baomu51ApplicationCustomer.getInstance().getSession().getBaiduCity());
		Session saved = SessionService.loadSession(Baomu51ApplicationCustomer.getInstance());
		assertTrue(saved == null || saved.getUserCustomer() == null);
	}

	@Test
	public void passwordChangeChecks() {
		loginDemoUser();
		MyDataActivityFragmentManage my = my();
		click(my, R.id.layout_xgzl);
		RevampMySelfDate_Activity menu = startedFrom(my);
		click(menu, R.id.layout_xggrmm);
		RevampPassWord_Activity edit = startedFrom(menu);
		text(edit, R.id.edt_old_password).setText("999999");
		// Length is checked first: "abc" is under 6 characters, so that error shows even though
		// the old password is wrong.
		text(edit, R.id.edt_new_password).setText("abc");
		text(edit, R.id.edt_new_password_again).setText("abc");
		click(edit, R.id.btn_revamp_password);
		assertEquals("新密码至少6位", error(edit));
		// Now the two fields hold "abcdef" and "abcdefg": long enough, but unequal.
		text(edit, R.id.edt_new_password_again).setText("abcdefg");
		text(edit, R.id.edt_new_password).setText("abcdef");
		click(edit, R.id.btn_revamp_password);
		assertEquals("两次输入的密码不一致", error(edit));
		text(edit, R.id.edt_new_password_again).setText("abcdef");
		click(edit, R.id.btn_revamp_password);
		// Only the old-password check needs the server, so only it is awaited.
		waitUntil(() -> "原密码错误".equals(error(edit)));
		assertFalse(edit.isFinishing());
	}

	@Test
	public void profileRowsNeedALogin() {
		MyDataActivityFragmentManage my = my();
		// While logged out, each row starts the login screen with tab 2 and nothing more; the
		// second getNextStartedActivity call proves one start per click.
		for (int row : new int[] { R.id.layout_xgzl, R.id.grzx_wdsc, R.id.grzx_wllday }) {
			click(my, row);
			Intent next = shadowOf(my).getNextStartedActivity();
			assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(2, next.getIntExtra("tab", 0));
			assertNull(shadowOf(my).getNextStartedActivity());
		}
	}
}
