/*
 * Holds a bill count, amount, ticket count and ticket amount plus an enabled flag, all set only
 * through setters. Both counts start at -1, so an unset count reads as -1 rather than 0. The
 * amounts start as null and enabled as false, and toString leaves out enabled.
 */
package com.alipay.m.bill.repository.model;

public class BillSummary {
	/**
	 * -1 until setCount is called, so a real zero count stays distinguishable from never set.
	 */
	private int count = -1;
	private String amount;
	private int ticketCount = -1;
	private String ticketAmount;
	private boolean enabled;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public int getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(int ticketCount) {
		this.ticketCount = ticketCount;
	}

	public String getTicketAmount() {
		return ticketAmount;
	}

	public void setTicketAmount(String ticketAmount) {
		this.ticketAmount = ticketAmount;
	}
	
	public void setEnabled(boolean enabled){
	    this.enabled = enabled;
	}
	
	public boolean isEnabled(){
	    return enabled;
	}

	@Override
	public String toString() {
		return "BillSummary [count=" + count + ", amount=" + amount+",ticketCount,"+ticketCount+",ticketAmount,"+ticketAmount+"]";
	}
	
	
}
