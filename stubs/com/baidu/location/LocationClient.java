// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). It does the work with Android's
// LocationManager: the last known fix (GPS, then network), else one update with a 10 s timeout; city and
// address from android.location.Geocoder. Listeners are called on the main looper with locType 61 (GPS)
// or 161 (network), or 62 and Double.MIN_VALUE coordinates when there is no fix.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private static final long TIMEOUT = 10000;

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;
	private boolean pending;
	private LocationListener updateListener;
	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			removeUpdates();
			deliver(new BDLocation(62, Double.MIN_VALUE, Double.MIN_VALUE, null, null));
		}
	};

	public LocationClient(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * The option is kept but never read, so GPS, coordinate type and scan span change nothing
	 * here, whereas the Baidu SDK locates according to them.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener l) {
		synchronized (listeners) {
			if (!listeners.contains(l)) {
				listeners.add(l);
			}
		}
	}

	public void unRegisterLocationListener(BDLocationListener l) {
		synchronized (listeners) {
			listeners.remove(l);
		}
	}

	/**
	 * Only one fix is sought per call; the Baidu SDK, given a positive scan span, keeps reporting
	 * locations periodically, while this client never repeats on its own.
	 */
	public void start() {
		started = true;
		locate();
	}

	public void stop() {
		started = false;
		pending = false;
		main.removeCallbacks(timeout);
		removeUpdates();
	}

	/** 0 when a request is made, 1 when the client is not started */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		locate();
		return 0;
	}

	private void locate() {
		if (pending) {
			return;
		}
		pending = true;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null) {
			error();
			return;
		}
		try {
			Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (fix == null) {
				fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			if (fix != null) {
				geocode(fix);
				return;
			}
			updateListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					main.removeCallbacks(timeout);
					removeUpdates();
					geocode(location);
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			};
			boolean requested = false;
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				if (lm.getAllProviders().contains(provider) && lm.isProviderEnabled(provider)) {
					lm.requestLocationUpdates(provider, 0, 0, updateListener, Looper.getMainLooper());
					requested = true;
				}
			}
			if (!requested) {
				removeUpdates();
				error();
				return;
			}
			main.postDelayed(timeout, TIMEOUT);
		} catch (SecurityException e) {
			removeUpdates();
			error();
		}
	}

	private void removeUpdates() {
		if (updateListener != null) {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			try {
				if (lm != null) {
					lm.removeUpdates(updateListener);
				}
			} catch (SecurityException e) {
				// nothing to remove without the permission
			}
			updateListener = null;
		}
	}

	private void error() {
		deliver(new BDLocation(62, Double.MIN_VALUE, Double.MIN_VALUE, null, null));
	}

	/** Geocoder may block, so it runs on its own thread; a failure keeps the fix without city and address. */
	private void geocode(final Location fix) {
		// The coordinates are passed on as Android reports them, in WGS84, and are not converted
		// to the coordinate type named in the option as the Baidu SDK does; the city and address
		// come from Android's Geocoder.
		final int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 61 : 161;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String city = null;
				String addr = null;
				try {
					List<Address> list = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
					if (list != null && !list.isEmpty()) {
						Address a = list.get(0);
						city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
						addr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
					}
				} catch (Exception e) {
					city = null;
					addr = null;
				}
				deliver(new BDLocation(type, fix.getLatitude(), fix.getLongitude(), city, addr));
			}
		}).start();
	}

	private void deliver(final BDLocation location) {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (!pending) {
					return; // stopped meanwhile
				}
				pending = false;
				List<BDLocationListener> copy;
				synchronized (listeners) {
					copy = new ArrayList<BDLocationListener>(listeners);
				}
				for (BDLocationListener l : copy) {
					l.onReceiveLocation(location);
				}
			}
		});
	}
}
