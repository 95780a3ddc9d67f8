/*
 * Runs the app's own request envelope, JSON loader and response transformers over HTTP against a
 * BackendServer started in-process on a free port. Before any test, the server's URL is put into
 * the "backend" system property. The loader calls here name their URLs from Constants, and
 * CoreProtocolTest shows that a request naming another host still reaches the configured server at
 * the same path. envelope builds the request map every call shares. query and post differ only in
 * GET versus POST and in which transformer parses the body. The tests cover reading category data,
 * writes showing up in later reads, and failures keeping their messages.
 */
package com.zenrolia.android.worker.func.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.InnerData;

import backend.BackendServer;

/**
 * The backend contract as the app's own request, loader and transformer classes meet it, against the
 * replacement started in-process.
 */
public class BackendContractTest {

	/**
	 * Shared by all tests; lastCode reads the issued login code straight from it, so the SMS login
	 * can finish without a phone.
	 */
	private static BackendServer server;
	/**
	 * Value of the backend property before this class set it, or null if it was unset; stopServer
	 * uses that null to choose between clearing and restoring.
	 */
	private static String before;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system choose a free port; server.url() then reports the port actually
		// bound.
		server = BackendServer.start(0);
		// System.setProperty returns the previous value, so the earlier setting is captured in the
		// same step.
		before = System.setProperty("backend", server.url());
	}

	@AfterClass
	public static void stopServer() {
		// Clearing instead of setting when there was no earlier value, because System.setProperty
		// rejects a null value.
		if (before == null) {
			System.clearProperty("backend");
		} else {
			System.setProperty("backend", before);
		}
		server.stop();
	}

	/**
	 * Fills every envelope field the same way for each call; reqId is a fresh UUID and reqTime the
	 * current clock, so no two requests share an id, and the JSON payload travels as the data
	 * entry.
	 */
	private static Map<String, String> envelope(String data) {
		ReqProtocol p = new ReqProtocol();
		p.setVersion("1.0");
		p.setSign("1");
		p.setDataType("json");
		p.setToken("2");
		p.setApiKey("1");
		p.setReqId(UUID.randomUUID().toString());
		p.setReqTime(System.currentTimeMillis());
		p.setData(data);
		return p.toRequestMap();
	}

	/**
	 * GET whose body is read as a page of rows, each row a map, so JSON numbers come back as
	 * Double.
	 */
	private static QueryResult<Map<String, Object>> query(String url, String data) throws IOException {
		return JsonLoader.getLoader(url, envelope(data), null).transform(QueryResultTransformer.getInstance());
	}

	/**
	 * POST whose body is read as the general status, message and data response.
	 */
	private static RespProtocol post(String url, String data) throws IOException {
		return JsonLoader.postJsonLoader(url, envelope(data), null).transform(RespTransformer.getInstance());
	}

	@Test
	public void categoryListArrivesAndInnerDataSplitsIt() throws IOException {
		// The fetched category rows are handed to InnerData, which splits them into the lists
		// checked below; the counts are those the in-process server returns.
		QueryResult<Map<String, Object>> r = query(Constants.aunthome_url, "{\"para\":\"category\"}");
		// Numeric JSON values arrive as Double, not Integer, which is why later checks compare
		// with 3.0 or Double.valueOf.
		assertTrue(r.getDataInfo().get(0).get("ID") instanceof Double);
		InnerData.setCategoryList(r.getDataInfo());

		assertEquals(10, InnerData.CITY_LIST.size());
		assertEquals("1", InnerData.CITY_LIST.get(0).getCode());
		assertEquals("北京", InnerData.CITY_LIST.get(0).getValue());
		assertEquals("青岛", InnerData.CITY_LIST.get(9).getValue());
		// Regions are keyed by their city's code and areas by their region's code, so city 1 leads
		// to region 103 and from there to 国贸.
		assertEquals(20, InnerData.CITY_REGION_MAP.get("1").size());
		assertEquals("103", InnerData.CITY_REGION_MAP.get("1").get(2).getCode());
		assertEquals("朝阳区", InnerData.CITY_REGION_MAP.get("1").get(2).getValue());
		assertEquals("国贸", InnerData.REGION_AREA_MAP.get("103").get(0).getValue());
		assertEquals(6, InnerData.TYPE_LIST2.size());
		assertEquals("月嫂", InnerData.TYPE_LIST2.get(2).getValue());
		assertEquals("3", InnerData.TYPE_LIST2.get(2).getCode());
		// TYPE_LIST has one entry more than TYPE_LIST2; CoreStateTest shows that the extra entry
		// is 0:不限 at the front.
		assertEquals(7, InnerData.TYPE_LIST.size());
		assertEquals(8, InnerData.SALARY_LEVEL_LIST.size());
		assertEquals(12, InnerData.NATIVE_PLACE_LIST.size());
	}

	@Test
	public void writesAreReadBackByTheNextQuery() throws IOException {
		// an SMS login creates the user; a profile edit then shows in mycenter
		String phone = "13512340000";
		// Status 1 confirms that the server issued a code for this phone, which lastCode then
		// reads back.
		RespProtocol sent = post(Constants.reg_login_get_pass_info_url, "{\"shoujihao\":\"" + phone + "\",\"shenfenleixing\":\"-1\"}");
		assertEquals(1, sent.getStatus());
		String code = server.lastCode(phone);
		assertEquals(6, code.length());
		// The quick login is parsed by LoginTransformer because its reply also carries shifouzhuce
		// and the user record that becomes the session.
		LoginTransformer.LoginResult login = JsonLoader.postJsonLoader(Constants.reg_login_quilk_login_info_url,
				envelope("{\"shoujihao\":\"" + phone + "\",\"yanzhengma\":\"" + code + "\"}"), null)
				.transform(LoginTransformer.getInstance());
		assertEquals(1, login.getStatus());
		assertEquals("1", login.getShifouzhuce());
		// The id is the integral text of a JSON number (CoreProtocolTest turns 123 into "123"), so
		// it can be put into later JSON both quoted and unquoted.
		String id = login.getSession().getUserCustomer().getId();

		RespProtocol edit = post(Constants.revamp_jbzl_info_url, "{\"id\":\"" + id + "\",\"xingming\":\"王芳\",\"chenghu\":\"先生\"}");
		assertEquals("修改成功", edit.getMessage());
		Map<String, Object> me = query(Constants.my_data_info_center_info_url, "{\"yonghuid\":\"" + id + "\"}").getDataInfo().get(0);
		assertEquals("王芳", me.get("XINGMING"));
		assertEquals("先生", me.get("CHENGHU"));
		// The phone is stored as a number, so it reads back as the Double parsed from the phone
		// string.
		assertEquals(Double.valueOf(phone), me.get("SHOUJIHAO"));

		// a favourite, sent with the id as a number, is listed under 我的收藏
		assertEquals(1, post(Constants.shoucangayi_info_url, "{\"yonghuid\":" + id + ",\"ayiid\":3}").getStatus());
		// pageSize 100 keeps the single favourite on page 0.
		List<Map<String, Object>> mine = query(Constants.mycollect_info_url, "{\"yonghuid\":\"" + id + "\",\"currentPage\":0,\"pageSize\":100}").getDataInfo();
		assertEquals(1, mine.size());
		assertEquals(3.0, mine.get(0).get("ID"));

		// a booking shows as an unpaid order; only the result 9000 pays it
		RespProtocol booked = post(Constants.appointment_hour_work_info_url, "{\"yonghu_id\":\"" + id
				+ "\",\"fuwushijian\":\"2030-01-02 10:00\",\"yujifuwushichang\":3,\"leixing\":\"1\"}");
		// The order number is the ID without its decimal part: a Double such as 12.0 prints with
		// ".0", and splitting on the dot keeps 12.
		String no = booked.getDataResult().getDataInfo().get(0).get("ID").toString().split("[.]")[0];
		// Three hours of type 1 cost 105, the same amount the hourly booking passes on as jinr in
		// HomeJobsTest.
		assertEquals(105.0, booked.getDataResult().getDataInfo().get(0).get("FEE"));
		// %s takes the payment result; the same order and amount are sent both times.
		String pay = "{\"dingdanhao\":\"" + no + "\",\"jine\":\"105\",\"zhifujieguo\":\"%s\"}";
		assertEquals("未支付", post(Constants.xiaoshigongzhifubao_info_url, String.format(pay, "6001")).getMessage());
		// Built once so the reads before and after payment query the same listing.
		String orders = "{\"currentPage\":0,\"pageSize\":10,\"id\":\"" + id + "\",\"zhuangtai\":\"\",\"dingdanleixing\":1}";
		assertEquals("待支付", query(Constants.hour_work_orders_info_url, orders).getDataInfo().get(0).get("DINGDANZHUANGTAI"));
		assertEquals(1, post(Constants.xiaoshigongzhifubao_info_url, String.format(pay, "9000")).getStatus());
		Map<String, Object> order = query(Constants.hour_work_orders_info_url, orders).getDataInfo().get(0);
		assertEquals(no, order.get("DINGDANHAO"));
		assertEquals("已支付", order.get("DINGDANZHUANGTAI"));
	}

	@Test
	public void failureStatusesCarryTheirMessage() throws IOException {
		// The password login is also read by LoginTransformer; a wrong password still gives status
		// 1, so only the message shows the failure.
		LoginTransformer.LoginResult wrong = JsonLoader.postJsonLoader(Constants.reg_login_user_login_info_url,
				envelope("{\"shoujihao\":\"13800000000\",\"mima\":\"654321\"}"), null).transform(LoginTransformer.getInstance());
		assertEquals(1, wrong.getStatus()); // this path's success is 0
		assertEquals("手机号或密码错误", wrong.getMessage());

		// Per the messages returned, order 100002 cannot be cancelled and order 100001 is not
		// finished, so it cannot be rated.
		RespProtocol cancel = post(Constants.quxiaodingdan_info_url, "{\"id\":\"100002\"}");
		assertEquals(0, cancel.getStatus());
		assertEquals("订单不能取消", cancel.getMessage());
		RespProtocol rate = post(Constants.pingjia_info_url, "{\"id\":\"100001\",\"NEIRONG\":\"阿姨很好，做事认真负责。\",\"PINGFEN\":1}");
		assertEquals("订单未完成，不能评价", rate.getMessage());
		// yonghu_id 0 is treated as not logged in; a failure carries no data, so getDataResult is
		// null.
		RespProtocol book = post(Constants.appointment_yuesao_work_info_url, "{\"yonghu_id\":\"0\",\"chengshi\":\"1\"}");
		assertEquals(0, book.getStatus());
		assertEquals("请先登录", book.getMessage());
		assertNull(book.getDataResult());
	}
}
