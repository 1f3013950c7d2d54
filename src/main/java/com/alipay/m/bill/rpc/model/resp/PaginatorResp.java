/*
 * Response base that adds paging state to BaseRespVO: the current page as an int and the total
 * page count as a long, stored without any consistency check.
 */
package com.alipay.m.bill.rpc.model.resp;

import com.alipay.m.bill.rpc.model.base.BaseRespVO;

/**
 * 分页查询结果基类
 */
public class PaginatorResp extends BaseRespVO {

	/**
	 * 当前页码
	 */
	private int currentPage;
	/**
	 * 总页数
	 */
	private long totalPages;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public long getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(long totalPages) {
		this.totalPages = totalPages;
	}
}
