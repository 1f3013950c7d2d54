package com.alipay.m.bill;

/**
 * Menu resources use type byte 0x09 and contain exactly two entries, 0x00 and 0x01.
 */
public final class R$menu {
	public static final int bill_detail_menu = 0x68090000;
	public static final int bill_menu = 0x68090001;
}
