// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView, not the Baidu renderer: a plain FrameLayout
// with no tiles. It draws each marker's bitmap at a linear projection of its LatLng around the map status
// target (scaled by zoom), shows the info window's view as a child above its point, and turns a tap into
// onMarkerClick (within a marker's bounds, top marker first) or onMapClick (elsewhere).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	/**
	 * Empty here, so nothing is shown or hidden, unlike the Baidu MapView, where this toggles the
	 * zoom buttons.
	 */
	public void showZoomControls(boolean show) {
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * This and onPause and onDestroy are empty here, while the Baidu MapView uses them to pause,
	 * resume and release its renderer.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	/** The markers by zIndex, then by insertion (the last one is drawn on top). */
	private List<Marker> drawOrder() {
		List<Marker> list = new ArrayList<Marker>(map.markers);
		Collections.sort(list, new Comparator<Marker>() {
			@Override
			public int compare(Marker a, Marker b) {
				return a.zIndex - b.zIndex;
			}
		});
		return list;
	}

	private Bitmap bitmapOf(Marker m) {
		return m.icon == null ? null : m.icon.getBitmap(getResources());
	}

	/** The marker's bounds: its bitmap (at least 24dp square) standing on its point. */
	private Rect bounds(Marker m) {
		int min = (int) (24 * getResources().getDisplayMetrics().density);
		Bitmap b = bitmapOf(m);
		int w = Math.max(min, b == null ? 0 : b.getWidth());
		int h = Math.max(min, b == null ? 0 : b.getHeight());
		Point p = map.toScreenLocation(m.position);
		return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Marker m : drawOrder()) {
			Bitmap b = bitmapOf(m);
			if (b != null) {
				canvas.drawBitmap(b, null, bounds(m), null);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		InfoWindow w = map.infoWindow;
		if (w != null && w.view.getParent() == this) {
			Point p = map.toScreenLocation(w.position);
			int cw = w.view.getMeasuredWidth();
			int ch = w.view.getMeasuredHeight();
			int l = p.x - cw / 2;
			int t = p.y + w.yOffset - ch;
			w.view.layout(l, t, l + cw, t + ch);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the release of a tap is acted on, and every event is consumed, so unlike the Baidu
		// map no drag or pinch pans or zooms it.
		if (event.getActionMasked() != MotionEvent.ACTION_UP) {
			return true;
		}
		List<Marker> order = drawOrder();
		for (int i = order.size() - 1; i >= 0; i--) {
			Marker m = order.get(i);
			if (bounds(m).contains((int) event.getX(), (int) event.getY())) {
				if (map.markerClickListener != null) {
					map.markerClickListener.onMarkerClick(m);
				}
				return true;
			}
		}
		if (map.mapClickListener != null) {
			map.mapClickListener.onMapClick(map.fromScreenLocation(event.getX(), event.getY()));
		}
		return true;
	}
}
