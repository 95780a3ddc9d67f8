/*
 * Starts and stops a location request whose outcome goes to a LocationHandler.
 */
package com.zenrolia.android.worker.func.loc;

/**
 * 定位请求
 */
public interface LocatingRequestor {
	void requestLocation(LocationHandler h);

	void cancelLocating();
}
