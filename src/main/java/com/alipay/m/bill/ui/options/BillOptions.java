/*
 * Holds parallel arrays of option names and display values plus a current index. The arrays are
 * stored by reference, not copied.
 */
package com.alipay.m.bill.ui.options;

public class BillOptions {
	
	protected String[] names = null;
	
	protected String[] values = null;
	
	/**
	 * Defaults to 0 unless a constructor or setIndex changes it. It is not checked against the
	 * array lengths.
	 */
	private int index = 0;
	
	public BillOptions() {}
	
	public BillOptions(String[] names, String[] values, int[] icons, int index) {
		this.names = names;
		this.values = values;
		this.index = index;
	}
	/**
	 * Same as the four-argument form with index 0.
	 */
	public BillOptions(String[] names, String[] values, int[] icons) {
		this(names, values, icons, 0);
	}
	
	public String[] getNames () {
		return names;
	}

	public void setNames(String[] names) {
		this.names = names;
	}
	
	public String[] getValues() {
		return values;
	}
	
	public void setValues(String[] values) {
		this.values = values;
	}

	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
}
