/*
 * Pairs one page of rows with the PageInfo that describes it; RespProtocol.getDataResult builds
 * one whose rows are Maps. Both fields stay null until set.
 */
package com.zenrolia.android.worker.func.conn;

import java.util.List;

/**
 * 列表查询结果
 */
public class QueryResult<T> {
	private List<T> dataInfo;
	private PageInfo pageInfo;

	public List<T> getDataInfo() {
		return dataInfo;
	}

	public void setDataInfo(List<T> dataInfo) {
		this.dataInfo = dataInfo;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	@Override
	public String toString() {
		return "QueryResult [dataInfo=" + dataInfo + ", pageInfo=" + pageInfo + "]";
	}
}
