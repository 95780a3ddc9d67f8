/*
 * Checks the rules that the booking and order jobs rest on, one screen at a time. These cover the
 * yuesao form's field-by-field validation and the SMS screen's phone and code checks. They also
 * cover what each order state offers in its row and its detail, and that only unpaid orders can be
 * cancelled. Finally they check the rating's length rule and chosen grade, and that payment stays
 * unpaid while PayTask has no result status set. The tests reuse OrdersJobsTest's pick and
 * fillForm and OrdersSupport's list helpers. PayTask's static status is cleared after every test.
 */
package com.zenrolia.android.worker.func.orders;

import static com.zenrolia.android.worker.func.orders.OrdersJobsTest.pick;
import static com.zenrolia.android.worker.func.orders.OrdersSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.LiJiYuyueTwo_Activity;
import com.zenrolia.android.worker.func.activity.LiJiYuyue_Activity;
import com.zenrolia.android.worker.func.activity.OrderItemZhiFUActivity;
import com.zenrolia.android.worker.func.activity.PingJiaActivity;
import com.zenrolia.android.worker.func.activity.ZhiFuActivity;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.main.OrderActivity;
import com.zenrolia.yuesao.android.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

/** The rules the booking, order, rating and payment jobs rest on. */
public class OrdersRulesTest extends JobTestBase {

	/**
	 * Clears the payment result status after each test, so only paymentStaysUnpaidByDefault's
	 * second attempt runs with it set.
	 */
	@After
	public void unpaid() {
		PayTask.setTestResultStatus(null);
	}

	/**
	 * Demo user, tab 4, and returns only after the first page has loaded.
	 */
	private OrderActivity ordersTab() {
		MainActivity main = launchMain();
		loginDemoUser();
		OrderActivity orders = openTab(main, 4);
		waitUntil(() -> adapter(orders).getCount() > 0);
		return orders;
	}

	/**
	 * Reads the state from the item rather than the row, because the row may show it differently:
	 * an 已完成 item shows 待评价.
	 */
	private static String state(OrderActivity orders, int p) {
		return (String) ((Map<?, ?>) adapter(orders).getItem(p)).get("DINGDANZHUANGTAI");
	}

	@Test
	public void yuesaoFormIsCheckedFieldByField() {
		MainActivity main = launchMain();
		// More than five salary levels are needed because the price dialog lists only the levels
		// after the first five.
		waitUntil(() -> InnerData.SALARY_LEVEL_LIST != null && InnerData.SALARY_LEVEL_LIST.size() > 5);
		LiJiYuyue_Activity form = openTab(main, 0);
		View next = form.findViewById(R.id.appointment_yuyue_yuesao_appoint);
		// Each tap of next with a field missing shows one message, in form order: date, date in
		// the past, city, price, then name; no tap starts another screen.
		next.performClick();
		assertEquals("请选择预产期", error(form));
		form.findViewById(R.id.relat_yuyuetime).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Yesterday must be rejected as a past due date.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		date.getDatePicker().updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		next.performClick();
		assertEquals("预产期不能为过去时间", error(form));
		form.findViewById(R.id.relat_yuyuetime).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(2099, 0, 1);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The form shows the chosen date as year-month-day.
		assertEquals("2099-01-01", text(form.getWindow().getDecorView(), R.id.tv_lijiyuyuetime));
		next.performClick();
		assertEquals("请选择所在城市", error(form));
		form.findViewById(R.id.relat_yuyuecity).performClick();
		pick(0);
		next.performClick();
		assertEquals("请选择预期价位", error(form));
		form.findViewById(R.id.relat_yuyuejiawei).performClick();
		ListView levels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.citys_and_shops_listview);
		// The dialog skips the first five salary levels: with 8 levels it lists 3, and position 0
		// is level index 5, whose value then shows on the form.
		assertEquals(InnerData.SALARY_LEVEL_LIST.size() - 5, levels.getAdapter().getCount());
		pick(0);
		assertEquals(InnerData.SALARY_LEVEL_LIST.get(5).getValue(), text(form.getWindow().getDecorView(), R.id.tv_lijiyuyuejiawei));
		next.performClick();
		assertEquals("请输入联系人姓名", error(form));
		assertNull(shadowOf(form).peekNextStartedActivity());
	}

	@Test
	public void smsBookingChecksPhoneAndCode() {
		MainActivity main = launchMain();
		waitUntil(() -> InnerData.SALARY_LEVEL_LIST != null && InnerData.SALARY_LEVEL_LIST.size() > 5);
		LiJiYuyue_Activity form = openTab(main, 0);
		OrdersJobsTest.fillForm(form);
		form.findViewById(R.id.appointment_yuyue_yuesao_appoint).performClick();
		LiJiYuyueTwo_Activity two = startedFrom(form);
		View getCode = two.findViewById(R.id.lijiyuyue_login_getpass_button);
		View book = two.findViewById(R.id.appointment_yuyue_yuesao_appoint);
		// Both buttons start disabled, and text changes enable them: get-code once the phone is
		// valid, and book once a code is entered as well.
		assertFalse(getCode.isEnabled());
		assertFalse(book.isEnabled());
		EditText phone = (EditText) two.findViewById(R.id.lijiyuyue_login_phone_edittext);
		// Eleven digits that still fail the format check show the error at once and keep get-code
		// disabled.
		phone.setText("12345678901");
		assertEquals("您输入的手机号格式不正确", error(two));
		assertFalse(getCode.isEnabled());
		phone.setText("13933334444");
		assertTrue(getCode.isEnabled());
		EditText code = (EditText) two.findViewById(R.id.liyuyue_login_pass_edittext);
		focus(two, code);
		// A code the server never issued passes the local check, but the server refuses it and no
		// screen opens.
		code.setText("000000");
		assertTrue(book.isEnabled());
		book.performClick();
		waitUntil(() -> "验证码错误".equals(error(two)));
		assertNull(shadowOf(two).peekNextStartedActivity());
	}

	@Test
	public void eachOrderStateShowsWhatItOffers() {
		OrderActivity orders = ordersTab();
		// For every row of the first page, taps its state button and checks the started intent
		// against the state. 待支付 opens payment with the order number and the whole-yuan amount.
		// 已完成 shows 待评价 and opens rating with the contact number. Every other state starts nothing
		// and shows itself.
		for (int p = 0; p < adapter(orders).getCount(); p++) {
			Map<?, ?> item = (Map<?, ?>) adapter(orders).getItem(p);
			String state = (String) item.get("DINGDANZHUANGTAI");
			View row = row(orders, p);
			View cancel = row.findViewById(R.id.qx_order);
			row.findViewById(R.id.order_state).performClick();
			// Taking the intent here clears it, so the detail that tapRow starts below is the next
			// one startedFrom finds.
			Intent next = shadowOf(orders).getNextStartedActivity();
			if ("待支付".equals(state)) {
				assertEquals(View.VISIBLE, cancel.getVisibility());
				assertEquals("取消订单", text(row, R.id.qx_order));
				assertEquals(ZhiFuActivity.class.getName(), next.getComponent().getClassName());
				assertEquals(item.get("DINGDANHAO"), next.getStringExtra("dingdanhao"));
				assertEquals(String.valueOf(((Double) item.get("ZONGJIA")).intValue()), next.getStringExtra("jinr"));
			} else if ("已完成".equals(state)) {
				assertEquals("待评价", text(row, R.id.order_state));
				assertEquals("已完成", text(row, R.id.qx_order));
				assertEquals(PingJiaActivity.class.getName(), next.getComponent().getClassName());
				assertEquals(String.valueOf(((Double) item.get("LIANXIRENSHOUJIHAO")).longValue()), next.getStringExtra("shouji"));
			} else {
				assertNull(state, next);
				assertEquals(state, text(row, R.id.order_state));
				if ("已评价".equals(state)) {
					assertEquals("已完成", text(row, R.id.qx_order));
				} else if ("支付成功".equals(state)) {
					// Paid rows hide cancel and the order-time layout, and relabel the time as the
					// payment time.
					assertEquals(View.GONE, cancel.getVisibility());
					assertEquals("支付时间：", text(row, R.id.order_item_fwsj));
					assertEquals(View.GONE, row.findViewById(R.id.order_item_xdsj_layout).getVisibility());
				} else {
					assertEquals(View.INVISIBLE, cancel.getVisibility());
				}
			}
			// The duration unit depends on the type: 护工 counts days and every other type counts
			// hours, so FUWUSHICHANG 2.0 on an hourly order shows 2小时.
			String unit = "护工".equals(item.get("XUYAOLEIXING")) ? "天" : "小时";
			assertEquals(((Double) item.get("FUWUSHICHANG")).intValue() + unit, text(row, R.id.appoint_hour_work_time_long));
			tapRow(orders, p);
			OrderItemZhiFUActivity detail = startedFrom(orders);
			// Only an unpaid order's detail offers the pay button.
			assertEquals(state, "待支付".equals(state) ? View.VISIBLE : View.GONE,
					detail.findViewById(R.id.btn_orderitmezf).getVisibility());
			// A 发工资 detail relabels the time as the payment time and hides the duration.
			if ("发工资".equals(item.get("XUYAOLEIXING"))) {
				assertEquals("支付时间 :", text(detail.getWindow().getDecorView(), R.id.tv_fwsj));
				assertEquals(View.GONE, detail.findViewById(R.id.orderitem_fwsc).getVisibility());
			}
		}
	}

	@Test
	public void onlyAnUnpaidOrderCanBeCancelled() {
		OrderActivity orders = ordersTab();
		int unpaid = 0;
		// Cancel counts as offered only when the view is visible and labelled 取消订单, because 已完成
		// and 已评价 rows use the same view with another label. It must be offered exactly for 待支付.
		for (int p = 0; p < adapter(orders).getCount(); p++) {
			View row = row(orders, p);
			boolean offered = row.findViewById(R.id.qx_order).getVisibility() == View.VISIBLE
					&& "取消订单".equals(text(row, R.id.qx_order));
			assertEquals(state(orders, p), "待支付".equals(state(orders, p)), offered);
			unpaid += offered ? 1 : 0;
		}
		// At least one unpaid row is required, so the loop above has checked the offered case as
		// well.
		assertTrue(unpaid > 0);
		int p = find(orders, "DINGDANZHUANGTAI", "待支付");
		row(orders, p).findViewById(R.id.qx_order).performClick();
		// Declining the confirmation must leave the item unpaid; idling runs whatever the tap
		// queued before the state is read.
		click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog(), R.id.qxoreder_quxiao);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("待支付", state(orders, p));
	}

	@Test
	public void ratingNeedsAnOpinionOfTenCharacters_andSendsTheChosenGrade() {
		OrderActivity orders = ordersTab();
		int p = find(orders, "DINGDANZHUANGTAI", "已完成");
		String no = (String) ((Map<?, ?>) adapter(orders).getItem(p)).get("DINGDANHAO");
		row(orders, p).findViewById(R.id.order_state).performClick();
		PingJiaActivity rate = startedFrom(orders);
		View submit = rate.findViewById(R.id.btn_pjtj);
		// An empty opinion is refused locally with its own message.
		submit.performClick();
		assertEquals("请输入您的意见", error(rate));
		EditText text = (EditText) rate.findViewById(R.id.edittext_pj);
		focus(rate, text);
		text.setText("还不错");
		// The counter counts down from 200, so three characters leave 197.
		assertEquals("还可以输入197字", text(rate.getWindow().getDecorView(), R.id.editext_sy));
		submit.performClick();
		// Under ten characters is refused locally before anything is sent.
		assertEquals("请输入至少10个字符", error(rate));
		// Changes the grade before the valid opinion, so the detail must show this grade and not
		// the default.
		rate.findViewById(R.id.radio_cp).performClick();
		text.setText("迟到了半小时，做饭也一般般。");
		submit.performClick();
		waitUntil(() -> showing("评价成功，感谢您的评价！"));
		returnTo(orders);
		waitUntil(() -> find(orders, "DINGDANHAO", no) >= 0 && "已评价".equals(state(orders, find(orders, "DINGDANHAO", no))));
		tapRow(orders, find(orders, "DINGDANHAO", no));
		OrderItemZhiFUActivity detail = startedFrom(orders);
		ImageView grade = (ImageView) detail.findViewById(R.id.img_pjstate);
		waitUntil(() -> grade.getDrawable() != null);
		// Compares the resource id Robolectric records when the drawable is created, which
		// identifies the image set for the sent grade.
		assertEquals(R.drawable.nsdk_drawable_common_loading, shadowOf(grade.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void paymentStaysUnpaidByDefault() {
		OrderActivity orders = ordersTab();
		// Looks for the first 发工资 order still 待支付; a non-matching row sets p back to -1, and the
		// loop stops at the first match.
		int p = -1;
		for (int i = 0; i < adapter(orders).getCount() && p < 0; i++) {
			Map<?, ?> item = (Map<?, ?>) adapter(orders).getItem(i);
			p = "发工资".equals(item.get("XUYAOLEIXING")) && "待支付".equals(item.get("DINGDANZHUANGTAI")) ? i : -1;
		}
		String no = (String) ((Map<?, ?>) adapter(orders).getItem(p)).get("DINGDANHAO");
		row(orders, p).findViewById(R.id.order_state).performClick();
		ZhiFuActivity pay = startedFrom(orders);
		pay.findViewById(R.id.btn_zhifubao).performClick();
		// With no result status set the payment ends unfinished, and the reloaded list must still
		// show 待支付 from the server.
		waitUntil(() -> "支付未完成，可在我的订单中继续支付".equals(error(pay)));
		returnTo(orders);
		waitUntil(() -> find(orders, "DINGDANHAO", no) >= 0);
		assertEquals("待支付", state(orders, find(orders, "DINGDANHAO", no)));
		PayTask.setTestResultStatus("9000");
		// The pay screen is still open, so its button is tapped again once the status is set; the
		// server state then becomes 支付成功.
		pay.findViewById(R.id.btn_zhifubao).performClick();
		waitUntil(pay::isFinishing);
		returnTo(orders);
		waitUntil(() -> find(orders, "DINGDANHAO", no) >= 0 && "支付成功".equals(state(orders, find(orders, "DINGDANHAO", no))));
	}
}
