package com.alipay.m.bill;

/**
 * Each ID packs the package byte 0x68, the type byte (0x04 for colors) and an entry index into one
 * int. For example, 0x6804000c is entry 12 of the color type. Entries are not in name order, so
 * never derive an ID from a neighbour.
 */
public final class R$color {
	public static final int bill_billdetail_flow_textbefore = 0x68040000;
	public static final int bill_billdetail_itemname = 0x6804000c;
	public static final int bill_billdetail_itemvalue = 0x6804000d;
	public static final int bill_billdetail_yellow = 0x68040007;
	public static final int bill_color_157efb = 0x68040013;
	public static final int bill_color_e7e7e7 = 0x68040014;
	public static final int bill_color_ff6600 = 0x68040012;
	public static final int bill_color_fffbd1 = 0x68040015;
	public static final int bill_deal_itembg_line_bottom1 = 0x6804000a;
	public static final int bill_detail_status_text_color = 0x68040010;
	public static final int bill_header_divide_bottom1 = 0x68040004;
	public static final int bill_item_avatar_divide = 0x68040003;
	public static final int bill_light_blue = 0x68040008;
	public static final int bill_list_header = 0x68040001;
	public static final int bill_list_item_text_color = 0x6804000e;
	public static final int bill_list_line_bottom = 0x68040006;
	public static final int bill_list_select_color = 0x68040005;
	public static final int bill_list_sub_item_text_color = 0x6804000f;
	public static final int bill_status_success = 0x68040011;
	public static final int bill_textcolor_yellow = 0x68040002;
	public static final int bill_yellow_background = 0x68040009;
	public static final int translucent_pop = 0x6804000b;
}
