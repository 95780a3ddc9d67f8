// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory; only zoomTo and newMapStatus.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
	public static MapStatusUpdate zoomTo(float zoom) {
		return new MapStatusUpdate(null, zoom);
	}

	public static MapStatusUpdate newMapStatus(MapStatus status) {
		return new MapStatusUpdate(status, 0);
	}
}
