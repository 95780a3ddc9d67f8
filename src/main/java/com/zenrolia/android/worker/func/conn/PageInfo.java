/*
 * Mutable paging state passed by reference: QueryCondition owns one, and nextPage advances it in
 * place. pageIndex starts at 0 with a page size of 10. pageCount and recordCount stay 0 until a
 * caller sets them, and nothing here keeps pageIndex below pageCount.
 */
package com.zenrolia.android.worker.func.conn;

/**
 * 分页信息，pageIndex从0开始
 */
public class PageInfo {
	private int pageIndex = 0;
	private int pageSize = 10;
	private int pageCount;
	private int recordCount;

	public PageInfo() {
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void nextPage() {
		pageIndex++;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	@Override
	public String toString() {
		return "PageInfo [pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", pageCount=" + pageCount
				+ ", recordCount=" + recordCount + "]";
	}
}
