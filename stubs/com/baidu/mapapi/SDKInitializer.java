// Stand-in for the Baidu map SDK initializer (com.baidu.mapapi.SDKInitializer): nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	/**
	 * The body is empty, so a MapView works without this call here, whereas the Baidu SDK needs
	 * this call before any map is created.
	 */
	public static void initialize(Context context) {
	}
}
