// Stand-in for the app's server (https://www.homecare.example/wcfyonghu/appdatacustomer.svc/ and the other
// hosts the code names), which can't be had here. It serves the paths the app calls from
// stubs/backend/seed.json and keeps every write in memory until it stops. SMS codes are printed, not sent;
// payments are whatever result the client reports. The update download is the placeholder stubs/backend/yuesao.apk.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {

	private static final String BASE = "/wcfyonghu/appdatacustomer.svc/";
	private static final ObjectMapper MAPPER = new ObjectMapper();
	private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	private static final long CODE_VALID_MS = 10 * 60 * 1000L;
	private static final String[] AUNT_KEYS = { "ID", "XINGMING", "SUISHU", "JIGUAN", "LEIXING", "GONGZUOJINGYAN",
			"XUELI", "GONGZI", "XINGZUO", "SHUXIANG", "HAOPINGLV", "ZAIGANGTIANSHU", "PEIXUNJINGLI", "ZHENGJIANZHAO",
			"LIANXIRENSHOUJI", "WEIDU", "JINGDU", "CHENGSHI", "QU", "DI", "GENGXINSHIJIAN" };
	private static final String[] ORDER_KEYS = { "DINGDANHAO", "DINGDANZHUANGTAI", "XUYAOLEIXING", "FUWUSHICHANG",
			"FUWUSHIJIAN", "ZONGJIA", "XIADANSHIJIAN", "LIANXIRENSHOUJIHAO" };
	private static final String[] USER_KEYS = { "SHOUJIHAO", "XINGMING", "CHENGHU", "JIATINGDIZHI", "KHDB",
			"LIANXIRENSHOUJIHAO", "LIANXIRENTOUXIANG_URL", "XUQIULEIXING", "XUQIUJIAWEI", "XUQIUBEIZHU" };
	private static final String[] PROFILE_KEYS = { "xingming", "chenghu", "jiatingdizhi", "xuqiuleixing", "xuqiujiawei",
			"xuqiubeizhu" };
	private static final String[] RESERVATION_KEYS = { "ID", "YUYUELEIXING", "YUYUESHIJIAN", "ZHUANGTAI", "XINGMING",
			"YUCHANQI" };

	private HttpServer http;
	private JsonNode seed;
	private long kefu;
	private final List<Map<String, Object>> category = new ArrayList<>();
	private final List<Map<String, Object>> aunts = new ArrayList<>();
	private final List<Map<String, Object>> tags = new ArrayList<>();
	private final List<Map<String, Object>> stores = new ArrayList<>();
	private final List<Map<String, Object>> cities = new ArrayList<>();
	private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
	private final List<Map<String, Object>> orders = new ArrayList<>();
	private final List<Map<String, Object>> ratings = new ArrayList<>();
	private final List<Map<String, Object>> reservations = new ArrayList<>();
	private final List<Map<String, Object>> favourites = new ArrayList<>();
	private final List<Map<String, Object>> visits = new ArrayList<>();
	private final List<Map<String, Object>> feedback = new ArrayList<>();
	private final List<Map<String, Object>> logins = new ArrayList<>();
	private final Map<String, Object[]> codes = new HashMap<>(); // phone -> {code, expiry millis}
	private final Map<String, String> lastCodes = new HashMap<>();
	private final Random random = new Random();
	private long nextOrder;

	public static BackendServer start(int port) throws IOException {
		BackendServer s = new BackendServer();
		s.load(new File("stubs/backend/seed.json"));
		s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		s.http.createContext(BASE, s::handle);
		s.http.createContext(new URL(s.seed.get("version").get("XIAZAIDIZHI").asText()).getPath(), s::apk);
		s.http.start();
		return s;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public synchronized String lastCode(String phone) {
		return lastCodes.get(phone);
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Backend stand-in at " + s.url() + BASE);
	}

	// ---- HTTP ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		Object out;
		int code = 200;
		try {
			Map<String, String> params = form(ex.getRequestURI().getRawQuery());
			if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
				params.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
			}
			JsonNode d;
			try {
				d = MAPPER.readTree(params.containsKey("data") ? params.get("data") : "{}");
			} catch (IOException e) {
				d = null;
			}
			if (d == null || !d.isObject()) {
				d = MAPPER.createObjectNode();
			}
			out = route(ex.getRequestURI().getPath().substring(BASE.length()), d);
			if (out == null) {
				code = 404;
				out = row("status", 0, "message", "未知接口");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			code = 500;
			out = row("status", 0, "message", String.valueOf(e));
		}
		byte[] body = MAPPER.writeValueAsBytes(out);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	/** The download of the newer version: a placeholder file, not an app (stubs/backend/yuesao.apk). */
	private void apk(HttpExchange ex) throws IOException {
		byte[] body = Files.readAllBytes(Paths.get("stubs/backend/yuesao.apk"));
		ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	private static Map<String, String> form(String raw) throws IOException {
		Map<String, String> m = new HashMap<>();
		if (raw == null || raw.isEmpty()) {
			return m;
		}
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			m.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	private Object route(String path, JsonNode d) {
		switch (path) {
		case "category":
			return qr(category, MAPPER.createObjectNode());
		case "i_p_tijiaoweizhi":
			return location(d);
		case "listhousemaid":
			return qr(searchAunts(d), d);
		case "i_g_kaiguanzhuangtai": {
			Map<String, Object> u = user(d, "id");
			return qr(u == null ? rows() : rows(pick(u, "KAIGUAN1", "KAIGUAN2", "KAIGUAN3")), d);
		}
		case "i_p_kaiguangtongzhi":
			return setSwitch(d);
		case "mycenter": {
			Map<String, Object> u = user(d, "yonghuid");
			return qr(u == null ? rows() : rows(pick(u, USER_KEYS)), d);
		}
		case "i_g_wodedingdan":
			return myOrders(d);
		case "i_p_xiaoshigongquxiao":
			return cancel(d);
		case "i_g_wodexiaoshigongpingjia": {
			List<Map<String, Object>> out = rows();
			for (Map<String, Object> r : ratings) {
				if (r.get("_ORDER").equals(s(d, "dingdanbianhao"))) {
					out.add(pick(r, "NEIRONG", "PINGFEN", "PINGJIASHIJIAN"));
				}
			}
			return qr(out, d);
		}
		case "i_p_xiaoshigongpingjia":
			return rate(d);
		case "i_p_xiaoshigongyuyue":
			return book(d, "临时小时工");
		case "i_p_hugongyuyue":
			return book(d, "护工");
		case "i_p_yuesaoyuyue":
			return reserve(d);
		case "i_p_yzmjkmc":
			return rp(1, "操作成功", "https://www.homecare.example" + BASE + "i_g_huoquyanzhengma");
		case "i_g_huoquyanzhengma":
			return sendCode(d);
		case "i_p_denglukuaisukehuduan":
			return quickLogin(d);
		case "i_p_denglukehuduan":
			return passwordLogin(d);
		case "i_g_huoqusuoyoubiaoqian": {
			List<Map<String, Object>> out = new ArrayList<>(tags);
			out.sort((a, b) -> Long.compare(num(b.get("REMEN")), num(a.get("REMEN"))));
			List<Map<String, Object>> picked = rows();
			for (Map<String, Object> t : out) {
				picked.add(pick(t, "ID", "BIAOQIAN"));
			}
			return qr(picked, d);
		}
		case "i_g_huoquchengshi":
			return qr(cities, d);
		case "i_g_fengongsiliebiao": {
			Long city = n(d, "chengshi");
			List<Map<String, Object>> out = rows();
			for (Map<String, Object> st : stores) {
				if (city == null || city == 0 || num(st.get("CHENGSHIID")) == city) {
					out.add(st);
				}
			}
			return qr(out, d);
		}
		case "i_g_fujin":
			return qr(nearby(d), d);
		case "i_p_xiugaiziliao":
			return editProfile(d);
		case "i_g_zidonggengxin":
			return rp(1, "", page(rows(MAPPER.convertValue(seed.get("version"), Map.class)), null));
		case "i_p_gongzijisuanqi":
			return wage(d);
		case "i_g_ayisousuo": {
			List<Map<String, Object>> out = rows();
			String ids = s(d, "bianhao");
			for (String id : (ids == null ? "" : ids).trim().split("[,，\\s]+")) {
				Map<String, Object> a = aunt(parse(id));
				if (a != null) {
					out.add(pick(a, AUNT_KEYS));
				}
			}
			return qr(out, d);
		}
		case "i_g_ayixiangqing":
			return detail(d);
		case "i_g_wodeshoucangayi": {
			Map<String, Object> u = user(d, "yonghuid");
			Map<String, Object> a = aunt(n(d, "ayiid"));
			return qr(u != null && a != null && favourite(u, a) != null ? rows(pick(a, AUNT_KEYS)) : rows(), d);
		}
		case "i_p_shoucangayi":
			return collect(d);
		case "i_p_shoucangayiquxiao": {
			Map<String, Object> u = user(d, "yonghuid");
			Map<String, Object> a = aunt(n(d, "ayiid"));
			if (u != null && a != null) {
				favourites.remove(favourite(u, a));
			}
			return rp(1, "已取消收藏", null);
		}
		case "i_p_fagongzizhifudingdan":
			return wageOrder(d);
		case "i_p_fagongzizhifu":
			return pay(d, true);
		case "i_p_xiaoshigongzhifu":
			return pay(d, false);
		case "sendbaseinfo":
			return qr(rows(row("NEIRONG", seed.get("about").asText())), d);
		case "i_p_yonghufankui": {
			String text = s(d, "neirong");
			if (text == null || text.trim().isEmpty()) {
				return rp(0, "请输入您的意见", null);
			}
			feedback.add(row("_USER", n(d, "yonghuid"), "NEIRONG", text, "LIANXIFANGSHI", s(d, "lianxifangshi"),
					"SHIJIAN", now()));
			return rp(1, "提交成功", null);
		}
		case "myreservation": {
			Map<String, Object> u = user(d, "yonghuid");
			List<Map<String, Object>> out = rows();
			for (int i = reservations.size() - 1; i >= 0 && u != null; i--) {
				if (reservations.get(i).get("_USER").equals(u.get("ID"))) {
					out.add(pick(reservations.get(i), RESERVATION_KEYS));
				}
			}
			return qr(out, d);
		}
		case "i_g_wodeshoucang":
			return qr(userAunts(favourites, user(d, "yonghuid"), "SHOUCANGSHIJIAN"), d);
		case "i_g_wodeliulan":
			return qr(userAunts(visits, user(d, "yonghuid"), "LIULANSHIJIAN"), d);
		case "i_g_biaoqiansousuo":
			return qr(byTags(d), d);
		case "changepassword":
			return changePassword(d);
		default:
			return null;
		}
	}

	// ---- the paths ----

	private Object location(JsonNode d) {
		Map<String, Object> u = user(d, "id");
		if (u == null) {
			return rp(1, "用户不存在", null);
		}
		u.put("_JINGDU", dbl(d, "jingdu"));
		u.put("_WEIDU", dbl(d, "weidu"));
		u.put("_WEIZHISHIJIAN", now());
		return rp(0, "提交成功", null);
	}

	private Object setSwitch(JsonNode d) {
		Map<String, Object> u = user(d, "id");
		String which = s(d, "leixing");
		Long value = n(d, "kaiguan");
		if (u == null || value == null || !Arrays.asList("kaiguan1", "kaiguan2", "kaiguan3").contains(which)) {
			return rp(0, "设置失败", null);
		}
		u.put(which.toUpperCase(), value == 0 ? 0 : 1);
		return rp(1, "设置成功", null);
	}

	private Object myOrders(JsonNode d) {
		complete();
		Long userId = n(d, "id");
		long kind = orZero(n(d, "dingdanleixing"));
		String type = kind == 1 ? "临时小时工" : kind == 2 ? "发工资" : kind == 3 ? "护工" : null;
		String state = s(d, "zhuangtai");
		List<Map<String, Object>> out = rows();
		for (Map<String, Object> o : orders) {
			if (userId != null && num(o.get("_USER")) == userId && (type == null || type.equals(o.get("XUYAOLEIXING")))
					&& (state == null || state.isEmpty() || state.equals(o.get("DINGDANZHUANGTAI")))) {
				out.add(o);
			}
		}
		out.sort(Comparator.comparing((Map<String, Object> o) -> (String) o.get("XIADANSHIJIAN"))
				.thenComparing(o -> Long.parseLong((String) o.get("DINGDANHAO"))).reversed());
		List<Map<String, Object>> picked = rows();
		for (Map<String, Object> o : out) {
			picked.add(pick(o, ORDER_KEYS));
		}
		return qr(picked, d);
	}

	/** An order paid for whose service period has ended is complete. */
	private void complete() {
		LocalDateTime now = LocalDateTime.now();
		for (Map<String, Object> o : orders) {
			LocalDateTime start = time((String) o.get("FUWUSHIJIAN"));
			if ("已支付".equals(o.get("DINGDANZHUANGTAI")) && start != null) {
				long len = num(o.get("FUWUSHICHANG"));
				LocalDateTime end = "护工".equals(o.get("XUYAOLEIXING")) ? start.plusDays(len) : start.plusHours(len);
				if (end.isBefore(now)) {
					o.put("DINGDANZHUANGTAI", "已完成");
				}
			}
		}
	}

	private Object cancel(JsonNode d) {
		Map<String, Object> o = order(s(d, "id"));
		if (o == null || !"待支付".equals(o.get("DINGDANZHUANGTAI"))) {
			return rp(0, "订单不能取消", null);
		}
		o.put("DINGDANZHUANGTAI", "已取消");
		return rp(1, "取消成功", null);
	}

	private Object rate(JsonNode d) {
		Map<String, Object> o = order(s(d, "id"));
		String text = s(d, "NEIRONG");
		if (o != null && "已评价".equals(o.get("DINGDANZHUANGTAI"))) {
			return rp(0, "该订单已评价", null);
		}
		if (o == null || !"已完成".equals(o.get("DINGDANZHUANGTAI"))) {
			return rp(0, "订单未完成，不能评价", null);
		}
		if (text == null || text.trim().length() < 10) {
			return rp(0, "评价内容至少10个字", null);
		}
		long score = Math.min(3, Math.max(1, n(d, "PINGFEN") == null ? 1 : n(d, "PINGFEN")));
		ratings.add(row("_ORDER", o.get("DINGDANHAO"), "NEIRONG", text, "PINGFEN", score, "PINGJIASHIJIAN", now()));
		o.put("DINGDANZHUANGTAI", "已评价");
		return rp(1, "评价完成", null);
	}

	private Object book(JsonNode d, String type) {
		Map<String, Object> u = user(d, "yonghu_id");
		String start = s(d, "fuwushijian");
		if (u == null) {
			return rp(0, "请先登录", null);
		}
		if (start == null || start.trim().isEmpty() || time(start.trim()) == null) {
			return rp(0, "请选择服务时间", null);
		}
		start = start.trim().length() == 10 ? start.trim() + " 08:00" : start.trim();
		boolean hours = type.equals("临时小时工");
		long max = hours ? 10 : 30;
		long len = Math.min(max, Math.max(hours ? 2 : 1, n(d, "yujifuwushichang") == null ? 0 : n(d, "yujifuwushichang")));
		Map<String, Object> o = newOrder(u, type, len, start, len * seed.get("prices").get(type).asLong(), kefu);
		o.put("_DATA", d.toString());
		return rp(1, "预约成功", page(rows(row("ID", Long.parseLong((String) o.get("DINGDANHAO")), "FEE", o.get("ZONGJIA"),
				"SHANGPINMINGCHENG", type)), null));
	}

	private Map<String, Object> newOrder(Map<String, Object> u, String type, long len, String start, long total, long phone) {
		Map<String, Object> o = row("DINGDANHAO", String.valueOf(nextOrder++), "DINGDANZHUANGTAI", "待支付", "XUYAOLEIXING",
				type, "FUWUSHICHANG", len, "FUWUSHIJIAN", start, "ZONGJIA", total, "XIADANSHIJIAN", now(),
				"LIANXIRENSHOUJIHAO", phone, "_USER", u.get("ID"));
		orders.add(o);
		return o;
	}

	/** 月嫂 reservations (i_p_yuesaoyuyue), listed by myreservation. */
	private Object reserve(JsonNode d) {
		Map<String, Object> u = user(d, "yonghu_id");
		if (u == null) {
			return rp(0, "请先登录", null);
		}
		String name = s(d, "xingming");
		reservations.add(row("ID", reservations.size() + 1, "YUYUELEIXING", "月嫂预约", "YUYUESHIJIAN",
				now(), "ZHUANGTAI", "待联系", "XINGMING", name != null ? name : "", "YUCHANQI",
				s(d, "yuchanqi") == null ? "" : s(d, "yuchanqi"), "_USER", u.get("ID"), "_DATA", d.toString()));
		return rp(1, "预约成功", null);
	}

	private Object sendCode(JsonNode d) {
		String phone = s(d, "shoujihao");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return rp(0, "手机号格式不正确", null);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, new Object[] { code, System.currentTimeMillis() + CODE_VALID_MS });
		lastCodes.put(phone, code);
		System.out.println("SMS " + phone + " " + code);
		return rp(1, "操作成功", phone);
	}

	private Object quickLogin(JsonNode d) {
		String phone = s(d, "shoujihao");
		Object[] sent = phone == null ? null : codes.get(phone);
		if (sent == null || !sent[0].equals(s(d, "yanzhengma")) || (Long) sent[1] < System.currentTimeMillis()) {
			return login(0, "验证码错误", "0", null);
		}
		codes.remove(phone);
		Map<String, Object> u = userByPhone(phone);
		boolean created = u == null;
		if (created) {
			long id = Collections.max(users.keySet()) + 1;
			u = row("ID", id, "SHOUJIHAO", Long.parseLong(phone), "MIMA", null, "XINGMING", "", "CHENGHU", "",
					"JIATINGDIZHI", "", "KHDB", 1000 + id, "LIANXIRENSHOUJIHAO", Long.parseLong(phone),
					"LIANXIRENTOUXIANG_URL", "", "KAIGUAN1", 1, "KAIGUAN2", 1, "KAIGUAN3", 1, "XUQIULEIXING", "",
					"XUQIUJIAWEI", "", "XUQIUBEIZHU", "");
			users.put(id, u);
		}
		recordLogin(u, d);
		return login(1, "登录成功", created ? "1" : "0", u);
	}

	private Object passwordLogin(JsonNode d) {
		String phone = s(d, "shoujihao");
		Map<String, Object> u = phone == null ? null : userByPhone(phone);
		if (u == null || u.get("MIMA") == null || !u.get("MIMA").equals(s(d, "mima"))) {
			return login(1, "手机号或密码错误", "0", null);
		}
		recordLogin(u, d);
		return login(0, "登录成功", "0", u);
	}

	private void recordLogin(Map<String, Object> u, JsonNode d) {
		logins.add(row("_USER", u.get("ID"), "IP", s(d, "ip"), "BANBENHAO", s(d, "banbenhao"), "SHEBEIHAO",
				s(d, "shebeihao"), "YOUMENHAO", s(d, "youmenhao"), "LAIYUAN", s(d, "laiyuan"), "SHIJIAN", now()));
	}

	private static Map<String, Object> login(int status, String message, String created, Map<String, Object> u) {
		return row("status", status, "message", message, "shifouzhuce", created, "data",
				u == null ? null : row("ID", u.get("ID"), "SHOUJIHAO", u.get("SHOUJIHAO")));
	}

	private List<Map<String, Object>> nearby(JsonNode d) {
		Double lng = dbl(d, "jingdu");
		Double lat = dbl(d, "weidu");
		List<Map<String, Object>> out = rows();
		if (lng == null || lat == null || lng.isNaN() || lat.isNaN() || lng == Double.MIN_VALUE || lat == Double.MIN_VALUE) {
			return out;
		}
		for (Map<String, Object> a : aunts) {
			double km = distance(lat, lng, (Double) a.get("WEIDU"), (Double) a.get("JINGDU"));
			if (km <= 10) {
				Map<String, Object> r = pick(a, "ID", "XINGMING", "JIGUAN", "SUISHU", "LEIXING", "LIANXIRENSHOUJI", "WEIDU",
						"JINGDU");
				r.put("JULI", round(km, 2));
				out.add(r);
			}
		}
		out.sort(Comparator.comparing(r -> (Double) r.get("JULI")));
		return out;
	}

	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	private Object editProfile(JsonNode d) {
		Map<String, Object> u = user(d, "id");
		if (u == null) {
			return rp(0, "用户不存在", null);
		}
		for (String k : PROFILE_KEYS) {
			if (d.has(k) && !d.get(k).isNull()) {
				u.put(k.toUpperCase(), s(d, k));
			}
		}
		return rp(1, "修改成功", null);
	}

	private Object wage(JsonNode d) {
		Long monthly = n(d, "yuegongzi");
		LocalDate from, to;
		try {
			from = LocalDate.parse(s(d, "kaishiriqi"));
			to = LocalDate.parse(s(d, "jieshuriqi"));
		} catch (RuntimeException e) {
			return rp(0, "参数错误", null);
		}
		if (monthly == null || monthly <= 0) {
			return rp(0, "参数错误", null);
		}
		if (to.isBefore(from)) {
			return rp(0, "结束日期不能早于开始日期", null);
		}
		long days = ChronoUnit.DAYS.between(from, to) + 1;
		double pay = BigDecimal.valueOf(monthly * days).divide(BigDecimal.valueOf(26), 2, RoundingMode.HALF_UP).doubleValue();
		return rp(1, "", page(rows(row("TIANSHU", days, "GONGZI", pay)), null));
	}

	private Object detail(JsonNode d) {
		Map<String, Object> a = aunt(n(d, "id"));
		if (a == null) {
			return qr(rows(), d);
		}
		Map<String, Object> u = user(d, "yonghuid");
		if (u != null) {
			visits.add(row("_USER", u.get("ID"), "_AUNT", a.get("ID"), "SHIJIAN", now()));
		}
		Map<String, Object> r = pick(a, AUNT_KEYS);
		r.put("JIESHAO", a.get("JIESHAO"));
		return qr(rows(r), d);
	}

	private Map<String, Object> favourite(Map<String, Object> u, Map<String, Object> a) {
		for (Map<String, Object> f : favourites) {
			if (f.get("_USER").equals(u.get("ID")) && f.get("_AUNT").equals(a.get("ID"))) {
				return f;
			}
		}
		return null;
	}

	private Object collect(JsonNode d) {
		Map<String, Object> u = user(d, "yonghuid");
		if (u == null) {
			return rp(0, "请先登录", null);
		}
		Map<String, Object> a = aunt(n(d, "ayiid"));
		if (a == null) {
			return rp(0, "阿姨不存在", null);
		}
		if (favourite(u, a) == null) {
			favourites.add(row("_USER", u.get("ID"), "_AUNT", a.get("ID"), "SHIJIAN", now()));
		}
		return rp(1, "收藏成功", null);
	}

	/** Aunt rows of a user's favourites or visits, newest first, one per aunt, with the time under timeKey. */
	private List<Map<String, Object>> userAunts(List<Map<String, Object>> marks, Map<String, Object> u, String timeKey) {
		List<Map<String, Object>> out = rows();
		Set<Object> seen = new LinkedHashSet<>();
		for (int i = marks.size() - 1; i >= 0 && u != null; i--) {
			Map<String, Object> m = marks.get(i);
			if (m.get("_USER").equals(u.get("ID")) && seen.add(m.get("_AUNT"))) {
				Map<String, Object> r = pick(aunt(num(m.get("_AUNT"))), AUNT_KEYS);
				r.put(timeKey, m.get("SHIJIAN"));
				out.add(r);
			}
		}
		return out;
	}

	private Object wageOrder(JsonNode d) {
		Map<String, Object> u = user(d, "yonghu_id");
		if (u == null) {
			return rp(0, "请先登录", null);
		}
		Map<String, Object> a = aunt(n(d, "ayiid"));
		if (a == null) {
			return rp(0, "阿姨不存在", null);
		}
		Long amount = n(d, "jine");
		if (amount == null || amount <= 0) {
			return rp(0, "金额不正确", null);
		}
		Map<String, Object> o = newOrder(u, "发工资", 0, now(), amount, num(a.get("LIANXIRENSHOUJI")));
		o.put("_AUNT", a.get("ID"));
		o.put("_BEIZHU", s(d, "beizhu"));
		return rp(1, "下单成功", page(rows(row("ID", Long.parseLong((String) o.get("DINGDANHAO")), "FEE", amount,
				"SHANGPINMINGCHENG", "发工资")), null));
	}

	/** Payment results: only "9000" on an unpaid order of the path's kind pays it. */
	private Object pay(JsonNode d, boolean wages) {
		Map<String, Object> o = order(s(d, "dingdanhao"));
		if (o == null || !"9000".equals(s(d, "zhifujieguo")) || !"待支付".equals(o.get("DINGDANZHUANGTAI"))
				|| wages != "发工资".equals(o.get("XUYAOLEIXING"))) {
			return rp(0, "未支付", null);
		}
		o.put("DINGDANZHUANGTAI", wages ? "支付成功" : "已支付");
		o.put("_ZHIFUSHIJIAN", now());
		if (wages) {
			o.put("FUWUSHIJIAN", now());
		}
		return rp(1, "支付成功", null);
	}

	private List<Map<String, Object>> byTags(JsonNode d) {
		Set<Long> wanted = new LinkedHashSet<>();
		String ids = s(d, "biaoqianid");
		for (String id : (ids == null ? "" : ids).trim().split("[,，\\s]+")) {
			if (parse(id) != null) {
				wanted.add(parse(id));
			}
		}
		List<Map<String, Object>> hits = rows();
		Map<Object, Integer> matches = new HashMap<>();
		for (Map<String, Object> a : aunts) {
			int m = 0;
			for (Object t : (List<?>) a.get("BIAOQIAN")) {
				m += wanted.contains(num(t)) ? 1 : 0;
			}
			if (m > 0) {
				hits.add(a);
				matches.put(a.get("ID"), m);
			}
		}
		hits.sort((a, b) -> matches.get(b.get("ID")) - matches.get(a.get("ID")));
		List<Map<String, Object>> out = rows();
		for (Map<String, Object> a : hits) {
			out.add(pick(a, AUNT_KEYS));
		}
		return out;
	}

	private Object changePassword(JsonNode d) {
		Map<String, Object> u = user(d, "id");
		if (u == null) {
			return rp(0, "用户不存在", null);
		}
		if (u.get("MIMA") != null && !u.get("MIMA").equals(s(d, "jiumima"))) {
			return rp(0, "原密码错误", null);
		}
		String pw = s(d, "xinmima");
		if (pw == null || pw.length() < 6) {
			return rp(0, "新密码至少6位", null);
		}
		u.put("MIMA", pw);
		return rp(1, "修改成功", null);
	}

	// ---- listhousemaid ----

	private List<Map<String, Object>> searchAunts(JsonNode d) {
		Long type = n(d, "leixing");
		Long ability = n(d, "nengli");
		Double min = salary(d.get("gongzixiao"));
		Double max = salary(d.get("gongzida"));
		String xingzuo = s(d, "xingzuo");
		String shuxiang = s(d, "shuxiang");
		List<Map<String, Object>> out = rows();
		for (Map<String, Object> a : aunts) {
			long gongzi = num(a.get("GONGZI"));
			if (is(a, "CHENGSHIID", n(d, "chengshi")) && (type == null || type == 6 || is(a, "LEIXINGID", type))
					&& (ability == null || ability == 0 || ((List<?>) a.get("NENGLI")).contains(ability.intValue()))
					&& (min == null || gongzi >= min) && (max == null || gongzi <= max)
					&& is(a, "XUELIID", n(d, "xueli")) && is(a, "QUID", n(d, "qu")) && is(a, "DIID", n(d, "di"))
					&& is(a, "JIGUANID", n(d, "jiguan")) && is(a, "JINGYANID", n(d, "jingyan"))
					&& is(a, "NIANLINGID", n(d, "nianling"))
					&& band(num(a.get("ZAIGANGTIANSHU")) / 365.0, n(d, "zaigangtianshu"), 1, 3, 5, 10)
					&& band(num(a.get("HAOPINGLV")), n(d, "haopinglv"), 60, 70, 80, 90)
					&& (xingzuo == null || xingzuo.isEmpty() || xingzuo.equals(a.get("XINGZUO")))
					&& (shuxiang == null || shuxiang.isEmpty() || shuxiang.equals(a.get("SHUXIANG")))
					&& (!"有".equals(s(d, "peixunjingli")) || "有".equals(a.get("PEIXUNJINGLI")))
					&& (!"有".equals(s(d, "zhengjianzhao")) || "有".equals(a.get("ZHENGJIANZHAO")))) {
				out.add(a);
			}
		}
		long sort = orZero(n(d, "paixu"));
		Comparator<Map<String, Object>> by = sort == 1 ? Comparator.comparing((Map<String, Object> a) -> (String) a.get("GENGXINSHIJIAN")).reversed()
				: sort == 15 ? Comparator.comparing((Map<String, Object> a) -> -num(a.get("HAOPINGLV")))
				: sort == 5 ? Comparator.comparing((Map<String, Object> a) -> -num(a.get("ZAIGANGTIANSHU")))
				: sort == 3 ? Comparator.comparing((Map<String, Object> a) -> num(a.get("GONGZI")))
				: sort == 11 ? Comparator.comparing((Map<String, Object> a) -> -num(a.get("_YEARS"))) : null;
		if (by != null) {
			out.sort(by);
		}
		List<Map<String, Object>> picked = rows();
		for (Map<String, Object> a : out) {
			picked.add(pick(a, AUNT_KEYS));
		}
		return picked;
	}

	private static boolean is(Map<String, Object> a, String key, Long code) {
		return code == null || code == 0 || num(a.get(key)) == code;
	}

	/** Band b (1-5) of v against the four edges e: 1 below e[0], 5 from e[3], else [e[b-2], e[b-1]). */
	private static boolean band(double v, Long b, double... e) {
		if (b == null || b < 1 || b > 5) {
			return true;
		}
		return (b == 1 || v >= e[(int) (b - 2)]) && (b == 5 || v < e[(int) (b - 1)]);
	}

	/** A salary bound: a number, or a label "5000", "1.5万"; "不限" or nothing is no bound. */
	private static Double salary(JsonNode v) {
		if (v == null || v.isNull()) {
			return null;
		}
		if (v.isNumber()) {
			return v.asDouble();
		}
		String t = v.asText().trim();
		String digits = t.replaceAll("[^0-9.]", "");
		if (t.contains("不限") || digits.isEmpty()) {
			return null;
		}
		try {
			return Double.parseDouble(digits) * (t.contains("万") ? 10000 : 1);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// ---- the seed ----

	private void load(File file) throws IOException {
		seed = MAPPER.readTree(file);
		kefu = seed.get("kefu").asLong();
		Map<Long, String> names = new HashMap<>();
		int id = 0;
		for (JsonNode c : seed.get("cities")) {
			category.add(cat(++id, c.get("name").asText(), "城市", null, null, c.get("code").asLong()));
			cities.add(row("ID", c.get("code").asLong(), "DISPLAY", c.get("name").asText(), "TUPIAN",
					String.format(seed.get("cityImage").asText(), c.get("code").asInt())));
		}
		for (Map.Entry<String, JsonNode> lov : seed.get("lovs").properties()) {
			String[] items = lov.getValue().asText().split(",");
			for (int i = 0; i < items.length; i++) {
				category.add(cat(++id, items[i], lov.getKey(), null, null, i + 1));
			}
		}
		for (JsonNode c : seed.get("cities")) {
			String[] districts = c.get("districts").asText().split(",");
			for (int i = 0; i < districts.length; i++) {
				long code = c.get("code").asLong() * 100 + i + 1;
				names.put(code, districts[i]);
				category.add(cat(++id, districts[i], "区域", "城市", c.get("code").asText(), code));
			}
		}
		for (Map.Entry<String, JsonNode> district : seed.get("areas").properties()) {
			String[] areas = district.getValue().asText().split(",");
			for (int i = 0; i < areas.length; i++) {
				long code = Long.parseLong(district.getKey()) * 100 + i + 1;
				names.put(code, areas[i]);
				category.add(cat(++id, areas[i], "地段", "区域", district.getKey(), code));
			}
		}
		makeAunts(names);
		for (JsonNode t : seed.get("tags")) {
			tags.add(map(t));
		}
		for (JsonNode st : seed.get("stores")) {
			Map<String, Object> r = map(st);
			for (String k : new String[] { "WEIDU", "JINGDU" }) {
				r.put(k, st.get(k).asDouble());
			}
			stores.add(r);
		}
		for (JsonNode u : seed.get("users")) {
			Map<String, Object> r = map(u);
			r.put("ID", u.get("ID").asLong());
			users.put(u.get("ID").asLong(), r);
		}
		for (JsonNode o : seed.get("orders")) {
			orders.add(map(o));
			nextOrder = Math.max(nextOrder, Long.parseLong(o.get("DINGDANHAO").asText()) + 1);
		}
		for (JsonNode r : seed.get("ratings")) {
			ratings.add(map(r));
		}
	}

	private static Map<String, Object> cat(long id, String display, String lov, String parentLov, String parent, long code) {
		return row("ID", id, "DISPLAY", display, "LOV", lov, "PARENT_LOV", parentLov, "PARENT_RETURNED", parent,
				"RETURNED", String.valueOf(code));
	}

	/** A seed row as a map; texts "@<days> HH:mm" become dates relative to today; _USER ids are longs. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(JsonNode n) {
		Map<String, Object> r = MAPPER.convertValue(n, LinkedHashMap.class);
		for (Map.Entry<String, Object> e : r.entrySet()) {
			if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("@")) {
				String[] p = ((String) e.getValue()).substring(1).split(" ");
				e.setValue(LocalDate.now().plusDays(Integer.parseInt(p[0])) + " " + p[1]);
			} else if (e.getKey().equals("_USER")) {
				e.setValue(num(e.getValue()));
			}
		}
		return r;
	}

	/** The aunts, generated deterministically from the seed's description. */
	private void makeAunts(Map<Long, String> names) {
		JsonNode g = seed.get("aunts");
		Random r = new Random(g.get("random").asLong());
		String[] surnames = g.get("surnames").asText().split(",");
		String[] given = g.get("given").asText().split(",");
		String[] xueli = g.get("xueli").asText().split(",");
		String[] xingzuo = g.get("xingzuo").asText().split(",");
		String[] shuxiang = g.get("shuxiang").asText().split(",");
		String[] types = seed.get("lovs").get("服务员类型").asText().split(",");
		String[] places = seed.get("lovs").get("籍贯").asText().split(",");
		String[] abilities = seed.get("lovs").get("能力").asText().split(",");
		LocalDateTime updated = LocalDateTime.parse(g.get("updated").asText(), MINUTE);
		int id = 0;
		for (int c = 0; c < seed.get("cities").size(); c++) {
			JsonNode city = seed.get("cities").get(c);
			long cityCode = city.get("code").asLong();
			int districts = city.get("districts").asText().split(",").length;
			for (int k = 0; k < g.get("perCity").get(c).asInt(); k++) {
				id++;
				// every type once, then (北京's extra ones) every other one a 月嫂
				int type = k < 5 ? k + 1 : k % 2 == 1 ? 3 : new int[] { 1, 2, 4, 5 }[(k / 2) % 4];
				long qu = cityCode * 100 + (c == 0 ? k % 6 : k % Math.min(5, districts)) + 1;
				JsonNode areas = seed.get("areas").get(String.valueOf(qu));
				long di = areas == null ? 0 : qu * 100 + (k / 6) % areas.asText().split(",").length + 1;
				int age = 24 + r.nextInt(35);
				int years = r.nextInt(16);
				int place = 1 + r.nextInt(places.length);
				int edu = r.nextInt(xueli.length);
				JsonNode wage = g.get("wage").get(String.valueOf(type));
				int low = wage.get(0).asInt();
				int gongzi = low + 100 * r.nextInt((wage.get(1).asInt() - low) / 100 + 1);
				List<Integer> ab = pickSome(r, abilities.length, 2 + r.nextInt(2));
				List<Integer> tagIds = pickSome(r, seed.get("tags").size(), 2 + r.nextInt(3));
				String name = surnames[(id - 1) % surnames.length] + given[(id - 1) * 7 % given.length];
				String exp = years == 0 ? "半年" : years + "年";
				StringBuilder skills = new StringBuilder();
				for (Integer a : ab) {
					skills.append(skills.length() == 0 ? "" : "、").append(abilities[a - 1]);
				}
				Map<String, Object> a = row("ID", id, "XINGMING", name, "SUISHU", String.valueOf(age), "JIGUAN",
						places[place - 1], "LEIXING", types[type - 1], "GONGZUOJINGYAN", exp, "XUELI", xueli[edu], "GONGZI",
						gongzi, "XINGZUO", xingzuo[r.nextInt(12)], "SHUXIANG", shuxiang[r.nextInt(12)], "HAOPINGLV",
						55 + r.nextInt(46), "ZAIGANGTIANSHU", 20 + r.nextInt(4000), "PEIXUNJINGLI", r.nextInt(3) > 0 ? "有" : "",
						"ZHENGJIANZHAO", r.nextInt(4) > 0 ? "有" : "", "LIANXIRENSHOUJI", 13600000000L + id, "WEIDU",
						round(city.get("lat").asDouble() + (r.nextDouble() * 2 - 1) * 0.06, 6), "JINGDU",
						round(city.get("lng").asDouble() + (r.nextDouble() * 2 - 1) * 0.06, 6), "CHENGSHI",
						city.get("name").asText(), "QU", names.get(qu), "DI", di == 0 ? "" : names.get(di), "GENGXINSHIJIAN",
						updated.minusMinutes(r.nextInt(60 * 24 * 30)).format(MINUTE));
				a.put("JIESHAO", String.format("%s，%s人，%d岁，%s学历，从事%s工作%s，擅长%s。", name, places[place - 1], age,
						xueli[edu], types[type - 1], exp, skills));
				a.putAll(row("CHENGSHIID", cityCode, "QUID", qu, "DIID", di, "LEIXINGID", type, "NENGLI", ab, "JIGUANID", place,
						"JINGYANID", years < 1 ? 1 : years < 3 ? 2 : years < 5 ? 3 : years < 10 ? 4 : 5, "NIANLINGID",
						age < 25 ? 1 : age < 35 ? 2 : age < 45 ? 3 : age < 55 ? 4 : 5, "XUELIID", 61 + edu, "BIAOQIAN", tagIds,
						"_YEARS", years));
				aunts.add(a);
			}
		}
	}

	/** count distinct codes from 1..size, ascending. */
	private static List<Integer> pickSome(Random r, int size, int count) {
		List<Integer> all = new ArrayList<>();
		for (int i = 1; i <= size; i++) {
			all.add(i);
		}
		Collections.shuffle(all, r);
		List<Integer> some = new ArrayList<>(all.subList(0, count));
		Collections.sort(some);
		return some;
	}

	// ---- shapes and helpers ----

	private static Map<String, Object> qr(List<Map<String, Object>> all, JsonNode d) {
		Map<String, Object> r = row("status", 1, "message", "");
		r.putAll(page(all, d));
		return r;
	}

	private static Map<String, Object> rp(int status, String message, Object data) {
		return row("status", status, "message", message, "data", data);
	}

	/** {dataInfo, pageInfo}: rows [index*size, (index+1)*size); a missing or 0 size gives all rows. */
	private static Map<String, Object> page(List<Map<String, Object>> all, JsonNode d) {
		long size = d == null ? 0 : Math.max(0, orZero(n(d, "pageSize")));
		long index = d == null ? 0 : Math.max(0, orZero(n(d, "currentPage")));
		int total = all.size();
		List<Map<String, Object>> rows = all;
		if (size > 0) {
			int from = (int) Math.min(total, index * size);
			rows = all.subList(from, (int) Math.min(total, from + size));
		}
		long count = size > 0 ? (total + size - 1) / size : total > 0 ? 1 : 0;
		return row("dataInfo", new ArrayList<>(rows), "pageInfo",
				row("pageIndex", index, "pageSize", size > 0 ? size : total, "pageCount", count, "recordCount", total));
	}

	private static Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@SafeVarargs
	private static List<Map<String, Object>> rows(Map<String, Object>... r) {
		return new ArrayList<>(Arrays.asList(r));
	}

	private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : keys) {
			m.put(k, from.get(k));
		}
		return m;
	}

	private Map<String, Object> user(JsonNode d, String key) {
		Long id = n(d, key);
		return id == null ? null : users.get(id);
	}

	private Map<String, Object> userByPhone(String phone) {
		for (Map<String, Object> u : users.values()) {
			if (String.valueOf(u.get("SHOUJIHAO")).equals(phone)) {
				return u;
			}
		}
		return null;
	}

	private Map<String, Object> aunt(Long id) {
		for (Map<String, Object> a : aunts) {
			if (id != null && num(a.get("ID")) == id) {
				return a;
			}
		}
		return null;
	}

	private Map<String, Object> order(String no) {
		for (Map<String, Object> o : orders) {
			if (o.get("DINGDANHAO").equals(no == null ? null : no.trim())) {
				return o;
			}
		}
		return null;
	}

	/** A value as text; whole numbers without ".0". */
	private static String s(JsonNode d, String key) {
		JsonNode v = d.get(key);
		if (v == null || v.isNull()) {
			return null;
		}
		if (v.isNumber() && v.asDouble() == Math.rint(v.asDouble())) {
			return String.valueOf(v.asLong());
		}
		return v.asText();
	}

	/** A number sent as a JSON number or as numeric text, else null. */
	private static Long n(JsonNode d, String key) {
		return parse(s(d, key));
	}

	private static Long parse(String t) {
		Double v = parseDouble(t);
		return v == null ? null : (long) v.doubleValue();
	}

	private static Double dbl(JsonNode d, String key) {
		return parseDouble(s(d, key));
	}

	private static Double parseDouble(String t) {
		try {
			return t == null ? null : Double.valueOf(t.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static long num(Object o) {
		return o == null ? 0 : ((Number) o).longValue();
	}

	private static long orZero(Long v) {
		return v == null ? 0 : v;
	}

	private static double round(double v, int places) {
		return BigDecimal.valueOf(v).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}

	private static String now() {
		return LocalDateTime.now().format(MINUTE);
	}

	private static LocalDateTime time(String t) {
		try {
			return t.length() == 10 ? LocalDate.parse(t).atStartOfDay() : LocalDateTime.parse(t, MINUTE);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
