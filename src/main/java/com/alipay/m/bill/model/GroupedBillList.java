package com.alipay.m.bill.model;

import com.alipay.m.bill.repository.model.BillList;

/**
 * 组账单信息。包含统计信息。
 * 
 */
public class GroupedBillList extends BillList {

	/**
	 * findGroup matches on this name when merging pages, so two lists with the same name end up as
	 * one group.
	 */
	private String groupName;

	private int count = 0;

	/**
	 * Amounts are kept as strings starting at "0", so any arithmetic must parse them first.
	 */
	private String amount = "0";
	
	/**
	 * Ticket totals are kept apart from count and amount. existTicket is set on its own and is not
	 * derived from ticketCount.
	 */
	private int ticketCount = 0;

	private String ticketAmount = "0";

	private boolean existTicket = false;
	
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @param groupName
	 *            the groupName to set
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @return the ticketCount
	 */
	public int getTicketCount() {
		return ticketCount;
	}

	/**
	 * @param ticketCount the ticketCount to set
	 */
	public void setTicketCount(int ticketCount) {
		this.ticketCount = ticketCount;
	}

	/**
	 * @return the ticketAmount
	 */
	public String getTicketAmount() {
		return ticketAmount;
	}

	/**
	 * @param ticketAmount the ticketAmount to set
	 */
	public void setTicketAmount(String ticketAmount) {
		this.ticketAmount = ticketAmount;
	}

	/**
	 * @return the existTicket
	 */
	public boolean isExistTicket() {
		return existTicket;
	}

	/**
	 * @param existTicket the existTicket to set
	 */
	public void setExistTicket(boolean existTicket) {
		this.existTicket = existTicket;
	}

	@Override
	public String toString() {
		// The parent BillList text is appended after the group fields.
		return "GroupedBillList [groupName=" + groupName + ", count=" + count
				+ ", amount=" + amount +",ticketCount="+ticketCount +",ticketAmount="+ticketAmount+",isExistTicket=" + existTicket  + "]" + super.toString();
	}

	

}
