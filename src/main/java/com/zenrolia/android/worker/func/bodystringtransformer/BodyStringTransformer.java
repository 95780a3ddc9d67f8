/*
 * Converts a raw HTTP response body into a typed result; implementations may throw IOException.
 */
package com.zenrolia.android.worker.func.bodystringtransformer;

import java.io.IOException;

/**
 * 把HTTP响应内容转成对象
 */
public interface BodyStringTransformer<T> {
	T transform(String body) throws IOException;
}
