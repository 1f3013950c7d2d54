/*
 * Paging state returned with results; rows defaults to 20, currentPage starts at 0 and the totals
 * use long.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;

public class Paginator implements Serializable{
	/**
	 * 当前页数
	 */
	public int currentPage;

	/**
	 * 每页显示记录数
	 */
	public int rows = 20;

	/**
	 * 总的记录数
	 */
	public long totalRows;

	/**
	 * 总的页数
	 */
	public long totalPages;
}
