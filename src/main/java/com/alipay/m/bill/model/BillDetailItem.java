/*
 * Chainable holder for one bill-detail row: key name, description, value and action flags.
 */
package com.alipay.m.bill.model;

public class BillDetailItem {

	private String keyName;

	private String keyDesc;

	private String value;

	private int action;

	public BillDetailItem setKeyName(String keyName) {
		this.keyName = keyName;
		return this;
	}

	public String getKeyName() {
		return keyName;
	}

	public BillDetailItem setValue(String text) {
		this.value = text;
		return this;
	}

	public String getValue() {
		return value;
	}

	public int getAction() {
		return action;
	}

	public BillDetailItem setAction(int action) {
		// ORs the bits into the current value, so flags accumulate: setAction(1) then setAction(4)
		// gives 5, and this setter never clears a bit.
		this.action = action | this.action;
		return this;
	}

	public String getmKeyDesc() {
		return keyDesc;
	}

	public void setmKeyDesc(String keyDesc) {
		this.keyDesc = keyDesc;
	}

}
