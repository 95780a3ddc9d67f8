/*
 * Robolectric tests that build each activity through setup() and then check two things: the text
 * of the shared toast_error view and what the activity's shadow reports as its next started
 * intent. Work that finishes later, such as filling the hot tags, showing search results or
 * enabling the pay button, is awaited with waitUntil from JobTestBase before the test acts on it.
 * The QR cases go through ShowActivity, and the intent it starts is then fed into the next screen.
 * That lets one test follow the scanned text from ShowActivity all the way to the pay check.
 */
package com.zenrolia.android.worker.func.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.BiaoQianSouSuo_Activity;
import com.zenrolia.android.worker.func.activity.OtherAuntDetailActivity;
import com.zenrolia.android.worker.func.activity.SaoMiaoZhiFuActivity;
import com.zenrolia.android.worker.func.activity.SearchBianHaoActivity;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.yuesao.android.R;
import com.zf.myzxing.ShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules under tag search, number search and the scan: the limit of five tags, the QR text parsing, the input checks. */
public class TagsRulesTest extends JobTestBase {

	/**
	 * Casts the found view to TextView, so an id that names some other kind of view fails here
	 * with a ClassCastException rather than at the assert.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The origin is put under its own name as both key and value. The tests pass "homeactivity" or
	 * "homesmzf", and each gives a different outcome in ShowActivity.
	 */
	private static ShowActivity show(String qrText, String origin) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
				.putExtra("msg", qrText).putExtra(origin, origin);
		return Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
	}

	@Test
	public void atMostFiveTagsAndAtLeastOne() {
		BiaoQianSouSuo_Activity tags = Robolectric.buildActivity(BiaoQianSouSuo_Activity.class).setup().get();
		// With nothing picked, title_left must only show the error and start no activity.
		tags.findViewById(R.id.title_left).performClick();
		assertEquals("请选择标签进行搜索", text(tags, R.id.toast_error));
		assertNull(shadowOf(tags).getNextStartedActivity());

		final ViewGroup hot = (ViewGroup) tags.findViewById(R.id.id_renmen);
		ViewGroup picked = (ViewGroup) tags.findViewById(R.id.id_xuanzhogn);
		// Needs at least six hot chips, because the sixth is the one that should be refused once
		// five are picked.
		waitUntil(() -> hot.getChildCount() >= 6);
		for (int i = 0; i < 5; i++) {
			hot.getChildAt(i).performClick();
		}
		View sixth = hot.getChildAt(5);
		sixth.performClick();
		// The refused sixth tap leaves everything as it was: the chip is not selected, jishu still
		// reads 5 and the picked row still holds 5 chips.
		assertEquals("最多只能选择5个标签", text(tags, R.id.toast_error));
		assertFalse(sixth.isSelected());
		assertEquals("5", text(tags, R.id.jishu));
		assertEquals(5, picked.getChildCount());

		// A tap on a picked chip unpicks it, which makes room for the sixth.
		picked.getChildAt(0).performClick();
		// Picked chip 0 came from hot chip 0, so removing it should also clear that hot chip's
		// selection.
		assertEquals("4", text(tags, R.id.jishu));
		assertFalse(hot.getChildAt(0).isSelected());
		sixth.performClick();
		assertTrue(sixth.isSelected());

		tags.findViewById(R.id.title_left).performClick();
		// The expected ids are hot chips 1 to 5, joined by commas. Chip 0 was dropped and chip 5
		// was picked last, so hot order is the same as pick order. For example, tags 7 to 11 give
		// "7,8,9,10,11".
		StringBuilder ids = new StringBuilder();
		for (int i = 1; i < 6; i++) {
			ids.append(i > 1 ? "," : "").append(hot.getChildAt(i).getTag());
		}
		assertEquals(ids.toString(), shadowOf(tags).getNextStartedActivity().getStringExtra("biaoqian_id"));
	}

	@Test
	public void qrTextGivesTheNumberAfterId() {
		// The digits after the Constants.ay_h5 prefix become the int extra dizhis, and
		// ShowActivity finishes itself after starting the detail screen.
		ShowActivity aunt = show(Constants.ay_h5 + "12", "homeactivity");
		Intent detail = shadowOf(aunt).getNextStartedActivity();
		assertEquals(OtherAuntDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(12, detail.getIntExtra("dizhis", 0));
		assertTrue(aunt.isFinishing());

		// No "id" in the text: the text is opened as a page.
		String page = "http://m.homecare.example/huodong1.html";
		ShowActivity web = show(page, "homeactivity");
		assertNull(shadowOf(web).getNextStartedActivity());
		assertEquals(page, shadowOf((WebView) web.findViewById(R.id.saomiaowebview)).getLastLoadedUrl());

		// For wages the text after "id=" goes on as it is; no number there means no aunt.
		ShowActivity wage = show(Constants.ay_h5 + "abc", "homesmzf");
		Intent payIntent = shadowOf(wage).getNextStartedActivity();
		assertEquals("abc", payIntent.getStringExtra("dizhis"));
		// The forwarded intent is fed straight into the pay screen, so the text "abc" reaches it
		// unchanged and the pay button stays disabled.
		SaoMiaoZhiFuActivity pay = Robolectric.buildActivity(SaoMiaoZhiFuActivity.class, payIntent).setup().get();
		assertEquals("二维码无效", text(pay, R.id.toast_error));
		assertFalse(pay.findViewById(R.id.btn_smzf).isEnabled());
	}

	@Test
	public void numberSearchChecksItsInput() {
		final SearchBianHaoActivity search = Robolectric.buildActivity(SearchBianHaoActivity.class).setup().get();
		search.findViewById(R.id.btn_bianhao_search).performClick();
		assertEquals("请输入阿姨编号", text(search, R.id.toast_error));

		((EditText) search.findViewById(R.id.bianhao_edittext)).setText("99999");
		search.findViewById(R.id.btn_bianhao_search).performClick();
		// The search result arrives later, so the test waits for tv_zwsu to become visible before
		// reading the not-found text.
		waitUntil(() -> search.findViewById(R.id.tv_zwsu).getVisibility() == View.VISIBLE);
		assertEquals("没有找到该编号的阿姨", text(search, R.id.tv_zwsu));
	}

	@Test
	public void wageNeedsAnAmount() {
		loginDemoUser();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaoMiaoZhiFuActivity.class).putExtra("dizhis", "5");
		final SaoMiaoZhiFuActivity pay = Robolectric.buildActivity(SaoMiaoZhiFuActivity.class, intent).setup().get();
		// Waits until btn_smzf is enabled, so that the click below reaches the amount check
		// instead of landing on a disabled button.
		waitUntil(() -> pay.findViewById(R.id.btn_smzf).isEnabled());
		((EditText) pay.findViewById(R.id.smzf_jine)).setText("0");
		pay.findViewById(R.id.btn_smzf).performClick();
		assertEquals("请输入工资金额", text(pay, R.id.toast_error));
		assertNull(shadowOf(pay).getNextStartedActivity());
	}
}
