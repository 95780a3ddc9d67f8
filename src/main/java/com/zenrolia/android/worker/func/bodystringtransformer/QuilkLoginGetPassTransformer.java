/*
 * Parses the verification-code response into a QulikLoginResult that is never null: message is
 * copied when present, and data only when status reads as 1.
 */
package com.zenrolia.android.worker.func.bodystringtransformer;

import java.io.IOException;
import java.util.Map;

/**
 * 获取验证码结果 {status, message, data}，status为1时才有data
 */
public class QuilkLoginGetPassTransformer
		implements BodyStringTransformer<QuilkLoginGetPassTransformer.QulikLoginResult> {
	private static final QuilkLoginGetPassTransformer INSTANCE = new QuilkLoginGetPassTransformer();

	public static QuilkLoginGetPassTransformer getInstance() {
		return INSTANCE;
	}

	@Override
	public QulikLoginResult transform(String body) throws IOException {
		Map<?, ?> map = QueryResultTransformer.parseObject(body);
		QulikLoginResult result = new QulikLoginResult();
		if (map != null) {
			result.message = map.get("message") == null ? null : String.valueOf(map.get("message"));
			Object data = map.get("data");
			// Status is read through toInt, so 1, 1.0 and "1" all count as success.
			if (QueryResultTransformer.toInt(map.get("status"), -1) == 1 && data != null) {
				result.data = String.valueOf(data);
			}
		}
		// When the body cannot be parsed, both fields of the returned result stay null.
		return result;
	}

	public static class QulikLoginResult {
		private String data;
		private String message;

		public String getData() {
			return data;
		}

		public String getMessage() {
			return message;
		}
	}
}
