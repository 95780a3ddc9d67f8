/*
 * Tracks one seen flag; the id is fixed at construction and look starts false until set.
 */
package com.zenrolia.android.worker.func.data;

/**
 * 阿姨是否已查看
 */
public class LookState {
	private int id;
	private boolean look;

	public LookState(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public boolean isLook() {
		return look;
	}

	public void setLook(boolean look) {
		this.look = look;
	}
}
