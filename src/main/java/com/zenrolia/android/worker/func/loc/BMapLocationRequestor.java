/*
 * Starts a fresh Baidu LocationClient for each request and reports the outcome once to the
 * caller's LocationHandler on the main thread. Every callback is posted through mainHandler and
 * checked against the current listener, so a result from a cancelled or superseded request is
 * dropped. cancelLocating stops and unregisters the client and clears both fields.
 */
package com.zenrolia.android.worker.func.loc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 用百度定位SDK定位
 */
public class BMapLocationRequestor implements LocatingRequestor {
	private final Context ctx;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LocationClient client;
	private BDLocationListener listener;

	public BMapLocationRequestor(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public void requestLocation(final LocationHandler h) {
		// Cancelling first means a new request supersedes any request still running.
		cancelLocating();
		client = new LocationClient(ctx);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setScanSpan(0);
		client.setLocOption(option);
		listener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(final BDLocation l) {
				final BDLocationListener self = this;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != self) {
							return; // 已取消
						}
						int type = l == null ? 0 : l.getLocType();
						// Only these location types count as success and build a LocationPoint
						// from the position, city and address. Any other type goes to
						// locatingError, including 0 for a null location.
						if (type == 61 || type == 65 || type == 66 || type == 161) {
							h.afterLocated(new LocationPoint(l.getLatitude(), l.getLongitude(), l.getCity(), l.getAddrStr()));
						} else {
							h.locatingError();
						}
					}
				});
			}
		};
		client.registerLocationListener(listener);
		client.start();
		client.requestLocation();
	}

	@Override
	public void cancelLocating() {
		if (client != null) {
			client.stop();
			client.unRegisterLocationListener(listener);
			client = null;
			listener = null;
		}
	}
}
