/*
 * Tests the 附近 tab's map and list of nearby aunts against what the server returns for the same
 * point, with Robolectric's LocationManager supplying a set GPS location. serverNearby asks the
 * server directly, so expected rows, counts and order come from the same data the screens show.
 * Map checks find markers by coordinates, convert them to screen points and tap through MapView
 * touch events. For that the view needs a size, which layout gives it as a 320 × 470 layout when
 * the host has not laid it out.
 */
package com.zenrolia.android.worker.func.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.activity.Nearby_Map_Activity;
import com.zenrolia.android.worker.func.activity.OtherAuntDetailActivity;
import com.zenrolia.android.worker.func.main.NearbyBaoMuActivity;
import com.zenrolia.yuesao.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The jobs of the 附近 tab and the rules they rest on. */
public class NearbyJobsTest extends JobTestBase {
	/**
	 * Every map test expects the user's own marker exactly at this point.
	 */
	private static final double LAT = 39.9042, LNG = 116.4074; // 北京

	@Before
	public void grantLocation() {
		// Permissions are granted before the location is set, so the app can read that location
		// when the tab opens.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		locate(LAT, LNG);
	}

	private static void locate(double lat, double lng) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// The provider is enabled, and the location carries the current time and 10 m accuracy
		// before it is set as the last known GPS location.
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setAccuracy(10);
		l.setTime(System.currentTimeMillis());
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	/** Android has no fix and no provider to ask. */
	private static void noFix() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// Both GPS and network lose their last location and are disabled, leaving no provider that
		// could still answer.
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			shadowOf(lm).setLastKnownLocation(provider, null);
			shadowOf(lm).setProviderEnabled(provider, false);
		}
	}

	/** The rows the server returns for a point (nearest first). */
	private static JSONArray serverNearby(double lat, double lng) throws Exception {
		// pageSize 500 on page 0 fetches the rows in one call. jingdu carries the longitude and
		// weidu the latitude.
		String data = URLEncoder.encode("{\"currentPage\":0,\"pageSize\":500,\"id\":0,\"jingdu\":\"" + lng
				+ "\",\"weidu\":\"" + lat + "\"}", "UTF-8");
		URL url = new URL(server.url() + "/wcfyonghu/appdatacustomer.svc/i_g_fujin?data=" + data);
		try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() read the whole body in one call.
			return new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("dataInfo");
		}
	}

	private Nearby_Map_Activity openNearby() {
		Nearby_Map_Activity nearby = openTab(launchMain(), 6);
		// The map counts as ready when refresh is clickable again, there is at least one aunt
		// marker beside the user's own, and the user's marker sits at LAT, LNG.
		waitUntil(() -> nearby.findViewById(R.id.title_back).isClickable() && map(nearby).getMarkers().size() > 1
				&& markerAt(map(nearby), LAT, LNG) != null);
		layout(nearby);
		return nearby;
	}

	/** Lays the screen out when the host has not (the map needs a size to place its markers). */
	private static void layout(Activity a) {
		shadowOf(Looper.getMainLooper()).idle();
		// A width of 0 means the view was never laid out. The decor view is then measured and
		// placed at exactly 320 by 470 pixels so toScreenLocation and touch coordinates work.
		if (mapView(a).getWidth() == 0) {
			View root = a.getWindow().getDecorView();
			root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 320, 470);
		}
	}

	private static MapView mapView(Activity a) {
		return (MapView) a.findViewById(R.id.mapView);
	}

	private static BaiduMap map(Activity a) {
		return mapView(a).getMap();
	}

	private static Marker markerAt(BaiduMap map, double lat, double lng) {
		for (Marker m : map.getMarkers()) {
			// Positions are compared within 1e-6 degrees rather than exactly, since they pass
			// through double arithmetic.
			if (Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lng) < 1e-6) {
				return m;
			}
		}
		return null;
	}

	private static void tap(Activity a, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MapView v = mapView(a);
		// A down and an up at the same point 50 ms apart make one tap. Layout runs again because
		// the tap may add or remove an info window.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		layout(a);
	}

	/** Taps a point (just above its foot) of each aunt row whose marker no other marker covers; returns those rows. */
	private static List<JSONObject> tappableRows(Activity a, JSONArray rows) throws Exception {
		BaiduMap map = map(a);
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			Point p = map.toScreenLocation(markerAt(map, row.getDouble("WEIDU"), row.getDouble("JINGDU")).getPosition());
			boolean clear = true;
			for (Marker m : map.getMarkers()) {
				Point q = map.toScreenLocation(m.getPosition());
				// A marker covers this one when its screen point differs from this marker's and
				// lies within 40 pixels on both axes. For example, markers at (100, 200) and (130,
				// 230) cover each other, while one at (141, 200) does not. Markers on the very
				// same pixel, this one included, are never counted.
				if (!(q.x == p.x && q.y == p.y) && Math.abs(q.x - p.x) < 40 && Math.abs(q.y - p.y) < 40) {
					clear = false;
				}
			}
			if (clear) {
				result.add(row);
			}
		}
		return result;
	}

	/** Taps where no marker and no info window is (a tap on the map itself). */
	private static void tapEmptySpot(Activity a) {
		BaiduMap map = map(a);
		MapView v = mapView(a);
		Rect window = new Rect();
		// The map view's first child, if there is one, marks the area to avoid as the info window.
		// With no child the rectangle stays empty and contains no point.
		if (v.getChildCount() > 0) {
			v.getChildAt(0).getHitRect(window);
		}
		// The grid is scanned from the bottom up in 30-pixel steps, and the first free point is
		// tapped.
		for (int y = v.getHeight() - 10; y > 10; y -= 30) {
			for (int x = 10; x < v.getWidth(); x += 30) {
				boolean empty = !window.contains(x, y);
				for (Marker m : map.getMarkers()) {
					Point q = map.toScreenLocation(m.getPosition());
					// A marker blocks points within 40 pixels sideways and from 60 pixels above to
					// 10 pixels below its anchor. For a marker at (100, 200), the point (120, 170)
					// is blocked while (120, 215) is free.
					empty &= Math.abs(q.x - x) > 40 || q.y - y < -10 || q.y - y > 60;
				}
				if (empty) {
					tap(a, x, y);
					return;
				}
			}
		}
		// Reached only when every grid point is blocked.
		throw new AssertionError("no empty spot on the map");
	}

	private static void tapMarker(Activity a, JSONObject row) throws Exception {
		BaiduMap map = map(a);
		Point p = map.toScreenLocation(markerAt(map, row.getDouble("WEIDU"), row.getDouble("JINGDU")).getPosition());
		// The tap lands 6 pixels above the screen point the marker's position maps to.
		tap(a, p.x, p.y - 6);
	}

	private static String infoName(Activity a) {
		TextView name = (TextView) mapView(a).findViewById(R.id.map_show_name);
		// Null means no info window is open, which the tests use to show that it has closed.
		return name == null ? null : name.getText().toString();
	}

	@Test
	public void theMapShowsTheNearbyAuntsAndMe() throws Exception {
		Nearby_Map_Activity nearby = openNearby();
		JSONArray rows = serverNearby(LAT, LNG);
		assertTrue(rows.length() > 0);
		BaiduMap map = map(nearby);
		// The map holds one marker per server row plus the user's own marker.
		assertEquals(rows.length() + 1, map.getMarkers().size());
		assertNotNull(markerAt(map, LAT, LNG));
		for (int i = 0; i < rows.length(); i++) {
			assertNotNull(markerAt(map, rows.getJSONObject(i).getDouble("WEIDU"), rows.getJSONObject(i).getDouble("JINGDU")));
		}
		assertNotNull(map.getMapStatus().target);
		assertEquals("刷新", ((TextView) nearby.findViewById(R.id.title_back)).getText().toString());
		assertEquals("附近阿姨", ((TextView) nearby.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void refreshRedrawsTheMarkersForTheNewPlace() throws Exception {
		Nearby_Map_Activity nearby = openNearby();
		double lat = 39.95, lng = 116.35;
		// The new location is set before tapping refresh. Afterwards the old own marker must be
		// gone rather than kept beside the new one.
		locate(lat, lng);
		nearby.findViewById(R.id.title_back).performClick();
		waitUntil(() -> markerAt(map(nearby), lat, lng) != null && nearby.findViewById(R.id.title_back).isClickable()
				&& map(nearby).getMarkers().size() > 1);
		assertNull(markerAt(map(nearby), LAT, LNG));
		assertEquals(serverNearby(lat, lng).length() + 1, map(nearby).getMarkers().size());
	}

	@Test
	public void aMarkerShowsItsAuntWhoCanBeCalledOrOpened() throws Exception {
		Nearby_Map_Activity nearby = openNearby();
		// The test uses the first row whose marker no other marker covers, so the tap cannot hit a
		// neighbour.
		JSONObject row = tappableRows(nearby, serverNearby(LAT, LNG)).get(0);
		tapMarker(nearby, row);
		assertEquals(row.getString("XINGMING"), infoName(nearby));
		assertEquals(row.getString("JIGUAN"), ((TextView) mapView(nearby).findViewById(R.id.map_show_jg)).getText().toString());
		assertEquals(row.getString("SUISHU"), ((TextView) mapView(nearby).findViewById(R.id.map_show_age)).getText().toString());
		assertEquals(row.getString("LEIXING"), ((TextView) mapView(nearby).findViewById(R.id.map_show_type)).getText().toString());

		mapView(nearby).findViewById(R.id.map_show_phone).performClick();
		Intent dial = shadowOf(nearby).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The number is read as a long so the expected tel: URI carries plain digits. ACTION_DIAL
		// opens the dialer without placing a call.
		assertEquals("tel:" + row.getLong("LIANXIRENSHOUJI"), dial.getDataString());

		mapView(nearby).findViewById(R.id.map_show_qyxq).performClick();
		OtherAuntDetailActivity detail = startedFrom(nearby);
		// The detail screen receives the aunt's ID in the dizhis extra.
		assertEquals(row.getInt("ID"), detail.getIntent().getIntExtra("dizhis", -1));

		// A tap on free map area closes the info window.
		tapEmptySpot(nearby);
		assertNull(infoName(nearby));
	}

	@Test
	public void theListShowsTheAuntsWithTheirDistances() throws Exception {
		Nearby_Map_Activity nearby = openNearby();
		nearby.findViewById(R.id.img_title_dituliebiao).performClick();
		NearbyBaoMuActivity list = startedFrom(nearby);
		ListView lv = (ListView) list.findViewById(R.id.nearby_listview);
		waitUntil(() -> lv.getAdapter().getCount() > 0);
		JSONArray rows = serverNearby(LAT, LNG);
		assertEquals(rows.length(), lv.getAdapter().getCount());
		View first = lv.getAdapter().getView(0, null, lv);
		assertEquals(rows.getJSONObject(0).getString("XINGMING"),
				((TextView) first.findViewById(R.id.nearby_item_name)).getText().toString());
		lv.performItemClick(null, 0, 0);
		OtherAuntDetailActivity detail = startedFrom(list);
		assertEquals(rows.getJSONObject(0).getInt("ID"), detail.getIntent().getIntExtra("dizhis", -1));
	}

	// ---- rules ----

	@Test
	public void eachMarkerOpensItsOwnAunt() throws Exception {
		Nearby_Map_Activity nearby = openNearby();
		List<JSONObject> rows = tappableRows(nearby, serverNearby(LAT, LNG));
		// At least three uncovered markers are needed to show that different markers open
		// different aunts. The window is closed after each one so the next tap cannot land on it.
		assertTrue(rows.size() >= 3);
		for (JSONObject row : rows) {
			tapMarker(nearby, row);
			assertEquals(row.getString("XINGMING"), infoName(nearby));
			mapView(nearby).findViewById(R.id.map_show_qyxq).performClick();
			Intent open = shadowOf(nearby).getNextStartedActivity();
			assertEquals(row.getInt("ID"), open.getIntExtra("dizhis", -1));
			tapEmptySpot(nearby);
		}
	}

	@Test
	public void theListShowsDistancesNearestFirstInMetresOrKilometres() throws Exception {
		Nearby_Map_Activity nearby = openNearby();
		nearby.findViewById(R.id.img_title_dituliebiao).performClick();
		NearbyBaoMuActivity list = startedFrom(nearby);
		ListView lv = (ListView) list.findViewById(R.id.nearby_listview);
		waitUntil(() -> lv.getAdapter().getCount() > 0);
		JSONArray rows = serverNearby(LAT, LNG);
		double last = -1;
		for (int i = 0; i < rows.length(); i++) {
			double km = rows.getJSONObject(i).getDouble("JULI");
			// Rows must be non-decreasing in JULI and never above 10.
			assertTrue(km >= last && km <= 10);
			last = km;
			String shown = ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.nearby_item_juli)).getText().toString();
			// Below 1 the distance is shown in rounded metres, so 0.4567 gives 457m. Otherwise it
			// is one decimal in km, so 3.46 gives 3.5km and exactly 1 gives 1.0km.
			String expected = km < 1 ? Math.round(km * 1000) + "m" : new java.text.DecimalFormat("0.0").format(km) + "km";
			assertEquals(expected, shown);
		}
	}

	@Test
	public void theListReportsNoAuntsAndLocationFailure() {
		Nearby_Map_Activity nearby = openNearby();
		locate(23.0, 100.0); // no aunt within 10 km
		// With the location moved far away, a newly opened list shows the empty note in tv_zwsu.
		// After noFix, the next list shows the location error in toast_error instead.
		nearby.findViewById(R.id.img_title_dituliebiao).performClick();
		NearbyBaoMuActivity empty = startedFrom(nearby);
		waitUntil(() -> empty.findViewById(R.id.tv_zwsu).getVisibility() == View.VISIBLE);
		assertEquals("附近没有阿姨", ((TextView) empty.findViewById(R.id.tv_zwsu)).getText().toString());

		noFix();
		nearby.findViewById(R.id.img_title_dituliebiao).performClick();
		NearbyBaoMuActivity failed = startedFrom(nearby);
		waitUntil(() -> failed.findViewById(R.id.toast_error).getVisibility() == View.VISIBLE);
		assertEquals("定位失败，请检查定位服务", ((TextView) failed.findViewById(R.id.toast_error)).getText().toString());
	}

	@Test
	public void aLocationErrorOrNoAuntsOnTheMapLeaveRefreshOn() {
		// No location is available before the tab opens, so its first load fails.
		noFix();
		Nearby_Map_Activity nearby = openTab(launchMain(), 6);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().equals(nearby.getString(R.string.nearby_error)));
		// the toast's own view replaces that text: the user reads app_net_error
		assertEquals(nearby.getString(R.string.app_net_error),
				((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		// After the failure, refresh stays clickable and no marker at all is drawn, not even the
		// user's own.
		assertTrue(nearby.findViewById(R.id.title_back).isClickable());
		assertTrue(map(nearby).getMarkers().isEmpty());

		locate(23.0, 100.0); // no aunt within 10 km
		nearby.findViewById(R.id.title_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Refresh is disabled while a load runs and enabled again once it ends, even when that
		// load finds no aunts.
		assertFalse(nearby.findViewById(R.id.title_back).isClickable());
		waitUntil(() -> nearby.findViewById(R.id.title_back).isClickable());
	}
}
