/*
 * Checks the client's protocol classes without the contract server. It covers the map form of the
 * request envelope, the three response transformers on fixed JSON strings, and the loader's error
 * path against a throwaway JDK HttpServer. The error test points the backend system property at
 * that server. tearDown restores the value captured when the test instance was created, and stops
 * the server if a test left it running. The transformers turn JSON numbers into Double and return
 * null for an empty or non-JSON body instead of throwing.
 */
package com.zenrolia.android.worker.func.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;

/** Request envelope, response transformers and the loader's error path. */
public class CoreProtocolTest {
	private HttpServer server;
	/**
	 * Captured per instance; JUnit creates a new instance for each test, so every tearDown puts
	 * back the value seen before that test.
	 */
	private final String backendBefore = System.getProperty("backend");

	@After
	public void tearDown() {
		if (backendBefore == null) {
			System.clearProperty("backend");
		} else {
			System.setProperty("backend", backendBefore);
		}
		// server is null when a test never started one, or when the error test has already stopped
		// it and cleared the field.
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void requestMapLeavesOutNullValues() {
		ReqProtocol req = new ReqProtocol();
		req.setVersion("1.0");
		req.setSign("1");
		req.setDataType("json");
		req.setToken("2");
		req.setApiKey("1");
		req.setReqId("r-1");
		req.setReqTime(1234567890123L);
		req.setData("{\"id\":7}");
		// Eight fields were set and clientId was not, so the map has exactly those eight keys: a
		// null field gets no key at all, and reqTime is written as its decimal text.
		Map<String, String> map = req.toRequestMap();
		assertFalse(map.containsKey("clientId"));
		assertEquals(8, map.size());
		assertEquals("1234567890123", map.get("reqTime"));
		assertEquals("{\"id\":7}", map.get("data"));
		assertEquals("json", map.get("dataType"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void queryResultRowsHoldDoublesAndStringsWithPaging() throws IOException {
		// Each row becomes a map where JSON numbers are Double, strings stay strings, nested
		// arrays and objects become lists and maps, and a null value keeps its key.
		QueryResult<Map<String, Object>> r = QueryResultTransformer.<Map<String, Object>> getInstance().transform(
				"{\"status\":1,\"message\":\"\",\"dataInfo\":[{\"ID\":12,\"DINGDANHAO\":\"20240101\",\"JULI\":1.5,"
						+ "\"TAGS\":[{\"N\":3}],\"X\":null}],"
						+ "\"pageInfo\":{\"pageIndex\":2,\"pageSize\":10,\"pageCount\":3,\"recordCount\":25}}");
		Map<String, Object> row = r.getDataInfo().get(0);
		assertEquals(Double.valueOf(12), row.get("ID"));
		// An integral Double prints as 12.0, so splitting on the dot gives the 12 used as an order
		// number in BackendContractTest.
		assertEquals("12", ((Double) row.get("ID")).toString().split("[.]")[0]);
		assertEquals("20240101", row.get("DINGDANHAO"));
		assertEquals(Double.valueOf(1.5), row.get("JULI"));
		assertEquals(Double.valueOf(3), ((Map<String, Object>) ((List<Object>) row.get("TAGS")).get(0)).get("N"));
		assertTrue(row.containsKey("X"));
		assertEquals(2, r.getPageInfo().getPageIndex());
		assertEquals(3, r.getPageInfo().getPageCount());
		assertEquals(25, r.getPageInfo().getRecordCount());

		QueryResult<Map<String, Object>> empty = QueryResultTransformer.<Map<String, Object>> getInstance()
				.transform("{\"status\":1,\"dataInfo\":[],\"pageInfo\":{\"pageIndex\":0,\"pageSize\":10,\"pageCount\":0,\"recordCount\":0}}");
		assertTrue(empty.getDataInfo().isEmpty());
		assertEquals(0, empty.getPageInfo().getPageCount());
		// An empty body or an HTML page gives null rather than an exception, so callers have to
		// check the result for null.
		assertNull(QueryResultTransformer.getInstance().transform(""));
		assertNull(QueryResultTransformer.getInstance().transform("<html>busy</html>"));
	}

	@Test
	public void respProtocolCarriesFailureStatusMessageAndData() throws IOException {
		// A failure keeps status 0 and its message; a null data leaves both the raw data and the
		// parsed dataResult null.
		RespProtocol fail = RespTransformer.getInstance().transform("{\"status\":0,\"message\":\"验证码错误\",\"data\":null}");
		assertEquals(0, fail.getStatus());
		assertEquals("验证码错误", fail.getMessage());
		assertNull(fail.getData());
		assertNull(fail.getDataResult());

		// When data is a plain string, getData returns it unchanged.
		RespProtocol text = RespTransformer.getInstance().transform("{\"status\":1,\"message\":\"ok\",\"data\":\"i_p_yzm\"}");
		assertEquals("i_p_yzm", text.getData());

		// When data is an object with dataInfo and pageInfo, getDataResult parses it into the same
		// rows-and-paging shape as QueryResult.
		RespProtocol rows = RespTransformer.getInstance().transform(
				"{\"status\":1,\"message\":\"\",\"data\":{\"dataInfo\":[{\"ZONGJIA\":120}],\"pageInfo\":{\"pageCount\":1}}}");
		assertEquals(Double.valueOf(120), rows.getDataResult().getDataInfo().get(0).get("ZONGJIA"));
		assertEquals(1, rows.getDataResult().getPageInfo().getPageCount());
		assertNull(RespTransformer.getInstance().transform(""));
	}

	@Test
	public void loginResultGivesIntegralUserId() throws IOException {
		// ID 123 arrives as a JSON number, yet the user id reads "123" with no decimal part, so
		// Integer.valueOf can parse it.
		LoginTransformer.LoginResult ok = LoginTransformer.getInstance().transform(
				"{\"status\":1,\"message\":\"登录成功\",\"shifouzhuce\":\"1\",\"data\":{\"ID\":123,\"SHOUJIHAO\":13800000000}}");
		assertEquals(1, ok.getStatus());
		assertEquals("1", ok.getShifouzhuce());
		assertEquals("123", ok.getSession().getUserCustomer().getId());
		assertEquals(123, Integer.valueOf(ok.getSession().getUserCustomer().getId()).intValue());
		// The login reply fills only the user; baiduCity stays null.
		assertNull(ok.getSession().getBaiduCity());

		// Status 1 with null data gives no session, so the status alone does not show that a login
		// worked.
		LoginTransformer.LoginResult bad = LoginTransformer.getInstance().transform(
				"{\"status\":1,\"message\":\"手机号或密码错误\",\"data\":null}");
		assertEquals(1, bad.getStatus());
		assertEquals("手机号或密码错误", bad.getMessage());
		assertNull(bad.getSession());
	}

	@Test
	public void failingStatusReachesListenerAndThrowsThroughBackendRedirect() throws IOException {
		final AtomicReference<String> seen = new AtomicReference<String>();
		// Port 0 on the loopback address picks a free port; every path answers 500 with the body
		// boom and records the method, raw path and query.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + "?"
					+ exchange.getRequestURI().getQuery());
			byte[] body = "boom".getBytes("UTF-8");
			exchange.sendResponseHeaders(500, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		server.start();
		// The loader URL below names another host; the request arriving here at the same path
		// shows that the backend property replaces the scheme, host and port.
		System.setProperty("backend", "http://127.0.0.1:" + server.getAddress().getPort());

		final AtomicInteger status = new AtomicInteger();
		final AtomicReference<String> body = new AtomicReference<String>();
		// The listener receives the HTTP status and body before transform throws, so a caller can
		// show both.
		HttpResponseListener listener = (code, text) -> {
			status.set(code);
			body.set(text);
		};
		// getQuery decodes the query, so the recorded text shows the data entry as it was sent.
		Map<String, String> params = new java.util.TreeMap<String, String>();
		params.put("data", "{\"city\":\"北京\"}");
		try {
			JsonLoader.getLoader("http://www.homecare.example/wcfyonghu/appdatacustomer.svc/listhousemaid", params,
					listener).transform(RespTransformer.getInstance());
			fail("HTTP 500 must throw");
		} catch (IOException expected) {
			// the caller's catch shows the network error
		}
		assertEquals(500, status.get());
		assertEquals("boom", body.get());
		assertEquals("GET /wcfyonghu/appdatacustomer.svc/listhousemaid?data={\"city\":\"北京\"}", seen.get());

		// With the server stopped and the field cleared, backend still points at the closed port;
		// the POST is refused with an IOException, and tearDown has nothing left to stop.
		server.stop(0);
		server = null;
		try {
			JsonLoader.postJsonLoader("http://api.example/wcfyonghu/appdatacustomer.svc/i_p_yuyue",
					params, null).transform(RespTransformer.getInstance());
			fail("a refused connection must throw");
		} catch (IOException expected) {
			// connection failure
		}
	}
}
