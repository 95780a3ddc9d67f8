// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions: the abstract description of an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay newOverlay();
}
