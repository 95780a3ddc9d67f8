/*
 * Holds an array of URLs in a public field, which the empty constructor leaves null.
 */
package com.zenrolia.android.worker.zhengjianzhao;

/**
 * 证件照地址
 */
public class MyBean {
	public String[] urls;

	public MyBean() {
	}
}
