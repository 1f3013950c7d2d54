/*
 * Totals over a bill list: counts as int and amounts as strings, for all, successful and refunded
 * trades plus vouchers.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;

public class BillSumVO implements Serializable{

	/**
	 * 交易流水总数
	 */
	public int totalCount;
	/**
	 * 交易流水总金额
	 */
	public String totalAmount;
	/**
	 * 交易总成功流水数
	 */
	public int successCount;
	/**
	 * 交易总成功流水总金额
	 */
	public String successAmount;
	/**
	 * 退款的流水数
	 */
	public int refundCount;
	/**
	 * 退款金额
	 */
	public String refundAmount;
	/**
	 * 总共代金券数
	 */
	public int totalTicketCount;
	/**
	 * 总共代金券的金额
	 */
	public String totalTicketAmount;
}
