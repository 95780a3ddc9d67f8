// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (the map controller), not the Baidu renderer.
// It keeps the markers, the info window and the map status; the stand-in MapView draws the markers at a
// linear projection around the status target and calls the listeners on a tap. getMarkers() and
// toScreenLocation() let a caller read where the markers are.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	private final MapView mapView;
	final List<Marker> markers = new ArrayList<Marker>();
	MapStatus status = new MapStatus(null, 12);
	InfoWindow infoWindow;
	OnMarkerClickListener markerClickListener;
	OnMapClickListener mapClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		status = update.applyTo(status);
		mapView.requestLayout();
		mapView.invalidate();
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		// Overlays other than markers are returned but neither kept nor drawn, unlike the Baidu
		// SDK, which draws every overlay type it accepts.
		if (overlay instanceof Marker) {
			markers.add((Marker) overlay);
		}
		mapView.invalidate();
		return overlay;
	}

	/** The markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<Marker>(markers));
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		ViewParent parent = window.view.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(window.view);
		}
		infoWindow = window;
		mapView.addView(window.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void hideInfoWindow() {
		if (infoWindow != null) {
			mapView.removeView(infoWindow.view);
			infoWindow = null;
		}
	}

	public void clear() {
		markers.clear();
		hideInfoWindow();
		mapView.invalidate();
	}

	/** Pixels per degree at the current zoom (a linear projection). */
	double scale() {
		return 256 * Math.pow(2, status.zoom) / 360;
	}

	LatLng center() {
		if (status.target != null) {
			return status.target;
		}
		return markers.isEmpty() ? new LatLng(0, 0) : markers.get(0).position;
	}

	/** Where a point is drawn in the MapView, in its pixels. */
	public Point toScreenLocation(LatLng p) {
		LatLng c = center();
		double s = scale();
		return new Point((int) Math.round(mapView.getWidth() / 2.0 + (p.longitude - c.longitude) * s),
				(int) Math.round(mapView.getHeight() / 2.0 - (p.latitude - c.latitude) * s));
	}

	LatLng fromScreenLocation(float x, float y) {
		LatLng c = center();
		double s = scale();
		return new LatLng(c.latitude - (y - mapView.getHeight() / 2.0) / s,
				c.longitude + (x - mapView.getWidth() / 2.0) / s);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}
}
