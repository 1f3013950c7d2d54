package com.alipay.m.bill;

/**
 * Style IDs use type byte 0x08, with entries 0x00 through 0x0c. Themes and widget styles share
 * this single index space.
 */
public final class R$style {
	public static final int AppBaseTheme = 0x68080000;
	public static final int AppTheme = 0x68080001;
	public static final int bill_mainButtonStyle = 0x68080002;
	public static final int bill_billdetail_namestyle = 0x68080003;
	public static final int bill_billdetail_namestyle_single = 0x68080004;
	public static final int bill_billdetail_namestyle_title = 0x68080005;
	public static final int bill_billdetail_namestyle_withdraw = 0x68080006;
	public static final int bill_billdetail_titlestyle = 0x68080007;
	public static final int bill_billdetail_valuestyle = 0x68080008;
	public static final int bill_billdetail_valuestyle_name = 0x68080009;
	public static final int line_style = 0x6808000a;
	public static final int bill_list_sum_style = 0x6808000b;
	public static final int checkbox_style = 0x6808000c;
}
