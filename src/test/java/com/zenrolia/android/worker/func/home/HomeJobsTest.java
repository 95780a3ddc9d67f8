/*
 * Drives the 首页 tab end to end from the launcher under Robolectric, using the helpers of
 * JobTestBase and HomeSupport. Each test gets a new home screen from home(), which waits until the
 * category data has enabled the booking buttons, then taps views and follows the activities they
 * start. HomeActivity.queryCondition is static, and it is reset before and after every test so
 * that one test's city or type choice cannot carry into the next; the PayTask result is reset as
 * well. The booking tests chain hourlyForm and bookHourlyWorker, so the form is filled, sent and
 * handed on to the payment screen.
 */
package com.zenrolia.android.worker.func.home;

import static com.zenrolia.android.worker.func.home.HomeSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.Appointment_Hour_WorkerActivity;
import com.zenrolia.android.worker.func.activity.Appointment_YuYue_HuGongActivity;
import com.zenrolia.android.worker.func.activity.BiaoQianSouSuo_Activity;
import com.zenrolia.android.worker.func.activity.GongZiJiSuanQi_Activity;
import com.zenrolia.android.worker.func.activity.OpenShare;
import com.zenrolia.android.worker.func.activity.SearchAuntActivity;
import com.zenrolia.android.worker.func.activity.ZhiFuActivity;
import com.zenrolia.android.worker.func.main.HomeActivity;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.yuesao.android.R;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs that start on the 首页 tab (tag 3), each from the launcher. The scanner, the number search, paying
 * wages by scanning and the 标签搜索 tile run on through the tag and scan screens and are tested there (tags.TagsJobsTest).
 */
public class HomeJobsTest extends JobTestBase {

	@Before
	public void freshHome() {
		// Clearing the static condition makes the home screen start from its defaults.
		HomeActivity.queryCondition = null;
	}

	@After
	public void unpaid() {
		// Clears the result that payTheHourlyOrder sets on PayTask, so later payments are not
		// affected.
		PayTask.setTestResultStatus(null);
		HomeActivity.queryCondition = null;
	}

	/** Launcher → 首页, once its categories are applied (the booking buttons are enabled then). */
	private HomeActivity home() {
		MainActivity main = launchMain();
		HomeActivity home = openTab(main, 3);
		// The booking buttons are enabled only once the categories are in, so the city text and
		// tiles read below are filled by then.
		waitUntil(() -> home.findViewById(R.id.hour_worker).isEnabled());
		return home;
	}

	@Test
	public void callCustomerServiceFromHome() {
		HomeActivity home = home();
		// The first dialog is closed through morelxkf_quxiao without starting anything; a second
		// tap opens a new dialog, and its morelxkf_boda button starts the dial intent.
		home.findViewById(R.id.home_title_phone).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.morelxkf_quxiao).performClick();
		assertFalse(dialog.isShowing());
		home.findViewById(R.id.home_title_phone).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.morelxkf_boda).performClick();
		Intent dial = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getData().toString());
	}

	@Test
	public void homePageBannerTilesAndCity() {
		HomeActivity home = home();
		assertEquals("北京", text(home, R.id.home_city_text));
		ViewGroup tiles = (ViewGroup) home.findViewById(R.id.linearLayout1);
		// The tile area has two rows, and the second row holds three tiles.
		assertEquals(2, tiles.getChildCount());
		assertEquals(3, ((ViewGroup) tiles.getChildAt(1)).getChildCount());
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.travle_dotContainer);
		assertEquals(3, dots.getChildCount());
		ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_acc_manager)).getChildAt(0);
		// The banner starts at item 1 and advances by one after 5 seconds of main-looper time; the
		// dot at index 2 then shows the selected drawable.
		assertEquals(1, banner.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(2, banner.getCurrentItem());
		assertEquals(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomout_prj_center_normal,
				shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
		// Clicking the first page opens its link through ACTION_VIEW.
		View page = banner.getChildAt(0);
		page.performClick();
		Intent link = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().startsWith("http://m.homecare.example/huodong"));
	}

	@Test
	public void searchFromTile() {
		HomeActivity home = home();
		ViewGroup firstRow = (ViewGroup) ((ViewGroup) home.findViewById(R.id.linearLayout1)).getChildAt(0);
		// The third tile of the first row sets type code 3, which BackendContractTest shows as
		// 3:月嫂.
		firstRow.getChildAt(2).performClick();
		assertEquals("3", MainActivity.queryCondition.getLeixing().getCode());
		SearchAuntActivity search = startedFrom(home);
		ListView list = (ListView) search.findViewById(R.id.searchEmployerListView);
		// The adapter's count includes header and footer views, so the rows have loaded only once
		// the count exceeds them.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		int rows = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object row = list.getAdapter().getItem(i);
			// Only Map items are data rows, and the other items are skipped; every data row must
			// be 月嫂.
			if (row instanceof Map) {
				assertEquals("月嫂", ((Map<?, ?>) row).get("LEIXING"));
				rows++;
			}
		}
		assertTrue(rows > 0);
	}

	@Test
	public void chooseCityOnHome() {
		HomeActivity home = home();
		loginDemoUser();
		home.findViewById(R.id.home_title_citychose_layout).performClick();
		PopupWindow popup = latestPopup();
		ListView cities = (ListView) popup.getContentView().findViewById(R.id.selector_listview);
		// Position 1 is 上海; choosing it updates the title, the static condition and the saved
		// session's lastCity.
		cities.performItemClick(null, 1, 1);
		assertEquals("上海", text(home, R.id.home_city_text));
		assertEquals("上海", HomeActivity.queryCondition.getCity().getValue());
		assertEquals("上海", SessionService.loadSession(RuntimeEnvironment.getApplication()).getLastCity());
	}

	@Test
	public void tagSearchFromTheSearchBox() {
		HomeActivity home = home();
		home.findViewById(R.id.hometitle_tv_search).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(BiaoQianSouSuo_Activity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void wageCalculator() {
		HomeActivity home = home();
		home.findViewById(R.id.home_layout_bmgongzijishuqi).performClick();
		GongZiJiSuanQi_Activity calc = startedFrom(home);
		assertEquals("工资结算器", text(calc, R.id.title_text));
		((EditText) calc.findViewById(R.id.gzjsq_yuegongzi)).setText("5200");
		pickDay(calc, R.id.gzjsq_start_layout, 1);
		pickDay(calc, R.id.gzjsq_end_layout, 10);
		calc.findViewById(R.id.btn_gzjsq).performClick();
		waitUntil(() -> text(calc, R.id.gzjsq_result).length() > 0);
		// 2000 for 10 days comes to 200 a day, which is one twenty-sixth of 5200; days 1 to 10
		// count as 10 days.
		assertEquals("共10天，应付工资2000元", text(calc, R.id.gzjsq_result));
	}

	/** Logs in and fills in 点钟阿姨 for 3 hours tomorrow at 10:00, up to 立即预约. */
	private Appointment_Hour_WorkerActivity hourlyForm() {
		HomeActivity home = home();
		loginDemoUser();
		home.findViewById(R.id.hour_worker).performClick();
		Appointment_Hour_WorkerActivity form = startedFrom(home);
		// The region field is filled only after the form has loaded, so the test waits for it
		// before tapping.
		waitUntil(() -> text(form, R.id.appointment_hour_worker_qu).length() > 0);
		assertEquals("北京", text(form, R.id.appointment_hour_worker_city));
		form.findViewById(R.id.apppintment_hour_worker_time_chose).performClick();
		// turnWheels(1, 10) sets tomorrow at 10 o'clock, which the time field shows as day(1)
		// followed by 10:00.
		turnWheels(1, 10);
		latestPopup().getContentView().findViewById(R.id.tv_ok).performClick();
		assertEquals(day(1) + " 10:00", text(form, R.id.tv_show_hoursworktime));
		// After one add the length reads 3小时, the length BackendContractTest prices at 105.
		form.findViewById(R.id.appointment_hour_worker_time_add).performClick();
		assertEquals("3小时", text(form, R.id.appointment_hour_worker_timelong));
		((EditText) form.findViewById(R.id.appointment_hour_work_adress)).setText("朝阳区建国路1号");
		form.findViewById(R.id.appointment_hour_worker_checkbox).performClick();
		return form;
	}

	/** Taps 立即预约 on the filled-in form; returns the payment screen it opens. */
	private ZhiFuActivity bookHourlyWorker(Appointment_Hour_WorkerActivity form) {
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		// The payment screen starts only after the booking reply arrives, so the test waits for it
		// before reading it.
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		ZhiFuActivity pay = startedFrom(form);
		// The form finishes itself once it has opened payment.
		assertTrue(form.isFinishing());
		return pay;
	}

	@Test
	public void bookHourlyWorkerAfterAFailedTry() {
		Appointment_Hour_WorkerActivity form = hourlyForm();
		// While offline, the tap shows the busy message in toast_error and the button stays
		// clickable, so the same filled form can be sent again once back online.
		offline();
		form.findViewById(R.id.appointment_hour_worker_appoint).performClick();
		waitUntil(() -> "系统繁忙，请稍后重试！".equals(text(form, R.id.toast_error)));
		assertTrue("立即预约 can be tapped again", form.findViewById(R.id.appointment_hour_worker_appoint).isClickable());
		online();
		ZhiFuActivity pay = bookHourlyWorker(form);
		assertEquals("临时小时工", pay.getIntent().getStringExtra("type"));
		// jinr carries the fee, 105 for the three-hour booking.
		assertEquals("105", pay.getIntent().getStringExtra("jinr"));
	}

	@Test
	public void bookCarer() {
		HomeActivity home = home();
		loginDemoUser();
		home.findViewById(R.id.hour_hugong).performClick();
		Appointment_YuYue_HuGongActivity form = startedFrom(home);
		assertEquals("预约护工", text(form, R.id.title_text));
		assertEquals("北京", text(form, R.id.hugong_city));
		assertEquals("东城区", text(form, R.id.hugong_qu));
		form.findViewById(R.id.hugong_qu).performClick();
		// Row 2 of the region picker is 朝阳区.
		pickRow(2);
		assertEquals("朝阳区", text(form, R.id.hugong_qu));
		pickDay(form, R.id.hugong_time_chose, 2);
		form.findViewById(R.id.hugong_days_add).performClick();
		// One add gives 8天, and this booking comes to 1600 on the payment screen.
		assertEquals("8天", text(form, R.id.hugong_days));
		((EditText) form.findViewById(R.id.hugong_adress)).setText("朝阳区建国路1号");
		form.findViewById(R.id.hugong_appoint).performClick();
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		ZhiFuActivity pay = startedFrom(form);
		assertEquals("护工", pay.getIntent().getStringExtra("type"));
		assertEquals("1600", pay.getIntent().getStringExtra("jinr"));
	}

	@Test
	public void payTheHourlyOrder() {
		ZhiFuActivity pay = bookHourlyWorker(hourlyForm());
		// With 9000, the result BackendContractTest shows marks an order paid, the payment screen
		// finishes and shows 支付成功.
		PayTask.setTestResultStatus("9000");
		pay.findViewById(R.id.btn_zhifubao).performClick();
		waitUntil(() -> pay.isFinishing());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareFromHome() {
		HomeActivity home = home();
		home.findViewById(R.id.home_layout_fenxianghaoyou).performClick();
		OpenShare share = startedFrom(home);
		// OpenShare starts a chooser that wraps an ACTION_SEND carrying the share text, then
		// finishes.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(share.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(share.isFinishing());
	}
}
