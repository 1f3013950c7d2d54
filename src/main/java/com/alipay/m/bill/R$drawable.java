package com.alipay.m.bill;

/**
 * Drawable IDs use type byte 0x02. Each constant must match the resource table built alongside it,
 * so editing a value by hand points lookups at another drawable or at none.
 */
public final class R$drawable {
	public static final int arrow_down = 0x68020000;
	public static final int arrow_up = 0x68020001;
	public static final int bg_bill_below = 0x68020002;
	public static final int bg_bill_item_empty = 0x68020003;
	public static final int bg_bill_item_normal = 0x68020004;
	public static final int bg_bill_item_selected = 0x68020005;
	public static final int bg_img_white = 0x68020006;
	public static final int bill_detail_clicked = 0x68020007;
	public static final int bill_filter_arrow = 0x68020008;
	public static final int bill_header_selector = 0x68020009;
	public static final int bill_item_clicked = 0x6802000a;
	public static final int bill_item_single_selector = 0x6802000b;
	public static final int bill_list_arrow_right = 0x6802000c;
	public static final int bill_list_selected_color = 0x6802000d;
	public static final int bill_load = 0x6802000e;
	public static final int bolang_03 = 0x6802000f;
	public static final int btn_record_choice_n = 0x68020010;
	public static final int btn_record_choice_p = 0x68020011;
	public static final int checked = 0x68020012;
	public static final int corner_textview_style = 0x68020013;
	public static final int empty_list_bg = 0x68020014;
	public static final int filter_checkbox = 0x68020015;
	public static final int group_background = 0x68020016;
	public static final int group_background_selected = 0x68020017;
	public static final int ic_launcher = 0x68020018;
	public static final int icon_income = 0x68020019;
	public static final int icon_process_finish_d = 0x6802001a;
	public static final int icon_process_finish_e = 0x6802001b;
	public static final int icon_process_rmb_d = 0x6802001c;
	public static final int icon_process_rmb_e = 0x6802001d;
	public static final int icon_process_submit_d = 0x6802001e;
	public static final int icon_process_submit_e = 0x6802001f;
	public static final int icon_process_wait_d = 0x68020020;
	public static final int icon_process_wait_e = 0x68020021;
	public static final int icon_refund = 0x68020022;
	public static final int icon_state_alert = 0x68020023;
	public static final int icon_state_ok = 0x68020024;
	public static final int icon_state_wait = 0x68020025;
	public static final int icon_state_x = 0x68020026;
	public static final int line_process_finish = 0x68020027;
	public static final int line_process_half = 0x68020028;
	public static final int line_process_wait = 0x68020029;
	public static final int list_bg_black = 0x6802002a;
	public static final int list_bg_white = 0x6802002b;
	public static final int list_child_empty = 0x6802002c;
	public static final int list_default_color = 0x6802002d;
	public static final int list_divider_line = 0x6802002e;
	public static final int no_network_hint = 0x6802002f;
	public static final int record_progress_small = 0x68020030;
	public static final int search_input = 0x68020031;
	public static final int table_arrow = 0x68020032;
	public static final int trade_detail_action_bg = 0x68020033;
	public static final int trade_list_empty = 0x68020034;
	/**
	 * Last drawable entry is 0x35, so this type holds 54 drawables, indexes 0x00 through 0x35,
	 * with none skipped.
	 */
	public static final int trade_status_ok = 0x68020035;
}
