/*
 * Filter for one bill-list query: type, page, payer accounts and a date range, with withSum false
 * unless the caller asks for totals.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BillListQueryCriteria implements Serializable{
	/**
	 * 查询类型
	 */
	public String queryType;
	/**
	 * 分页信息
	 */
	public PaginatorCond paginatorCond;
	/**
	 * 付款人帐号列表
	 */
	public List<String> payerAccounts;
	/**
	 * 起始时间
	 */
	public Date startDate;
	/**
	 * 结束时间
	 */
	public Date endDate;
	/**
	 * 是否需要收款总计
	 */
	public boolean withSum = false;
}
