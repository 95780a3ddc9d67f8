/*
 * Runs one blocking HTTP request per transform call and turns the body into a typed result. The
 * factory methods fix GET or POST. transform form-encodes the params and sends them as a query
 * string or a POST body. It then reports the status and raw body to the optional listener, and
 * either throws for non-2xx codes or hands the body to the given transformer. target rewrites the
 * URL when the backend system property is set. The call blocks the calling thread on network I/O.
 */
package com.zenrolia.android.worker.func.conn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import com.zenrolia.android.worker.func.bodystringtransformer.BodyStringTransformer;

/**
 * 同步HTTP请求（GET/POST），结果交给BodyStringTransformer转换。
 * 设置了系统属性 backend 时，请求发到该地址（保留原URL的路径和查询串）。
 */
public class JsonLoader {
	private static final int TIMEOUT = 15000;

	private final String url;
	private final Map<String, String> params;
	private final HttpResponseListener listener;
	private final boolean post;

	private JsonLoader(String url, Map<String, String> params, HttpResponseListener listener, boolean post) {
		this.url = url;
		this.params = params;
		this.listener = listener;
		this.post = post;
	}

	public static JsonLoader getLoader(String url, Map<String, String> params, HttpResponseListener listener) {
		return new JsonLoader(url, params, listener, false);
	}

	public static JsonLoader postJsonLoader(String url, Map<String, String> params, HttpResponseListener listener) {
		return new JsonLoader(url, params, listener, true);
	}

	@SuppressWarnings("unchecked")
	public <T> T transform(BodyStringTransformer<?> transformer) throws IOException {
		String query = encode(params);
		String target = target(url);
		// POST carries the query in the body instead. For GET, a URL that already has a '?' gets
		// the pairs joined with '&'. Empty params leave the URL unchanged.
		if (!post && query.length() > 0) {
			target += (target.indexOf('?') < 0 ? "?" : "&") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			if (post) {
				// Fixed-length streaming needs the exact byte count, so the UTF-8 bytes are
				// computed before the mode is set and the stream is opened.
				byte[] out = query.getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(out.length);
				OutputStream os = conn.getOutputStream();
				os.write(out);
				os.close();
			} else {
				conn.setRequestMethod("GET");
			}
			int code = conn.getResponseCode();
			// Codes of 400 and above are read from the error stream, which may be null; read turns
			// null into an empty body.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String body = read(in);
			// The listener runs before the status check, so it also sees the bodies of error
			// responses that the exception below then discards.
			if (listener != null) {
				listener.onStatus(code, body);
			}
			if (code < 200 || code > 299) {
				throw new IOException("HTTP " + code + " from " + target);
			}
			// T is chosen by the caller and not checked here; a mismatched T fails with
			// ClassCastException where the result is assigned.
			return (T) transformer.transform(body);
		} finally {
			conn.disconnect();
		}
	}

	/** backend 属性非空时替换协议、主机和端口 */
	public static String target(String url) throws IOException {
		String backend = System.getProperty("backend");
		if (backend == null || backend.isEmpty()) {
			return url;
		}
		URL u = new URL(url);
		String file = u.getFile();
		// getFile keeps the path plus the query string and starts with '/', so a trailing '/' on
		// the backend is dropped to avoid a double slash at the join.
		if (backend.endsWith("/") && file.startsWith("/")) {
			backend = backend.substring(0, backend.length() - 1);
		}
		return backend + file;
	}

	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Pairs with a null key or value are dropped rather than sent empty. For example,
				// a value of "1 2" under key a encodes as a=1+2.
				if (e.getKey() == null || e.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// All bytes are collected before decoding, so a multi-byte UTF-8 character split
			// across two 4096-byte reads is still decoded whole.
			while ((n = in.read(buf)) > 0) {
				bos.write(buf, 0, n);
			}
			return bos.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
