/*
 * Parses the login response body through QueryResultTransformer.parseObject into a LoginResult. It
 * copies status, message and shifouzhuce and builds a Session only when data carries an ID. The
 * shared INSTANCE has no state, so callers can use it from any thread.
 */
package com.zenrolia.android.worker.func.bodystringtransformer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.data.UserCustomer;

/**
 * 登录结果 {status, message, shifouzhuce, data:{ID, SHOUJIHAO}}
 */
public class LoginTransformer implements BodyStringTransformer<LoginTransformer.LoginResult> {
	private static final LoginTransformer INSTANCE = new LoginTransformer();

	public static LoginTransformer getInstance() {
		return INSTANCE;
	}

	@Override
	public LoginResult transform(String body) throws IOException {
		Map<?, ?> map = QueryResultTransformer.parseObject(body);
		if (map == null) {
			// A blank body, invalid JSON or a non-object body yields null rather than a result.
			return null;
		}
		LoginResult result = new LoginResult();
		// A missing or unparseable status becomes -1.
		result.status = QueryResultTransformer.toInt(map.get("status"), -1);
		result.message = map.get("message") == null ? null : String.valueOf(map.get("message"));
		result.shifouzhuce = map.get("shifouzhuce") == null ? null : String.valueOf(map.get("shifouzhuce"));
		Object data = map.get("data");
		// Only ID is read from data; without an ID the result's session stays null.
		if (data instanceof Map && ((Map<?, ?>) data).get("ID") != null) {
			Object id = ((Map<?, ?>) data).get("ID");
			UserCustomer user = new UserCustomer();
			// Numeric IDs are written without a fraction or exponent: 12.0 becomes "12", and 100
			// stays "100" because toPlainString undoes the 1E+2 that stripTrailingZeros produces.
			user.setId(id instanceof Number ? new BigDecimal(id.toString()).stripTrailingZeros().toPlainString()
					: String.valueOf(id));
			Session session = new Session();
			session.setUserCustomer(user);
			result.session = session;
		}
		return result;
	}

	public static class LoginResult {
		private int status;
		private String message;
		private String shifouzhuce;
		private Session session;

		public int getStatus() {
			return status;
		}

		public String getMessage() {
			return message;
		}

		public String getShifouzhuce() {
			return shifouzhuce;
		}

		public Session getSession() {
			return session;
		}

		@Override
		public String toString() {
			return "LoginResult [status=" + status + ", message=" + message + ", shifouzhuce=" + shifouzhuce
					+ ", session=" + session + "]";
		}
	}
}
