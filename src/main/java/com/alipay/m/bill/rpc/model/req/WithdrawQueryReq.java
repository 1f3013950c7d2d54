/*
 * Request model for a paged withdrawal-list query: it inherits paging from PaginatorCond and adds
 * a start and end Date, set and read with no range check.
 */
package com.alipay.m.bill.rpc.model.req;

import com.alipay.m.bill.rpc.model.element.PaginatorCond;

import java.util.Date;

/**
 * 提现列表查询条件
 */
public class WithdrawQueryReq extends PaginatorCond {

	/**
	 * 查询开始时间
	 */
	private Date startDate;
	/**
	 * 查询结束时间
	 */
	private Date endDate;

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
