// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
	private final MapStatus status;
	private final float zoom;

	MapStatusUpdate(MapStatus status, float zoom) {
		this.status = status;
		this.zoom = zoom;
	}

	MapStatus applyTo(MapStatus old) {
		if (status != null) {
			return status;
		}
		return new MapStatus(old.target, zoom);
	}
}
