/*
 * Runs under Robolectric, so the Application singleton, its saved session and Android storage
 * exist without a device. Category rows built by row are fed to InnerData.setCategoryList, which
 * sorts them by LOV into city, region, area and other list fields. QueryCondition then reads those
 * lists and the application's session to pick a default city and its paging. InnerData's fields
 * and the application session are static and shared between tests. For that reason each test sets
 * what it reads, and resets the listener or session at its end.
 */
package com.zenrolia.android.worker.func.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import android.app.Application;
import android.content.Context;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.QueryCondition.Item;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.data.UserCustomer;
import com.zenrolia.android.worker.func.service.SessionService;

/** Search condition, category split and the saved session. */
@RunWith(RobolectricTestRunner.class)
public class CoreStateTest {

	/**
	 * One category row with the keys setCategoryList reads: LOV picks the list, RETURNED becomes
	 * the item's code, DISPLAY its value, and PARENT_RETURNED the key of the map the item is
	 * grouped under.
	 */
	private static Map<String, Object> row(Object id, String lov, Object returned, String display, Object parent) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("ID", id);
		m.put("LOV", lov);
		m.put("RETURNED", returned);
		m.put("DISPLAY", display);
		m.put("PARENT_RETURNED", parent);
		return m;
	}

	/**
	 * The rows come out of order and mix String and Double codes; the next test shows that
	 * 310000.0 becomes 310000, and that the city list still reads 北京 then 上海 although 上海 is added
	 * first.
	 */
	private static void loadCategories() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row(5.0, "区域", "110101", "东城区", 110000.0));
		rows.add(row(2.0, "城市", 310000.0, "上海", null));
		rows.add(row(1.0, "城市", "110000", "北京", null));
		rows.add(row(6.0, "地段", 11010101.0, "王府井", "110101"));
		rows.add(row(7.0, "服务员类型", 1.0, "月嫂", null));
		rows.add(row(8.0, "年龄", "30", "30岁以下", null));
		rows.add(row(9.0, "工资", 3.0, "3000-4000", null));
		rows.add(row(4.0, "区域", 310101.0, "黄浦区", "310000"));
		InnerData.setCategoryList(rows);
	}

	@Test
	public void categoryRowsSplitByLovWithParentKeys() {
		final int[] fired = new int[1];
		// The listener fires once for the real load; the null load further down must not fire it
		// again.
		InnerData.onCategoryLoadedListener = () -> fired[0]++;
		loadCategories();
		assertEquals(1, fired[0]);
		// Item.toString has the form code:value, with codes shown without a decimal part whether
		// they were given as String or Double.
		assertEquals("[110000:北京, 310000:上海]", InnerData.CITY_LIST.toString());
		assertEquals("[110101:东城区]", InnerData.CITY_REGION_MAP.get("110000").toString());
		assertEquals("[310101:黄浦区]", InnerData.CITY_REGION_MAP.get("310000").toString());
		assertEquals("[11010101:王府井]", InnerData.REGION_AREA_MAP.get("110101").toString());
		InnerData.CITY_REGION_MAP.get("110000").add(0, QueryCondition.NO_LIMIT);
		assertEquals("[1:月嫂]", InnerData.TYPE_LIST2.toString());
		// TYPE_LIST is TYPE_LIST2 with a 0:不限 entry in front.
		assertEquals("[0:不限, 1:月嫂]", InnerData.TYPE_LIST.toString());
		assertEquals("[30:30岁以下]", InnerData.AGE_LIST.toString());
		assertEquals("[3:3000-4000]", InnerData.SALARY_LEVEL_LIST.toString());
		// An LOV with no rows leaves its list empty, not null.
		assertTrue(InnerData.NATIVE_PLACE_LIST.isEmpty());
		assertTrue(InnerData.PRACTICE_LIST.isEmpty());
		assertTrue(InnerData.CAPABLITY_LIST.isEmpty());

		// A null list is ignored: the listener is not called and the earlier lists stay as they
		// were.
		InnerData.setCategoryList(null);
		assertEquals(1, fired[0]);
		assertEquals(2, InnerData.CITY_LIST.size());
		InnerData.onCategoryLoadedListener = null;
	}

	@Test
	public void defaultConditionPagingAndSingleListener() {
		// With no city list, the default city is an item with an empty value rather than null.
		InnerData.CITY_LIST = null;
		assertEquals("", QueryCondition.getDefaultCity().getValue());
		loadCategories();
		Baomu51ApplicationCustomer.getInstance().setSession(null);
		// Without a session, the first city in the list is the default.
		assertEquals("北京", QueryCondition.getDefaultCity().getValue());
		Session session = new Session();
		session.setBaiduCity("上海");
		Baomu51ApplicationCustomer.getInstance().setSession(session);
		// A session's baiduCity selects the city with that name.
		assertEquals("310000", QueryCondition.getDefaultCity().getCode());
		session.setLastCity("北京");
		// With lastCity 北京 and a baiduCity not in the list, the condition built below gets 北京.
		session.setBaiduCity("天津");

		QueryCondition c = QueryCondition.makeDefaultQueryCondition();
		// Each call builds a new condition, so changes to one never reach another.
		assertNotSame(c, QueryCondition.makeDefaultQueryCondition());
		assertEquals("110000", c.getCity().getCode());
		assertNull(c.getLeixing());
		assertNull(c.getQuyu());
		assertEquals(0, c.getPageInfo().getPageIndex());
		assertEquals(10, c.getPageInfo().getPageSize());
		// Each nextPage adds one to the page index, and resetPageInfo returns it to 0.
		c.getPageInfo().nextPage();
		c.getPageInfo().nextPage();
		assertEquals(2, c.getPageInfo().getPageIndex());
		c.resetPageInfo();
		assertEquals(0, c.getPageInfo().getPageIndex());

		final List<String> events = new ArrayList<String>();
		// Firing with no listener set does nothing.
		c.fireChagned();
		c.setChangedListener(cond -> events.add("first"));
		// A second setChangedListener replaces the first, so only the second listener runs.
		c.setChangedListener(cond -> events.add("second " + cond.getLeixing().getValue()));
		c.setLeixing(new Item("服务员类型:1", "月嫂"));
		c.fireChagned();
		assertEquals("[second 月嫂]", events.toString());
		Baomu51ApplicationCustomer.getInstance().setSession(null);
	}

	@Test
	public void sessionKeptAcrossNewApplication() {
		Session s = new Session();
		UserCustomer user = new UserCustomer();
		user.setId("7");
		s.setUserCustomer(user);
		s.setLastCity("上海");
		s.setBaiduCity("北京");
		// saveSession also makes this exact object the application's current session.
		SessionService.saveSession(s);
		assertSame(s, Baomu51ApplicationCustomer.getInstance().getSession());

		// The new application reads the session back from storage, and getInstance now returns it.
		Baomu51ApplicationCustomer restarted = restart();
		assertSame(restarted, Baomu51ApplicationCustomer.getInstance());
		assertEquals("7", restarted.getSession().getUserCustomer().getId());
		assertEquals("上海", restarted.getSession().getLastCity());
		assertEquals("北京", restarted.getSession().getBaiduCity());

		// deleteSession drops the user, but lastCity and baiduCity survive a restart.
		restarted.deleteSession();
		Session out = restart().getSession();
		assertNull(out.getUserCustomer());
		assertEquals("上海", out.getLastCity());
		assertEquals("北京", out.getBaiduCity());
	}

	/** a fresh Application on the same storage, as after the process is restarted */
	private static Baomu51ApplicationCustomer restart() {
		// Attaching the real base context gives the new application the same storage; attach is
		// called through reflection as the framework would, and onCreate makes the instance
		// current.
		Context base = ((Application) RuntimeEnvironment.getApplication()).getBaseContext();
		Baomu51ApplicationCustomer app = new Baomu51ApplicationCustomer();
		ReflectionHelpers.callInstanceMethod(app, "attach", ClassParameter.from(Context.class, base));
		app.onCreate();
		return app;
	}
}
