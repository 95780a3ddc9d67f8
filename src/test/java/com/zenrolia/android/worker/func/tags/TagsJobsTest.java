/*
 * Follows the jobs started from the 首页 tab: tag search, search by number, scanning an aunt's code
 * and paying wages by scan. openFromHome launches the app, opens tab 3, clicks a control and
 * returns the screen that click started. rows unwraps a HeaderViewListAdapter so that indices
 * count data rows only. openedAunt takes the next started Intent, checks that it targets
 * AuntDetailActivity and parses its "employer" JSON extra into a Map. Scans are fed through
 * TagsScan.showQrCode, after which the capture screen hands off to ShowActivity, which starts the
 * detail or payment screen.
 */
package com.zenrolia.android.worker.func.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.AuntDetailActivity;
import com.zenrolia.android.worker.func.activity.BiaoQianSouSuo_Activity;
import com.zenrolia.android.worker.func.activity.OtherAuntDetailActivity;
import com.zenrolia.android.worker.func.activity.SaoMiaoZhiFuActivity;
import com.zenrolia.android.worker.func.activity.SearchBiaoQianList_Activity;
import com.zenrolia.android.worker.func.activity.SearchBianHaoActivity;
import com.zenrolia.android.worker.func.activity.ZhiFuActivity;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.main.HomeActivity;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;
import com.zf.myzxing.CaptureActivity;
import com.zf.myzxing.ShowActivity;

import org.junit.Test;

import java.util.Map;

/** The jobs that run through tag search, number search and the scanner, from the 首页 tab. */
public class TagsJobsTest extends JobTestBase {

	/** From the launcher to the 首页 tab (tag 3), then the control that opens the screen. */
	private <T extends Activity> T openFromHome(int control) {
		HomeActivity home = openTab(launchMain(), 3);
		home.findViewById(control).performClick();
		return startedFrom(home);
	}

	static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// The wrapped adapter is used so that header rows do not shift indices; an adapter without
		// headers is returned as it is.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static String rowName(ListView list, int row) {
		// row is a data index into the unwrapped adapter, not a ListView position.
		View v = rows(list).getView(row, null, list);
		return ((TextView) v.findViewById(R.id.employer_item_name)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> openedAunt(Activity from) throws Exception {
		Intent detail = shadowOf(from).getNextStartedActivity();
		assertEquals(AuntDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The aunt travels as a JSON string in the "employer" extra and is parsed back into a Map.
		return SingletonHolder.OBJECT_MAPPER.readValue(detail.getStringExtra("employer"), Map.class);
	}

	@Test
	public void chooseTagsAndSearch() throws Exception {
		BiaoQianSouSuo_Activity tags = openFromHome(R.id.home_layout_biaoqiansousuo);
		final ViewGroup hot = (ViewGroup) tags.findViewById(R.id.id_renmen);
		// The hot tags arrive from the backend, so the test waits for them before counting ten.
		waitUntil(() -> hot.getChildCount() > 0);
		assertEquals(10, hot.getChildCount());
		assertTrue(((ViewGroup) tags.findViewById(R.id.id_flowlayout)).getChildCount() > 0);

		View first = hot.getChildAt(0), second = hot.getChildAt(1);
		first.performClick();
		second.performClick();
		// Each click selects a tag: the counter reads "2" and two chips appear in id_xuanzhogn.
		assertEquals("2", ((TextView) tags.findViewById(R.id.jishu)).getText().toString());
		assertEquals(2, ((ViewGroup) tags.findViewById(R.id.id_xuanzhogn)).getChildCount());

		tags.findViewById(R.id.title_left).performClick();
		SearchBiaoQianList_Activity result = startedFrom(tags);
		// The result screen receives the tags' getTag values joined with a comma, in the order
		// they were clicked.
		assertEquals(first.getTag() + "," + second.getTag(), result.getIntent().getStringExtra("biaoqian_id"));
		final ListView list = (ListView) result.findViewById(R.id.biaoqian_listview);
		waitUntil(() -> rows(list).getCount() > 0);
		String name = rowName(list, 0);

		// Position 1 on the header-wrapped list is data row 0, whose name was read just above.
		list.performItemClick(list, 1, 0);
		assertEquals(name, openedAunt(result).get("XINGMING"));
	}

	@Test
	public void findAuntsByNumber() throws Exception {
		SearchBianHaoActivity search = openFromHome(R.id.home_layout_bianhaozhaobm);
		((EditText) search.findViewById(R.id.bianhao_edittext)).setText("5，2");
		// The two numbers are separated by a full-width comma, and the search still returns both
		// aunts.
		search.findViewById(R.id.btn_bianhao_search).performClick();
		final ListView list = (ListView) search.findViewById(R.id.bianhao_listview);
		waitUntil(() -> rows(list).getCount() == 2);
		String name = rowName(list, 0);

		// This list has no header offset, so position 0 is data row 0.
		list.performItemClick(list, 0, 0);
		Map<String, Object> aunt = openedAunt(search);
		assertEquals(5, ((Number) aunt.get("ID")).intValue());
		assertEquals(name, aunt.get("XINGMING"));
	}

	@Test
	public void scanAuntCode() throws Exception {
		final CaptureActivity capture = openFromHome(R.id.home_title_ewm);
		// The scanned code is Constants.ay_h5 followed by the aunt ID 5.
		TagsScan.showQrCode(capture, Constants.ay_h5 + "5");
		waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
		// The capture screen finishes once it has handed the result to ShowActivity.
		assertTrue(capture.isFinishing());

		ShowActivity show = startedFrom(capture);
		OtherAuntDetailActivity detail = startedFrom(show);
		final TextView name = (TextView) detail.findViewById(R.id.aunt_detail_name);
		waitUntil(() -> name.length() > 0);
		// The detail screen opened from the scan shows number 5.
		assertEquals("编号：5", ((TextView) detail.findViewById(R.id.aunt_detail_bianhao)).getText().toString());
	}

	@Test
	public void payWagesByScanning() throws Exception {
		loginDemoUser();
		final CaptureActivity capture = openFromHome(R.id.home_layout_saomiaofagongzi);
		// an "id" in the path before the parameter ("android")
		TagsScan.showQrCode(capture, "http://m.homecare.example/android/ayiInfor.html?id=5");
		// The ID is read from the query parameter even though "android" in the path also contains
		// "id".
		waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);

		ShowActivity show = startedFrom(capture);
		final SaoMiaoZhiFuActivity pay = startedFrom(show);
		final TextView name = (TextView) pay.findViewById(R.id.smzf_ayi_name);
		waitUntil(() -> name.length() > 0);
		((EditText) pay.findViewById(R.id.smzf_jine)).setText("3000");
		// Paying finishes the scan-pay screen and opens ZhiFuActivity with the type, the amount
		// with 元 appended and a non-empty order number.
		pay.findViewById(R.id.btn_smzf).performClick();
		waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);

		assertTrue(pay.isFinishing());
		ZhiFuActivity order = startedFrom(pay);
		assertEquals("发工资", ((TextView) order.findViewById(R.id.zf_type)).getText().toString());
		assertEquals("3000元", ((TextView) order.findViewById(R.id.zf_jine)).getText().toString());
		assertTrue(((TextView) order.findViewById(R.id.zf_ddbh)).length() > 0);
	}
}
