/*
 * Holds a list of MyBean in a public field, which the empty constructor leaves null.
 */
package com.zenrolia.android.worker.zhengjianzhao;

import java.util.List;

/**
 * 证件照列表
 */
public class MyMessage {
	public List<MyBean> list;

	public MyMessage() {
	}
}
