/*
 * Builds the form parameters that wrap a request. mkQueryStringMap fills the fixed envelope
 * fields, the device ID, a fresh random request ID and the current time, and serializes dataMap to
 * JSON into data. toRequestMap then flattens the fields into a string map of the kind JsonLoader
 * takes as params.
 */
package com.zenrolia.android.worker.func.conn;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zenrolia.android.worker.func.util.SingletonHolder;

/**
 * 请求协议封装
 */
public class ReqProtocol {
	private String version;
	private String sign;
	private String dataType;
	private String token;
	private String clientId;
	private String apiKey;
	private String reqId;
	private long reqTime;
	private String data;

	public ReqProtocol() {
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setReqId(String reqId) {
		this.reqId = reqId;
	}

	public void setReqTime(long reqTime) {
		this.reqTime = reqTime;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * 转成请求参数，空值不放入
	 */
	public Map<String, String> toRequestMap() {
		Map<String, String> map = new HashMap<String, String>();
		put(map, "version", version);
		put(map, "sign", sign);
		put(map, "dataType", dataType);
		put(map, "token", token);
		put(map, "clientId", clientId);
		put(map, "apiKey", apiKey);
		put(map, "reqId", reqId);
		// reqTime is a primitive, so it is always present in the map, as "0" when never set.
		put(map, "reqTime", String.valueOf(reqTime));
		put(map, "data", data);
		return map;
	}

	private static void put(Map<String, String> map, String key, String value) {
		if (value != null) {
			map.put(key, value);
		}
	}

	/** The request envelope of the app's screens (as SearchAuntActivity builds it), around the JSON of dataMap. */
	public static Map<String, String> mkQueryStringMap(Context context, Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		// The context is needed to reach the telephony service. When getDeviceId returns null,
		// clientId is simply left out of the map.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		reqProtocol.setClientId(telephonyManager.getDeviceId());
		reqProtocol.setApiKey("1");
		// A new random UUID on every call, so two envelopes built for the same data still differ
		// in reqId.
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime((new Date()).getTime());
		// A serialization failure is only logged; data stays null and the returned map has no data
		// key.
		try {
			reqProtocol.setData(SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap));
		} catch (IOException e) {
			Log.e("zenrolia", "query string data encode error", e);
		}
		return reqProtocol.toRequestMap();
	}
}
