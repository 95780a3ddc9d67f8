/*
 * Receives either a located point or a failure from a LocatingRequestor.
 */
package com.zenrolia.android.worker.func.loc;

/**
 * 定位结果回调（主线程）
 */
public interface LocationHandler {
	void afterLocated(LocationPoint p);

	void locatingError();
}
