/*
 * Holds one Jackson ObjectMapper, created when the class loads, for shared use.
 */
package com.zenrolia.android.worker.func.util;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 共享的单例
 */
public class SingletonHolder {
	public static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
}
