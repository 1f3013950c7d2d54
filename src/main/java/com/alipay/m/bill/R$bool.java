package com.alipay.m.bill;

public final class R$bool {
	/**
	 * Entry 0 of type byte 0x06. The boolean value itself lives in the resource table, not in this
	 * constant.
	 */
	public static final int has_two_panes = 0x68060000;
}
