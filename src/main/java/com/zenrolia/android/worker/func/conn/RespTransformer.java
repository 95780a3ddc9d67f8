/*
 * Stateless, so one shared instance serves every caller. transform parses the body into a map with
 * QueryResultTransformer.parseObject and copies status, message and the untouched data value into
 * a new RespProtocol. When parsing yields null, transform returns null instead of a protocol
 * object.
 */
package com.zenrolia.android.worker.func.conn;

import java.io.IOException;
import java.util.Map;

import com.zenrolia.android.worker.func.bodystringtransformer.BodyStringTransformer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;

/**
 * 把响应内容转成RespProtocol
 */
public class RespTransformer implements BodyStringTransformer<RespProtocol> {
	private static final RespTransformer INSTANCE = new RespTransformer();

	public static RespTransformer getInstance() {
		return INSTANCE;
	}

	@Override
	public RespProtocol transform(String body) throws IOException {
		Map<?, ?> map = QueryResultTransformer.parseObject(body);
		if (map == null) {
			return null;
		}
		RespProtocol resp = new RespProtocol();
		resp.setStatus(QueryResultTransformer.toInt(map.get("status"), -1));
		Object message = map.get("message");
		resp.setMessage(message == null ? null : String.valueOf(message));
		resp.setData(map.get("data"));
		return resp;
	}
}
