package com.alipay.m.bill;

/**
 * Layout IDs use type byte 0x03, with entries 0x00 through 0x20 (33 layouts). These are meant for
 * inflating layouts and are not view IDs, even where a name also exists in the id type.
 */
public final class R$layout {
	public static final int background_load_status = 0x68030000;
	public static final int bill_audit_progress_layout = 0x68030001;
	public static final int bill_audit_progress_list_item = 0x68030002;
	public static final int bill_detail_fragment = 0x68030003;
	public static final int bill_detail_upper_maindata = 0x68030004;
	public static final int bill_detail_upper_maindata_5 = 0x68030005;
	public static final int bill_filter_item = 0x68030006;
	public static final int bill_filter_item_deal = 0x68030007;
	public static final int bill_filter_pop = 0x68030008;
	public static final int bill_fragment = 0x68030009;
	public static final int bill_list_group_header = 0x6803000a;
	public static final int bill_list_item = 0x6803000b;
	public static final int bill_list_item_height_0 = 0x6803000c;
	public static final int bill_refund_fragment = 0x6803000d;
	public static final int detail_item_central = 0x6803000e;
	public static final int detail_item_general = 0x6803000f;
	public static final int detail_item_single_column = 0x68030010;
	public static final int detail_item_status = 0x68030011;
	public static final int detail_item_sum = 0x68030012;
	public static final int detail_item_title = 0x68030013;
	public static final int group_bill_fragment = 0x68030014;
	public static final int head_line = 0x68030015;
	public static final int list_bill_more = 0x68030016;
	/**
	 * Takes the last index, 0x20, after withdraw_detail_fragment at 0x1f, although by name it
	 * would sit among the middle entries. Index order here does not follow name order.
	 */
	public static final int main_layout = 0x68030020;
	public static final int onepane_bill_activity = 0x68030017;
	public static final int onepane_detail_activity = 0x68030018;
	public static final int outbill_fragment = 0x68030019;
	public static final int outbill_list_item = 0x6803001a;
	public static final int outlist_bill_more = 0x6803001b;
	public static final int ticket_detail_fragment = 0x6803001c;
	public static final int ticket_detail_item = 0x6803001d;
	public static final int ticket_item = 0x6803001e;
	public static final int withdraw_detail_fragment = 0x6803001f;
}
