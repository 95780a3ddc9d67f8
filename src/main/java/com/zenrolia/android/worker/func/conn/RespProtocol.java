/*
 * Response envelope filled by RespTransformer. data keeps the raw value of the data field, so it
 * may be text or a nested structure. getData gives callers text in either case, and getDataResult
 * reads a map-shaped data as a paged result.
 */
package com.zenrolia.android.worker.func.conn;

import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.util.SingletonHolder;

/**
 * 通用响应 {status, message, data}
 */
public class RespProtocol {
	private int status;
	private String message;
	private Object data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** data为字符串时原样返回，否则返回其JSON文本，无则null */
	public String getData() {
		if (data == null || data instanceof String) {
			return (String) data;
		}
		try {
			return SingletonHolder.OBJECT_MAPPER.writeValueAsString(data);
		} catch (JsonProcessingException e) {
			return null;
		}
	}

	public void setData(Object data) {
		this.data = data;
	}

	/** data按 {dataInfo, pageInfo} 读取，data不是对象时为null */
	public QueryResult<Map<String, Object>> getDataResult() {
		if (!(data instanceof Map)) {
			return null;
		}
		return QueryResultTransformer.fromMap((Map<?, ?>) data);
	}

	@Override
	public String toString() {
		return "RespProtocol [status=" + status + ", message=" + message + ", data=" + data + "]";
	}
}
