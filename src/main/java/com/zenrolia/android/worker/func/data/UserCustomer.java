/*
 * Holds only the user's id as a string; its toString feeds Session.toString.
 */
package com.zenrolia.android.worker.func.data;

/**
 * 登录用户
 */
public class UserCustomer {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "UserCustomer [id=" + id + "]";
	}
}
