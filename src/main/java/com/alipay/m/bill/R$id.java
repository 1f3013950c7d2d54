package com.alipay.m.bill;

/**
 * View and item IDs use type byte 0x05. The values are table indexes, not positions in any layout.
 * Entry 0 is detail_item_status (0x68050000) and the last is action_search (0x6805008c), 141
 * entries in all. A findViewById lookup with one of these searches only the view tree it is called
 * on, so the same ID may appear in several layouts.
 */
public final class R$id {
	/**
	 * Names must match the XML names exactly, case included. BillTypeName (0x68050034) and
	 * bill_type_name (0x68050032) are distinct entries, and mixing them up still compiles but
	 * finds a different view.
	 */
	public static final int BillAmount = 0x6805007c;
	public static final int BillChildEmpty = 0x68050056;
	public static final int BillContentLayoutOne = 0x6805007a;
	public static final int BillContentLayoutTwo = 0x6805007d;
	public static final int BillFiletList = 0x68050036;
	public static final int BillStatus = 0x6805007f;
	public static final int BillTime = 0x6805007e;
	public static final int BillTypeName = 0x68050034;
	public static final int BillTypeStatus = 0x68050035;
	public static final int LoadBillList = 0x68050039;
	public static final int NoBillList = 0x6805003b;
	public static final int account_info = 0x68050026;
	public static final int action_refund = 0x6805008b;
	public static final int action_search = 0x6805008c;
	public static final int amount = 0x68050020;
	public static final int amount_key_desc = 0x6805001f;
	public static final int arrow = 0x68050065;
	public static final int asset_flowtipview = 0x6805000c;
	public static final int bank_account = 0x68050086;
	public static final int bank_bill_no = 0x68050089;
	public static final int bank_biz_no = 0x68050017;
	public static final int bank_image = 0x6805001d;
	public static final int bill_content = 0x68050079;
	public static final int bill_detail = 0x6805005a;
	public static final int bill_detail_frame = 0x68050001;
	public static final int bill_expandable_list_view = 0x6805006c;
	public static final int bill_fragment_container = 0x68050037;
	public static final int bill_list = 0x68050038;
	public static final int bill_list_empty_content = 0x68050055;
	public static final int bill_list_item_content = 0x68050078;
	public static final int bill_type_name = 0x68050032;
	public static final int bill_type_status = 0x68050033;
	public static final int bills = 0x68050076;
	public static final int biz_no = 0x68050016;
	public static final int blank = 0x6805008a;
	public static final int bottom_banner = 0x6805003c;
	public static final int bottom_line = 0x68050031;
	public static final int button_retry = 0x68050075;
	public static final int center_text = 0x6805000a;
	public static final int commodity_info = 0x68050010;
	public static final int confirm = 0x68050060;
	public static final int content = 0x6805002a;
	public static final int cooperate_name = 0x68050084;
	public static final int create_time = 0x68050012;
	public static final int deal_amount = 0x68050051;
	public static final int deal_status = 0x6805004d;
	public static final int deal_time = 0x6805004c;
	public static final int detail_extend_layout = 0x6805002f;
	public static final int detail_fragment_container = 0x68050077;
	/**
	 * Shares its name with the layout detail_item_status (0x68030011) but is a separate id-type
	 * entry. Both are plain ints, so passing one where the other is expected compiles yet resolves
	 * the wrong resource.
	 */
	public static final int detail_item_status = 0x68050000;
	public static final int detail_refund_layout = 0x6805002c;
	public static final int dotted_line = 0x68050029;
	public static final int down_gap = 0x68050057;
	public static final int down_linearlayout = 0x6805004e;
	public static final int down_text = 0x6805000b;
	public static final int extend_info = 0x68050022;
	public static final int extend_name = 0x68050030;
	public static final int flowEmptyImg = 0x6805003a;
	public static final int group_name = 0x68050048;
	public static final int group_sum_layout = 0x6805003e;
	public static final int header_content = 0x68050047;
	public static final int inst_name = 0x68050085;
	public static final int itemContainer = 0x6805004a;
	public static final int line_below_detail = 0x6805005b;
	public static final int list_more_fail = 0x6805006f;
	public static final int list_more_fail_retry = 0x68050071;
	public static final int list_more_loading = 0x6805006e;
	public static final int list_more_text = 0x68050070;
	public static final int list_more_text_hint = 0x68050072;
	public static final int list_more_text_hint_1 = 0x68050073;
	public static final int loadLayout = 0x68050003;
	public static final int loadingLayout = 0x68050004;
	public static final int lv = 0x68050007;
	public static final int main_container = 0x6805000e;
	public static final int memo = 0x68050015;
	public static final int merchant_line = 0x6805006d;
	public static final int merchant_line_new = 0x6805004f;
	public static final int name_bank_acount = 0x68050083;
	public static final int name_text = 0x68050061;
	public static final int name_withdraw_info = 0x68050087;
	public static final int operator_name = 0x68050011;
	public static final int oppositeName = 0x6805007b;
	public static final int opposite_account = 0x68050027;
	public static final int opposite_login_id = 0x68050059;
	public static final int opposite_logo = 0x68050028;
	public static final int opposite_name = 0x6805001e;
	public static final int opposite_value = 0x68050025;
	public static final int pay_passwd_input = 0x6805005f;
	public static final int pull_refresh_text = 0x6805001c;
	public static final int pull_refresh_view = 0x6805000d;
	public static final int reach_time = 0x68050013;
	public static final int refresh_container = 0x6805001a;
	public static final int refresh_text = 0x6805001b;
	public static final int refund_amount = 0x68050068;
	public static final int refund_amount_input = 0x6805005c;
	public static final int refund_blank = 0x68050002;
	public static final int refund_checkbox = 0x6805006b;
	public static final int refund_info = 0x68050067;
	public static final int refund_layout = 0x6805006a;
	public static final int refund_memo = 0x6805005d;
	public static final int refund_name = 0x6805002d;
	public static final int refund_paypass_txt = 0x6805005e;
	public static final int refund_time = 0x68050014;
	public static final int refund_to_name = 0x68050058;
	public static final int refund_value = 0x6805002e;
	public static final int refundinfo_value = 0x68050054;
	public static final int reloadLayout = 0x68050005;
	public static final int reloadProgressBar = 0x68050074;
	public static final int reloadText = 0x68050006;
	public static final int root_layout = 0x6805003d;
	public static final int status = 0x68050063;
	public static final int status_image = 0x68050008;
	public static final int status_logo = 0x68050064;
	public static final int substatus = 0x68050066;
	public static final int success_date = 0x68050088;
	public static final int sum_icon = 0x68050069;
	public static final int sum_layout = 0x6805003f;
	public static final int sum_name = 0x68050040;
	public static final int sum_value = 0x68050042;
	public static final int ticket_count = 0x68050082;
	public static final int ticket_icon = 0x68050044;
	public static final int ticket_id = 0x68050081;
	public static final int ticket_info = 0x6805000f;
	public static final int ticket_layout = 0x68050043;
	public static final int ticket_list = 0x68050023;
	public static final int ticket_list_view = 0x68050080;
	public static final int ticket_name = 0x68050045;
	public static final int ticket_value = 0x68050046;
	public static final int toast_layout = 0x68050018;
	public static final int toast_text = 0x68050019;
	public static final int total_amount_info = 0x68050021;
	public static final int total_amount_name = 0x6805002b;
	public static final int up_gap = 0x68050049;
	public static final int up_linearlayout = 0x6805004b;
	public static final int up_text = 0x68050009;
	public static final int user_account = 0x68050052;
	public static final int user_info = 0x68050024;
	public static final int user_logo = 0x68050053;
	public static final int user_name = 0x68050050;
	public static final int valueLayout = 0x68050041;
	public static final int value_text = 0x68050062;
}
