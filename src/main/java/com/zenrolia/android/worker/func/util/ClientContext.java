/*
 * Keeps one process-wide map shared by every instance. The no-argument getter returns that live
 * map, so puts through it are seen everywhere.
 */
package com.zenrolia.android.worker.func.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内共享的全局缓存
 */
public class ClientContext {
	private static final Map<String, Object> OVERALL_CACHE = new HashMap<String, Object>();

	public ClientContext() {
	}

	public Map<String, Object> getOverallcache() {
		return OVERALL_CACHE;
	}

	public Object getOverallcache(String key) {
		// An absent key gives null.
		return OVERALL_CACHE.get(key);
	}
}
