/*
 * Page request that extends the business request base, so it also carries operator fields; it
 * defaults to page 1 with 20 rows.
 */
package com.alipay.m.bill.rpc.model.element;

import com.alipay.m.bill.rpc.model.base.BaseBusinessReqVO;

import java.io.Serializable;

public class PaginatorCond extends BaseBusinessReqVO implements Serializable{

	/**
	 * 页码
	 */
	public int currentPage = 1;
	/**
	 * 每页显示记录数
	 */
	public int rows = 20;
}
