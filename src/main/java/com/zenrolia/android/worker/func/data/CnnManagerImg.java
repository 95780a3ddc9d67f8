/*
 * Plain two-field bean with no logic. Both strings stay null until set, so readers must handle
 * either being absent.
 */
package com.zenrolia.android.worker.func.data;

/**
 * 首页广告图
 */
public class CnnManagerImg {
	private String link;
	private String src_android;

	public CnnManagerImg() {
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getSrc_android() {
		return src_android;
	}

	public void setSrc_android(String src_android) {
		this.src_android = src_android;
	}
}
