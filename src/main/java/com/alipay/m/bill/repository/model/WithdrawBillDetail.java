/*
 * Adds withdrawal-specific fields to BillDetail. The detail repository fills all five of them, but
 * the list repository sets only bankBillNo and leaves the rest null. No toString override exists,
 * so the inherited toString shows none of these fields.
 */
package com.alipay.m.bill.repository.model;

public class WithdrawBillDetail extends BillDetail {
	private String successDateDesc; //成功时间
	private String instId;
	private String cardNo;//银行卡号
	private String instAccountName;//机构账户名称
	private String bankBillNo;//银行交易流水号

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getSuccessDateDesc() {
		return successDateDesc;
	}

	public void setSuccessDateDesc(String successDateDesc) {
		this.successDateDesc = successDateDesc;
	}

	public String getBankBillNo() {
		return bankBillNo;
	}

	public void setBankBillNo(String bankBillNo) {
		this.bankBillNo = bankBillNo;
	}

	public String getInstAccountName() {
		return instAccountName;
	}

	public void setInstAccountName(String instAccountName) {
		this.instAccountName = instAccountName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
