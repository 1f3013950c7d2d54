/*
 * Adds trade-specific fields to BillDetail: order numbers, payment time, operator, payee and
 * refund details. Every field is set and read through plain accessors, and none is derived from
 * another. toString prefixes the parent's text and then lists a subset of these fields. Because it
 * repeats the three opposite-party fields, they appear twice in the output.
 */
package com.alipay.m.bill.repository.model;

import java.util.Date;

public class TradeBillDetail extends BillDetail {

	private String outTradeNo;//商家订单号
	
	/**
	 * Holds the caller's Date reference; the getter returns the same object, and gmtPayDesc is
	 * stored separately rather than formatted from it.
	 */
	private Date gmtPayTime;//付款时间

	private String gmtPayDesc;//付款时间(格式化)

	private String billDesc;//账单描述

	private String instId;

	public String getOutTradeNo() {
		return outTradeNo;
	}
	
	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	
	public Date getGmtPayTime() {
		return gmtPayTime;
	}
	
	public void setGmtPayTime(Date gmtPayTime) {
		this.gmtPayTime = gmtPayTime;
	}


	public String getGmtPayDesc() {
		return gmtPayDesc;
	}

	public void setGmtPayDesc(String gmtPayDesc) {
		this.gmtPayDesc = gmtPayDesc;
	}

	public String getBillDesc() {
		return billDesc;
	}

	public void setBillDesc(String billDesc) {
		this.billDesc = billDesc;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}
	
	private String bankBizNo;

	public String getBankBizNo() {
		return bankBizNo;
	}

	public void setBankBizNo(String bankBizNo) {
		this.bankBizNo = bankBizNo;
	}
	
	/**
	 * Public, so it can be written directly without the setter.
	 */
	public String realPayUserTel;

	public String getRealPayUserTel() {
		return realPayUserTel;
	}

	public void setRealPayUserTel(String realPayUserTel) {
		this.realPayUserTel = realPayUserTel;
	}

	private String operatorName;

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	
	private String payeeAccount;
	
	public String getPayeeAccount() {
		return payeeAccount;
	}

	public void setPayeeAccount(String payeeAccount) {
		this.payeeAccount = payeeAccount;
	}
	
	private String refundBillNo;
	
	public String getRefundBillNo() {
		return refundBillNo;
	}

	public void setRefundBillNo(String refundBillNo) {
		this.refundBillNo = refundBillNo;
	}

	/**
	 * Separate from outTradeNo even though both carry the same label; setting one does not update
	 * the other.
	 */
	private String merchantBizNo; //商家订单号
	
	public String getMerchantBizNo() {
		return merchantBizNo;
	}

	public void setMerchantBizNo(String merchantBizNo) {
		this.merchantBizNo = merchantBizNo;
	}
	
	private String bizType;

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	private String title;
	private String refundAmount;
	
	private String refundMemo;
	private String gmtRefundDateDesc;
	/**
	 * hasRefund, refundable and refundableAmount are independent; they default to false, false and
	 * null, and nothing here derives one from another.
	 */
	private boolean hasRefund;
	
	private boolean refundable;
	private String refundableAmount;

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getRefundAmount() {
		return refundAmount;
	}
	
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	
	public String getRefundMemo() {
		return refundMemo;
	}
	
	public void setRefundMemo(String refundMemo) {
		this.refundMemo = refundMemo;
	}
	
	public String getGmtRefundDateDesc() {
		return gmtRefundDateDesc;
	}
	
	public void setGmtRefundDateDesc(String gmtRefundDateDesc) {
		this.gmtRefundDateDesc = gmtRefundDateDesc;
	}
	
	public boolean isHasRefund() {
		return hasRefund;
	}
	
	public void setHasRefund(boolean hasRefund) {
		this.hasRefund = hasRefund;
	}

	public boolean isRefundable() {
		return refundable;
	}
	
	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}
	
	public String getRefundableAmount() {
		return refundableAmount;
	}
	
	public void setRefundableAmount(String refundableAmount) {
		this.refundableAmount = refundableAmount;
	}

	/**
	 * Omits outTradeNo, gmtPayTime, gmtPayDesc, billDesc, instId, bankBizNo, realPayUserTel,
	 * hasRefund, refundable and refundableAmount.
	 */
	@Override
	public String toString() {
		return super.toString()+ " TradeBillDetail [operatorName=" + operatorName + ", payeeAccount=" + payeeAccount
			+ ", refundBillNo=" + refundBillNo
			+ ", merchantBizNo=" + merchantBizNo 
			+ ", bizType=" + bizType
			+ ", oppositeUserid=" + oppositeUserid
			+ ", oppositeName=" + oppositeName 
			+ ", oppositeLogonId=" + oppositeLogonId
			+ ", title=" + title
			+ ", refundAmount=" + refundAmount
			+ ", refundMemo=" + refundMemo
			+ ", gmtRefundDateDesc=" + gmtRefundDateDesc
			+ "]";
	}
	
	
}
