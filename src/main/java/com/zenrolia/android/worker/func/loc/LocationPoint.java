/*
 * Immutable value for one located point: latitude, longitude, city and address are all set once in
 * the constructor and then only read.
 */
package com.zenrolia.android.worker.func.loc;

/**
 * 定位点
 */
public class LocationPoint {
	private final double latitude;
	private final double longitude;
	private final String city;
	private final String address;

	public LocationPoint(double latitude, double longitude, String city, String address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		// Prints latitude before longitude, then city and address, and a null text shows as
		// "null".
		return "LocationPoint [" + latitude + "," + longitude + "," + city + "," + address + "]";
	}
}
