/*
 * Turns a JSON body holding dataInfo rows and a pageInfo object into a QueryResult. parseObject
 * yields the top-level map, fromMap deep-copies the rows with every number turned into Double, and
 * toInt reads the paging fields. The other transformers reuse parseObject and toInt as shared
 * helpers.
 */
package com.zenrolia.android.worker.func.bodystringtransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.util.SingletonHolder;

/**
 * 把 {dataInfo, pageInfo} 转成QueryResult，数字一律转成Double
 */
public class QueryResultTransformer<T> implements BodyStringTransformer<QueryResult<T>> {
	@SuppressWarnings("rawtypes")
	private static final QueryResultTransformer INSTANCE = new QueryResultTransformer();

	@SuppressWarnings("unchecked")
	public static <T> QueryResultTransformer<T> getInstance() {
		return INSTANCE;
	}

	@Override
	public QueryResult<T> transform(String body) throws IOException {
		Map<?, ?> map = parseObject(body);
		return map == null ? null : QueryResultTransformer.<T> fromMap(map);
	}

	/** 内容为空或不是JSON对象时返回null */
	public static Map<?, ?> parseObject(String body) {
		if (body == null || body.trim().isEmpty()) {
			return null;
		}
		try {
			// The body is read as a plain Object so that any JSON is accepted, and non-object
			// results are then rejected.
			Object o = SingletonHolder.OBJECT_MAPPER.readValue(body, Object.class);
			return o instanceof Map ? (Map<?, ?>) o : null;
		} catch (IOException e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> QueryResult<T> fromMap(Map<?, ?> map) {
		QueryResult<T> result = new QueryResult<T>();
		Object rows = map.get("dataInfo");
		if (rows instanceof List) {
			// Rows are copied rather than wrapped, so the result never shares maps with the parser
			// output. If dataInfo is not a list, setDataInfo is never called.
			result.setDataInfo((List<T>) toDoubles(rows));
		}
		PageInfo pageInfo = new PageInfo();
		Object page = map.get("pageInfo");
		// When pageInfo is absent, the PageInfo keeps whatever its constructor set; when it is
		// present, missing fields default to index 0, size 10 and counts 0.
		if (page instanceof Map) {
			Map<?, ?> p = (Map<?, ?>) page;
			pageInfo.setPageIndex(toInt(p.get("pageIndex"), 0));
			pageInfo.setPageSize(toInt(p.get("pageSize"), 10));
			pageInfo.setPageCount(toInt(p.get("pageCount"), 0));
			pageInfo.setRecordCount(toInt(p.get("recordCount"), 0));
		}
		result.setPageInfo(pageInfo);
		return result;
	}

	/** 数字转Double，递归处理Map和List，其余原样 */
	public static Object toDoubles(Object value) {
		// For example, {"ID":5,"X":[1,"a"]} becomes {"ID":5.0,"X":[1.0,"a"]}.
		if (value instanceof Number) {
			return Double.valueOf(((Number) value).doubleValue());
		}
		if (value instanceof Map) {
			// LinkedHashMap keeps the parsed key order.
			Map<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				m.put(e.getKey(), toDoubles(e.getValue()));
			}
			return m;
		}
		if (value instanceof List) {
			List<Object> l = new ArrayList<Object>();
			for (Object o : (List<?>) value) {
				l.add(toDoubles(o));
			}
			return l;
		}
		return value;
	}

	public static int toInt(Object value, int def) {
		if (value instanceof Number) {
			// Fractions are truncated: 3.9 gives 3.
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				// Strings may carry spaces or a fraction: " 12.7 " gives 12, "abc" gives def, and
				// null or booleans also give def.
				return (int) Double.parseDouble(((String) value).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
		return def;
	}
}
