/*
 * Reports network loss to its handler. On each connectivity broadcast it looks up the active
 * network, and a null or unconnected one sends message 4.
 */
package com.zenrolia.android.worker.func.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * Registered in code for CONNECTIVITY_ACTION. With no connected network it sends message 4
 * ("network lost during a download") to its handler.
 */
public class NetStateReceiver extends BroadcastReceiver {
	private Handler handler;

	public NetStateReceiver(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated as no connection.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			// Sent on every broadcast that finds no connection, so the handler can receive it more
			// than once; a reconnect sends nothing.
			handler.sendEmptyMessage(4);
		}
	}
}
