/*
 * Drives the 首页 booking forms and the wage calculator through Robolectric as a user would,
 * asserting each validation message in the order the forms check them. Every test runs under a
 * default time zone chosen so the local hour is 10. Each test also clears the static
 * HomeActivity.queryCondition before and after, because a static field outlives a single activity.
 * Booking forms are reached through open, which goes from the launcher to tab 3, waits for the
 * button to be enabled and returns the activity the click started. The reading, date and wheel
 * helpers come from HomeSupport.
 */
package com.zenrolia.android.worker.func.home;

import static com.zenrolia.android.worker.func.home.HomeSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.Appointment_Hour_WorkerActivity;
import com.zenrolia.android.worker.func.activity.Appointment_YuYue_HuGongActivity;
import com.zenrolia.android.worker.func.activity.GongZiJiSuanQi_Activity;
import com.zenrolia.android.worker.func.activity.RegActivity;
import com.zenrolia.android.worker.func.activity.ZhiFuActivity;
import com.zenrolia.android.worker.func.main.HomeActivity;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.yuesao.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The rules under the 首页 bookings and the wage calculator. The clock's zone is chosen so that it
 * is 10 o'clock locally, which makes the hourly worker's same-day checks deterministic.
 */
public class HomeRulesTest extends JobTestBase {
	/**
	 * The default zone found before the test, put back in restoreZone so the shifted zone never
	 * reaches later tests.
	 */
	private TimeZone zone;

	@Before
	public void tenOClock() {
		// A static field keeps its value from one test to the next, so it is reset both before and
		// after each test.
		HomeActivity.queryCondition = null;
		zone = TimeZone.getDefault();
		// This is the whole-hour offset that turns the current UTC hour into 10, kept in 0..23 by
		// the double modulo. For UTC hour 3 it gives (10 - 3) % 24 = 7. For UTC hour 20 it gives
		// (-10 % 24 + 24) % 24 = 14.
		int offset = ((10 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24 + 24) % 24;
		// Offsets above 12 are taken as negative so the ID stays within a real GMT range. An
		// offset of 14 becomes -10 and reads GMT-10:00, while 7 reads GMT+07:00 through the sign
		// and zero padding of %+03d.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
		// Guards the premise of every time check below; it fails if the UTC hour changed between
		// the two Calendar reads.
		assertEquals(10, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
		HomeActivity.queryCondition = null;
	}

	/** Launcher → 首页 → the given booking button. */
	private <T extends Activity> T open(int button, boolean loggedIn) {
		// The test waits for the button to be enabled before any login or click. When loggedIn is
		// true, the demo user logs in only after the 首页 tab is already open, and startedFrom
		// returns the activity the click launched.
		MainActivity main = launchMain();
		HomeActivity home = openTab(main, 3);
		waitUntil(() -> home.findViewById(button).isEnabled());
		if (loggedIn) {
			loginDemoUser();
		}
		home.findViewById(button).performClick();
		return startedFrom(home);
	}

	/**
	 * Reads the inline error view that the booking forms and the calculator fill with their
	 * validation messages.
	 */
	private static String error(Activity a) {
		return text(a, R.id.toast_error);
	}

	/**
	 * Opens the time popup, turns its wheels and confirms with tv_ok. When the chosen time is
	 * rejected the popup stays open, so callers dismiss it with tv_cancel before choosing again.
	 */
	private static void chooseTime(Activity form, int plusDays, int hour) {
		form.findViewById(R.id.apppintment_hour_worker_time_chose).performClick();
		turnWheels(plusDays, hour);
		latestPopup().getContentView().findViewById(R.id.tv_ok).performClick();
	}

	@Test
	public void hourlyWorkerTimeChecks() {
		Appointment_Hour_WorkerActivity form = open(R.id.hour_worker, true);
		((EditText) form.findViewById(R.id.appointment_hour_work_adress)).setText("朝阳区建国路1号");
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		// With an address entered but no time chosen, the empty-time check is the one reported.
		assertEquals("预约时间为空", error(form));

		chooseTime(form, 0, 9);
		// With the clock at 10:xx, 9:00 today is in the past. The toast appears, the popup stays
		// showing and no time is written to the form.
		assertEquals("不能选择过去的时间\n        请重新选择", ShadowToast.getTextOfLatestToast());
		assertTrue(latestPopup().isShowing());
		assertEquals("", text(form, R.id.tv_show_hoursworktime));
		latestPopup().getContentView().findViewById(R.id.tv_cancel).performClick();

		chooseTime(form, 0, 11);
		// 11:00 passes the popup's past-time check and is shown as yyyy-MM-dd HH:mm. Submitting
		// still fails because 11:00 is not at least 2 hours after 10:xx.
		assertEquals(day(0) + " 11:00", text(form, R.id.tv_show_hoursworktime));
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		assertEquals("预约时间必须是当前时间2小时后", error(form));

		// 12:00 today passes both checks at this clock, so the logged-in user goes on to
		// ZhiFuActivity. That activity starts asynchronously, hence the wait.
		chooseTime(form, 0, 12);
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		assertEquals(ZhiFuActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hourlyWorkerHoursStayBetweenTwoAndTen() {
		Appointment_Hour_WorkerActivity form = open(R.id.hour_worker, false);
		ImageView less = (ImageView) form.findViewById(R.id.appointment_hour_worker_time_delete);
		ImageView more = (ImageView) form.findViewById(R.id.appointment_hour_worker_time_add);
		// A tap on less does not take the count below 2, and the less icon then shows y_subtract.
		less.performClick();
		assertEquals("2小时", text(form, R.id.appointment_hour_worker_timelong));
		assertEquals(R.drawable.y_subtract, shadowOf(less.getDrawable()).getCreatedFromResId());
		// Nine taps from 2 would reach 11, but the count stops at 10 and the more icon shows
		// y_add; one tap on less then gives 9.
		for (int i = 0; i < 9; i++) {
			more.performClick();
		}
		assertEquals("10小时", text(form, R.id.appointment_hour_worker_timelong));
		assertEquals(R.drawable.y_add, shadowOf(more.getDrawable()).getCreatedFromResId());
		less.performClick();
		assertEquals("9小时", text(form, R.id.appointment_hour_worker_timelong));
	}

	@Test
	public void hourlyWorkerAddressComesBeforeLogin() {
		Appointment_Hour_WorkerActivity form = open(R.id.hour_worker, false);
		// Logged out, the address check still comes first. With no address the form shows the
		// address error and starts nothing; with an address it sends the user to RegActivity
		// instead of to payment.
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		assertEquals("请输入详细地址", error(form));
		assertNull(shadowOf(form).getNextStartedActivity());
		((EditText) form.findViewById(R.id.appointment_hour_work_adress)).setText("朝阳区建国路1号");
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void carerChecksDayAddressLoginAndDays() {
		Appointment_YuYue_HuGongActivity form = open(R.id.hour_hugong, false);
		// The carer form starts at 7 days. Seven taps on delete stop at 1, not at 0.
		assertEquals("7天", text(form, R.id.hugong_days));
		for (int i = 0; i < 7; i++) {
			form.findViewById(R.id.hugong_days_delete).performClick();
		}
		assertEquals("1天", text(form, R.id.hugong_days));
		// The checks run in a fixed order: no date, then a past date (yesterday), then no address,
		// and last the logged-out redirect to RegActivity.
		form.findViewById(R.id.hugong_appoint).performClick();
		assertEquals("请选择服务日期", error(form));
		pickDay(form, R.id.hugong_time_chose, -1);
		form.findViewById(R.id.hugong_appoint).performClick();
		assertEquals("服务日期不能为过去时间", error(form));
		pickDay(form, R.id.hugong_time_chose, 1);
		form.findViewById(R.id.hugong_appoint).performClick();
		assertEquals("请输入详细地址", error(form));
		((EditText) form.findViewById(R.id.hugong_adress)).setText("海淀区中关村1号");
		form.findViewById(R.id.hugong_appoint).performClick();
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void scanToPayWagesAsksForLoginFirst() {
		// Logged out, the scan-to-pay row goes straight to RegActivity without opening any other
		// page.
		HomeActivity home = openTab(launchMain(), 3);
		home.findViewById(R.id.home_layout_saomiaofagongzi).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void wageCalculation() {
		MainActivity main = launchMain();
		HomeActivity home = openTab(main, 3);
		home.findViewById(R.id.home_layout_bmgongzijishuqi).performClick();
		GongZiJiSuanQi_Activity calc = startedFrom(home);
		calc.findViewById(R.id.btn_gzjsq).performClick();
		// With no monthly wage, the wage error comes before any date check. After entering 3000
		// and only a start date, the date error follows.
		assertEquals("请输入月工资", error(calc));
		((EditText) calc.findViewById(R.id.gzjsq_yuegongzi)).setText("3000");
		pickDay(calc, R.id.gzjsq_start_layout, 0);
		calc.findViewById(R.id.btn_gzjsq).performClick();
		assertEquals("请选择日期", error(calc));

		// An end date one day before the start is rejected; the message may arrive later, so the
		// test polls for it.
		pickDay(calc, R.id.gzjsq_end_layout, -1);
		calc.findViewById(R.id.btn_gzjsq).performClick();
		waitUntil(() -> error(calc).equals("结束日期不能早于开始日期"));

		pickDay(calc, R.id.gzjsq_end_layout, 0);
		calc.findViewById(R.id.btn_gzjsq).performClick();
		waitUntil(() -> text(calc, R.id.gzjsq_result).length() > 0);
		// Start and end on the same day count as 1 day. Both results agree with a daily rate of
		// 3000 / 26 = 115.38 rounded to cents. Today to today + 25 makes 26 days, which pay the
		// full 3000, shown without decimals.
		assertEquals("共1天，应付工资115.38元", text(calc, R.id.gzjsq_result));

		pickDay(calc, R.id.gzjsq_end_layout, 25);
		calc.findViewById(R.id.btn_gzjsq).performClick();
		waitUntil(() -> text(calc, R.id.gzjsq_result).startsWith("共26天"));
		assertEquals("共26天，应付工资3000元", text(calc, R.id.gzjsq_result));
	}
}
