/*
 * Holds one page of bills plus the paging state that the list repository fills from the service
 * response. bills is created lazily by addBill or addBillList. getBills therefore returns null
 * until a bill is added or a list is set, for example after a page with no records.
 */
package com.alipay.m.bill.repository.model;

import com.alipay.m.bill.extservice.model.BillType;

import java.util.ArrayList;
import java.util.List;

public class BillList {
	

	/**
	 * The withdrawal list repository stores the total page count here.
	 */
	private long pageNum;

	private long startTime;

	private long endTime;

	private List<BillDetail> bills;

	private boolean hasNext;

	/**
	 * The page after the one loaded, set even when hasNext is false.
	 */
	private int nextPage;

	private String lastBillNo;

	protected BillType billType;


	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public BillType getBillType() {
		return billType;
	}

	public void setBillType(BillType billType) {
		this.billType = billType;
	}

	public long getPageNum() {
		return pageNum;
	}

	public void setPageNum(long pageNum) {
		this.pageNum = pageNum;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public List<BillDetail> getBills() {
		return bills;
	}

	public void setBills(List<BillDetail> bills) {
		this.bills = bills;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public String getLastBillNo() {
		return lastBillNo;
	}

	public void setLastBillNo(String lastBillNo) {
		this.lastBillNo = lastBillNo;
	}

	/**
	 * Creates the backing ArrayList on first use, then appends.
	 */
	public void addBill(BillDetail bill) {
		if (bills == null) {
			bills = new ArrayList<BillDetail>();
		}
		bills.add(bill);
	}

	/**
	 * Appends in order; a null argument throws NullPointerException from addAll.
	 */
	public void addBillList(List<BillDetail> subbills) {
		if (bills == null) {
			bills = new ArrayList<BillDetail>();
		}
		bills.addAll(subbills);
	}

	public int getNextPage() {
		return nextPage;
	}

	public void setNextPage(int nextPage) {
		this.nextPage = nextPage;
	}

	@Override
	public String toString() {
		return "BillList [pageNum=" + pageNum + ", startTime=" + startTime + ", endTime=" + endTime + ", hasNext="
				+ hasNext + ", nextPage=" + nextPage + ", lastBillNo=" + lastBillNo + ", billType=" + billType
				+ ", bills=" + bills + "]";
	}
	
}
