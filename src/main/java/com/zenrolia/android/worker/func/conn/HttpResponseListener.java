/*
 * Sees each response's status and raw body, failures included.
 */
package com.zenrolia.android.worker.func.conn;

/**
 * 接收HTTP状态码与响应内容
 */
public interface HttpResponseListener {
	void onStatus(int statusCode, String body);
}
