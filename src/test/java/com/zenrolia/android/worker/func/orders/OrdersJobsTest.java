/*
 * Drives the booking, order-list, payment and rating screens end to end from MainActivity, tapping
 * through them as a user would, against the test server that JobTestBase provides. Each test
 * reaches its tab through bookingTab or ordersTab. These launch the main screen, may log the demo
 * user in and wait for loaded data. The test then acts through views, dialogs and started intents.
 * Results are checked on screen and also through OrdersSupport's direct server calls. PayTask's
 * result status is shared static state: a test sets it only before a payment meant to succeed, and
 * unpaid clears it after every test.
 */
package com.zenrolia.android.worker.func.orders;

import static com.zenrolia.android.worker.func.orders.OrdersSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.LiJiYuyueTwo_Activity;
import com.zenrolia.android.worker.func.activity.LiJiYuyue_Activity;
import com.zenrolia.android.worker.func.activity.LiYuYue_Sussess_Activity;
import com.zenrolia.android.worker.func.activity.OrderItemZhiFUActivity;
import com.zenrolia.android.worker.func.activity.PingJiaActivity;
import com.zenrolia.android.worker.func.activity.ZhiFuActivity;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.main.OrderActivity;
import com.zenrolia.yuesao.android.R;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The jobs of the 立即预约 and 订单 tabs and of payment, each from the launcher. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // callOrTextTheOrderContact uses the seed's 已完成 order before rateAFinishedOrder rates it
public class OrdersJobsTest extends JobTestBase {

	/**
	 * Clears the payment result status after each test, so a later test's payment does not go
	 * through because an earlier test set it; with it null, a payment attempt ends unfinished, as
	 * payFromAnUnpaidRow_staysUnpaidUntilPaid shows.
	 */
	@After
	public void unpaid() {
		PayTask.setTestResultStatus(null);
	}

	/**
	 * Opens tab 0, the booking form, from a fresh main screen. Whether the user is logged in
	 * decides what the form does: it books directly, or it hands over to the SMS login screen. The
	 * wait is needed because the form's city and price dialogs list InnerData's city and salary
	 * lists, which are filled only after launch.
	 */
	private LiJiYuyue_Activity bookingTab(boolean loggedIn) {
		MainActivity main = launchMain();
		if (loggedIn) {
			loginDemoUser();
		}
		waitUntil(() -> InnerData.CITY_LIST != null && !InnerData.CITY_LIST.isEmpty() && InnerData.SALARY_LEVEL_LIST != null);
		return openTab(main, 0);
	}

	/** Fills the 月嫂 form as a user does: today from the date dialog, the first city and price level, a name. */
	static void fillForm(Activity form) {
		// The date row opens a DatePickerDialog, and confirming it unchanged keeps today; idling
		// the main looper runs what the confirm queued, so the date is on the form before the next
		// field is tapped.
		form.findViewById(R.id.relat_yuyuetime).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The city row and the price row open the same kind of list dialog, and pick(0) takes the
		// first entry of each.
		form.findViewById(R.id.relat_yuyuecity).performClick();
		pick(0);
		form.findViewById(R.id.relat_yuyuejiawei).performClick();
		pick(0);
		((EditText) form.findViewById(R.id.edt_lijiname)).setText("王女士");
		((EditText) form.findViewById(R.id.edt_lijiqitayaoqiu)).setText("会做月子餐");
	}

	/**
	 * Taps an entry of the latest dialog's list by position, with no row view and the position as
	 * id. It then asserts that the dialog dismissed itself, which is how the form accepts a
	 * choice. It relies on the dialog just opened being the latest one ShadowDialog recorded.
	 */
	static void pick(int position) {
		Dialog d = ShadowDialog.getLatestDialog();
		ListView list = (ListView) d.findViewById(R.id.citys_and_shops_listview);
		list.performItemClick(null, position, position);
		assertFalse(d.isShowing());
	}

	/**
	 * Opens tab 4, the order list, as the demo user and returns once the first page has arrived,
	 * so callers can search rows at once; bookHourOrder() books for user "1", the id the logged-in
	 * tests check as the demo user.
	 */
	private OrderActivity ordersTab() {
		MainActivity main = launchMain();
		loginDemoUser();
		OrderActivity orders = openTab(main, 4);
		waitUntil(() -> adapter(orders).getCount() > 0);
		return orders;
	}

	@Test
	public void callCustomerServiceFromBooking() {
		// Runs without login: the title icon's contact dialog must close on cancel, and a second
		// dialog's dial button must start a dial intent, not a call, with the fixed number.
		LiJiYuyue_Activity form = bookingTab(false);
		form.findViewById(R.id.img_title_dituliebiao).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog, R.id.morelxkf_quxiao);
		assertFalse(dialog.isShowing());
		form.findViewById(R.id.img_title_dituliebiao).performClick();
		click(ShadowAlertDialog.getLatestAlertDialog(), R.id.morelxkf_boda);
		// getNextStartedActivity removes the intent it returns, so each started screen is checked
		// once.
		Intent dial = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getData().toString());
	}

	@Test
	public void bookYuesaoLoggedIn() {
		LiJiYuyue_Activity form = bookingTab(true);
		fillForm(form);
		View next = form.findViewById(R.id.appointment_yuyue_yuesao_appoint);
		// With the server unreachable, the tap must disable the button at once. The failure must
		// then show the busy message, keep the typed name and make the button clickable again.
		offline();
		next.performClick();
		assertFalse("no second booking while one is sent", next.isClickable());
		waitUntil(() -> "系统繁忙，请稍后重试！".equals(error(form)));
		assertEquals("王女士", text(form.getWindow().getDecorView(), R.id.edt_lijiname));
		assertTrue(next.isClickable());
		// Back online, the same filled form is sent again; success clears the form, so the name
		// field is empty, and opens the success screen.
		online();
		next.performClick();
		// Peeking leaves the intent queued for startedFrom to take.
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		assertEquals("", text(form.getWindow().getDecorView(), R.id.edt_lijiname));
		LiYuYue_Sussess_Activity done = startedFrom(form);
		assertEquals("预约成功！客服将在24小时内与您联系。", text(done.getWindow().getDecorView(), R.id.sussess_text));
		done.findViewById(R.id.btn_sussess_back).performClick();
		assertTrue(done.isFinishing());
		// The newest reservation of user "1" carries the booked name, which shows the booking
		// reached the server and not only the screen.
		assertEquals("王女士", reservations("1").get(0).get("XINGMING"));
	}

	@Test
	public void bookYuesaoWithSmsLogin() {
		LiJiYuyue_Activity form = bookingTab(false);
		fillForm(form);
		form.findViewById(R.id.appointment_yuyue_yuesao_appoint).performClick();
		// With no session, the form does not book; it passes its fields to the SMS login screen as
		// intent extras, for example the name under "name".
		LiJiYuyueTwo_Activity two = startedFrom(form);
		assertEquals("王女士", two.getIntent().getStringExtra("name"));
		String phone = "13911112222";
		((EditText) two.findViewById(R.id.lijiyuyue_login_phone_edittext)).setText(phone);
		two.findViewById(R.id.lijiyuyue_login_getpass_button).performClick();
		waitUntil(() -> "发送成功".equals(error(two)));
		// server.lastCode returns the code the test server issued for this phone, and the test
		// types it as the user would.
		assertNotNull(server.lastCode(phone));
		EditText code = (EditText) two.findViewById(R.id.liyuyue_login_pass_edittext);
		focus(two, code);
		code.setText(server.lastCode(phone));
		two.findViewById(R.id.appointment_yuyue_yuesao_appoint).performClick();
		assertFalse("no second login and booking while one is sent", two.findViewById(R.id.appointment_yuyue_yuesao_appoint).isClickable());
		waitUntil(() -> shadowOf(two).peekNextStartedActivity() != null);
		LiYuYue_Sussess_Activity done = startedFrom(two);
		assertTrue(two.isFinishing());
		assertNotNull(done);
		// After the SMS login the session holds the new user's id, so the reservation is looked up
		// under that id and not under "1".
		String user = Baomu51ApplicationCustomer.getInstance().getSession().getUserCustomer().getId();
		assertEquals("王女士", reservations(user).get(0).get("XINGMING"));
	}

	@Test
	public void payFromAnUnpaidRow_staysUnpaidUntilPaid() {
		// A fresh order from bookHourOrder starts unpaid, so its state button leads to payment;
		// the 70元 checked below is the total this two-hour booking gets.
		String no = bookHourOrder();
		OrderActivity orders = ordersTab();
		int p = find(orders, "DINGDANHAO", no);
		row(orders, p).findViewById(R.id.order_state).performClick();
		ZhiFuActivity pay = startedFrom(orders);
		assertEquals(no, text(pay.getWindow().getDecorView(), R.id.zf_ddbh));
		assertEquals("70元", text(pay.getWindow().getDecorView(), R.id.zf_jine));
		// First attempt with no result status set: the pay screen must stay open and show the
		// unfinished message, and the button can be tapped again.
		pay.findViewById(R.id.btn_zhifubao).performClick();
		waitUntil(() -> "支付未完成，可在我的订单中继续支付".equals(error(pay)));
		assertFalse(pay.isFinishing());
		PayTask.setTestResultStatus("9000");
		pay.findViewById(R.id.btn_zhifubao).performClick();
		waitUntil(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// returnTo pauses and resumes the list, and the test expects the resume to reload it; the
		// wait covers that reload before the row's state is read as 已支付.
		returnTo(orders);
		waitUntil(() -> find(orders, "DINGDANHAO", no) >= 0);
		assertEquals("已支付", text(row(orders, find(orders, "DINGDANHAO", no)), R.id.order_state));
	}

	@Test
	public void payFromOrderDetail() {
		String no = bookHourOrder();
		OrderActivity orders = ordersTab();
		tapRow(orders, find(orders, "DINGDANHAO", no));
		OrderItemZhiFUActivity detail = startedFrom(orders);
		// The detail's pay button closes the detail and opens the pay screen, which shows the
		// order's type.
		detail.findViewById(R.id.btn_orderitmezf).performClick();
		assertTrue(detail.isFinishing());
		ZhiFuActivity pay = startedFrom(detail);
		assertEquals("临时小时工", text(pay.getWindow().getDecorView(), R.id.zf_type));
		PayTask.setTestResultStatus("9000");
		pay.findViewById(R.id.btn_zhifubao).performClick();
		waitUntil(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myOrders() {
		// Compares the first 护工 row field by field with its item. FUWUSHICHANG and ZONGJIA arrive
		// as Double and are shown as whole numbers. For this type the duration shows in days, so
		// 3.0 shows as 3天.
		OrderActivity orders = ordersTab();
		assertEquals("全部", text(orders.getWindow().getDecorView(), R.id.title_text));
		int p = find(orders, "XUYAOLEIXING", "护工");
		Map<?, ?> item = (Map<?, ?>) adapter(orders).getItem(p);
		View row = row(orders, p);
		assertEquals(item.get("DINGDANHAO"), text(row, R.id.code_text));
		assertEquals("护工", text(row, R.id.appoint_hour_work_type));
		assertEquals(((Double) item.get("FUWUSHICHANG")).intValue() + "天", text(row, R.id.appoint_hour_work_time_long));
		assertEquals(item.get("FUWUSHIJIAN"), text(row, R.id.appoint_hour_work_time));
		assertEquals(String.valueOf(((Double) item.get("ZONGJIA")).intValue()), text(row, R.id.appoint_hour_work_price));
		assertEquals(item.get("XIADANSHIJIAN"), text(row, R.id.appoint_hour_work_appoint_time));
		assertEquals(item.get("DINGDANZHUANGTAI"), text(row, R.id.order_state));
		// tv_zwsu is the empty-list notice, hidden while rows exist.
		assertEquals(View.INVISIBLE, orders.findViewById(R.id.tv_zwsu).getVisibility());
	}

	@Test
	public void filterOrdersByType_andEmptyTypeOffersBooking() throws Exception {
		OrderActivity orders = ordersTab();
		// The title opens a popup of order types; choose taps one and checks that the popup
		// closed, and the title then shows the chosen type.
		orders.findViewById(R.id.title_text).performClick();
		choose(orders, R.id.btn_hg_order);
		assertEquals("护工", text(orders.getWindow().getDecorView(), R.id.title_text));
		// The wait needs a non-empty list and also no 临时小时工 row, because the earlier unfiltered
		// rows stay in the adapter until the filtered page replaces them.
		waitUntil(() -> adapter(orders).getCount() > 0 && find(orders, "XUYAOLEIXING", "临时小时工") < 0);
		for (int i = 0; i < adapter(orders).getCount(); i++) {
			assertEquals("护工", ((Map<?, ?>) adapter(orders).getItem(i)).get("XUYAOLEIXING"));
		}
		// A brand-new user has no orders, so filtering by 临时小时工 must show the empty notice and its
		// booking button, and that button opens the hourly booking screen.
		loginNewUser(server, "13922223333");
		orders.findViewById(R.id.title_text).performClick();
		choose(orders, R.id.btn_lsxsg_order);
		waitUntil(() -> orders.findViewById(R.id.btn_zwsu).getVisibility() == View.VISIBLE);
		assertEquals(0, adapter(orders).getCount());
		assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_zwsu).getVisibility());
		orders.findViewById(R.id.btn_zwsu).performClick();
		assertEquals("com.zenrolia.android.worker.func.activity.Appointment_Hour_WorkerActivity",
				shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
	}

	/** Picks a type in the title's popup. */
	static void choose(OrderActivity orders, int button) {
		// The popup is taken as the application's latest PopupWindow, so it must be the one the
		// title tap just opened.
		android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		w.getContentView().findViewById(button).performClick();
		assertFalse(w.isShowing());
	}

	@Test
	public void refreshAndPageOrders() {
		// Five extra bookings make sure the demo user has more than one page, so the first load
		// fills exactly ten rows and load-more has a second page to fetch.
		for (int i = 0; i < 5; i++) {
			bookHourOrder();
		}
		OrderActivity orders = ordersTab();
		assertEquals(10, adapter(orders).getCount());
		orders.onLoadMore();
		waitUntil(() -> adapter(orders).getCount() > 10);
		// Every order number must be distinct after paging, so the second page neither repeats the
		// first nor adds it again.
		Set<Object> numbers = new HashSet<Object>();
		for (int i = 0; i < adapter(orders).getCount(); i++) {
			numbers.add(((Map<?, ?>) adapter(orders).getItem(i)).get("DINGDANHAO"));
		}
		assertEquals(adapter(orders).getCount(), numbers.size());
		// An order booked after the list loaded appears only after the pull-down refresh.
		String no = bookHourOrder();
		pullDown((ListView) orders.findViewById(R.id.order_activity_listview));
		waitUntil(() -> find(orders, "DINGDANHAO", no) >= 0);
		// The pull gesture on the list must not count as a tap on a row.
		assertNull("the pull opened no order", shadowOf(orders).getNextStartedActivity());
	}

	@Test
	public void afterAFullLastPageTheFooterStops() throws Exception {
		// A new user with exactly ten orders gets one full page. Tapping the footer must then find
		// no more orders, hide the footer's content and leave the ten rows. The footer is taken as
		// the list's last adapter item, built as a view and clicked the way a user taps "load
		// more".
		MainActivity main = launchMain();
		loginNewUser(server, "13933334444");
		for (int i = 0; i < 10; i++) {
			// The new user's id comes from the session that loginNewUser saved, so these orders
			// belong to that user and not to "1".
			bookHourOrder(Baomu51ApplicationCustomer.getInstance().getSession().getUserCustomer().getId());
		}
		OrderActivity orders = openTab(main, 4);
		waitUntil(() -> adapter(orders).getCount() == 10);
		ListView list = (ListView) orders.findViewById(R.id.order_activity_listview);
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		waitUntil(() -> footer.findViewById(R.id.xlistview_footer_content).getVisibility() == View.GONE);
		assertEquals(10, adapter(orders).getCount());
	}

	@Test
	public void cancelAnUnpaidOrder() {
		String no = bookHourOrder();
		OrderActivity orders = ordersTab();
		View row = row(orders, find(orders, "DINGDANHAO", no));
		assertEquals("取消订单", text(row, R.id.qx_order));
		// Cancel asks for confirmation. Confirming closes the dialog, and the item's state then
		// becomes 已取消.
		row.findViewById(R.id.qx_order).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		click(confirm, R.id.qxoreder_quding);
		assertFalse(confirm.isShowing());
		waitUntil(() -> "已取消".equals(((Map<?, ?>) adapter(orders).getItem(find(orders, "DINGDANHAO", no))).get("DINGDANZHUANGTAI")));
		// row() builds a fresh view from the updated item, which for 已取消 hides the cancel button.
		assertEquals(View.INVISIBLE, row(orders, find(orders, "DINGDANHAO", no)).findViewById(R.id.qx_order).getVisibility());
		// After the resume reloads the list, the server's state must also read 已取消.
		returnTo(orders);
		waitUntil(() -> find(orders, "DINGDANHAO", no) >= 0);
		assertEquals("已取消", text(row(orders, find(orders, "DINGDANHAO", no)), R.id.order_state));
	}

	@Test
	public void orderDetailShowsItsRating() {
		OrderActivity orders = ordersTab();
		// Pages on until an 已评价 order appears, because the seeded one need not be on the first
		// page.
		int p = findPaging(orders, "DINGDANZHUANGTAI", "已评价", this::waitUntil);
		Map<?, ?> item = (Map<?, ?>) adapter(orders).getItem(p);
		tapRow(orders, p);
		OrderItemZhiFUActivity detail = startedFrom(orders);
		View v = detail.getWindow().getDecorView();
		assertEquals(item.get("DINGDANHAO"), text(v, R.id.orderitem_ddbh));
		assertEquals("临时小时工", text(v, R.id.orderitem_fwlx));
		assertEquals(((Double) item.get("FUWUSHICHANG")).intValue() + "小时", text(v, R.id.orderitem_fwsc));
		assertEquals("已评价", text(v, R.id.orderitem_zfstate));
		// A rated order offers no pay button but shows the rating block. The opinion text arrives
		// after the screen opens, hence the wait before the grade image is checked.
		assertEquals(View.GONE, detail.findViewById(R.id.btn_orderitmezf).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pj_state).getVisibility());
		waitUntil(() -> text(v, R.id.tv_py).length() > 0);
		assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.img_pjstate)).getDrawable());
	}

	@Test
	public void callOrTextTheOrderContact() {
		OrderActivity orders = ordersTab();
		int p = findPaging(orders, "DINGDANZHUANGTAI", "已完成", this::waitUntil);
		// The contact number arrives as a Double; longValue gives its digits without a decimal
		// part, as the tel: and smsto: URIs below carry them.
		String phone = String.valueOf(((Double) ((Map<?, ?>) adapter(orders).getItem(p)).get("LIANXIRENSHOUJIHAO")).longValue());
		tapRow(orders, p);
		OrderItemZhiFUActivity detail = startedFrom(orders);
		detail.findViewById(R.id.phone).performClick();
		assertEquals("tel:" + phone, shadowOf(detail).getNextStartedActivity().getData().toString());
		detail.findViewById(R.id.order_sms).performClick();
		Intent sms = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:" + phone, sms.getData().toString());
		// Tapping the row's state button of this 已完成 order opens the rating screen, which must
		// offer the same call and SMS actions for the same number.
		row(orders, p).findViewById(R.id.order_state).performClick();
		PingJiaActivity rate = startedFrom(orders);
		rate.findViewById(R.id.pj_phone).performClick();
		assertEquals("tel:" + phone, shadowOf(rate).getNextStartedActivity().getData().toString());
		rate.findViewById(R.id.pj_sms).performClick();
		assertEquals("smsto:" + phone, shadowOf(rate).getNextStartedActivity().getData().toString());
	}

	@Test
	public void rateAFinishedOrder() {
		OrderActivity orders = ordersTab();
		int p = findPaging(orders, "DINGDANZHUANGTAI", "已完成", this::waitUntil);
		String no = (String) ((Map<?, ?>) adapter(orders).getItem(p)).get("DINGDANHAO");
		View row = row(orders, p);
		assertEquals("待评价", text(row, R.id.order_state));
		row.findViewById(R.id.order_state).performClick();
		PingJiaActivity rate = startedFrom(orders);
		assertEquals(no, text(rate.getWindow().getDecorView(), R.id.pj_ddbh));
		// Picks a grade and types an opinion of thirteen characters, above the ten-character
		// minimum that OrdersRulesTest checks.
		rate.findViewById(R.id.radio_zp).performClick();
		EditText text = (EditText) rate.findViewById(R.id.edittext_pj);
		focus(rate, text);
		text.setText("阿姨很准时，做事细心周到。");
		// A failed submit must show the busy message and leave 提交 usable, so the same rating can
		// be sent again once online.
		offline();
		rate.findViewById(R.id.btn_pjtj).performClick();
		waitUntil(() -> "系统繁忙，请稍后重试！".equals(error(rate)));
		assertTrue("提交 can be tapped again", rate.findViewById(R.id.btn_pjtj).isClickable());
		online();
		rate.findViewById(R.id.btn_pjtj).performClick();
		waitUntil(() -> showing("评价成功，感谢您的评价！"));
		// The success dialog closes the rating screen after a delay, so two seconds of looper time
		// are advanced before checking that it is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(rate.isFinishing());
		returnTo(orders);
		waitUntil(() -> adapter(orders).getCount() > 0);
		// The resumed list starts again from its first page, so paging may be needed to reach the
		// rated order again.
		int q = findPaging(orders, "DINGDANHAO", no, this::waitUntil);
		assertEquals("已评价", ((Map<?, ?>) adapter(orders).getItem(q)).get("DINGDANZHUANGTAI"));
		tapRow(orders, q);
		OrderItemZhiFUActivity detail = startedFrom(orders);
		// The detail loads the opinion after it opens, and the text must match what was submitted.
		waitUntil(() -> "阿姨很准时，做事细心周到。".equals(text(detail.getWindow().getDecorView(), R.id.tv_py)));
	}
}
