package com.alipay.m.bill;


public final class R {
	/**
	 * No attribute IDs are defined here, so code in this package has no attribute constant to
	 * reference.
	 */
	public static final class attr {
	}

	public static final class bool {
		/**
		 * Entry 0 of type byte 0x06. The boolean value itself lives in the resource table, not in this
		 * constant.
		 */
		public static final int has_two_panes = 0x68060000;
	}

	/**
	 * Each ID packs the package byte 0x68, the type byte (0x04 for colors) and an entry index into one
	 * int. For example, 0x6804000c is entry 12 of the color type. Entries are not in name order, so
	 * never derive an ID from a neighbour.
	 */
	public static final class color {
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

	/**
	 * Drawable IDs use type byte 0x02. Each constant must match the resource table built alongside it,
	 * so editing a value by hand points lookups at another drawable or at none.
	 */
	public static final class drawable {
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

	/**
	 * View and item IDs use type byte 0x05. The values are table indexes, not positions in any layout.
	 * Entry 0 is detail_item_status (0x68050000) and the last is action_search (0x6805008c), 141
	 * entries in all. A findViewById lookup with one of these searches only the view tree it is called
	 * on, so the same ID may appear in several layouts.
	 */
	public static final class id {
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

	/**
	 * Layout IDs use type byte 0x03, with entries 0x00 through 0x20 (33 layouts). These are meant for
	 * inflating layouts and are not view IDs, even where a name also exists in the id type.
	 */
	public static final class layout {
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

	/**
	 * Menu resources use type byte 0x09 and contain exactly two entries, 0x00 and 0x01.
	 */
	public static final class menu {
		public static final int bill_detail_menu = 0x68090000;
		public static final int bill_menu = 0x68090001;
	}

	/**
	 * String IDs use type byte 0x07, with entries 0x00 through 0x64 (101 strings). Declarations are
	 * grouped by topic, not sorted by index: bill_item_delete (0x06) comes before search_bill_list
	 * (0x03). The text lives in the resource tables, so one ID can resolve to different text per
	 * locale or configuration.
	 */
	public static final class string {
		public static final int app_name = 0x68070000;
		public static final int my_bill_list = 0x68070001;
		public static final int withdraw_bill_list = 0x68070002;
		public static final int bill_item_delete = 0x68070006;
		public static final int search_bill_list = 0x68070003;
		public static final int search_bill = 0x68070004;
		public static final int today = 0x68070007;
		public static final int today_summary = 0x68070008;
		public static final int current_month = 0x68070009;
		public static final int search_result = 0x6807000a;
		public static final int bill_loading = 0x6807000b;
		public static final int list_has_more = 0x6807000c;
		public static final int refund = 0x6807000d;
		public static final int refund_to = 0x6807000e;
		public static final int max_refund_amount_desc = 0x6807000f;
		public static final int bill_query_fail = 0x68070010;
		public static final int no_bill = 0x68070005;
		public static final int no_bill_tip_m = 0x68070011;
		public static final int no_bill_tip_p = 0x68070012;
		public static final int no_bill_tip_m_search = 0x68070013;
		public static final int no_bill_tip_p_search = 0x68070014;
		public static final int reload_bill = 0x68070015;
		public static final int bill_searchview_input_hint_default = 0x6807001a;
		public static final int bill_searchview_input_hint_cashagent = 0x6807001b;
		public static final int bill_searchview_input_hint_deposit = 0x6807001c;
		public static final int bill_detail_title = 0x6807001d;
		public static final int withdraw_bill_detail_title = 0x6807001e;
		public static final int refund_bill_detail_title = 0x6807001f;
		public static final int text_trade_amount = 0x68070020;
		public static final int text_withdraw_amount = 0x68070021;
		public static final int text_refund_amount = 0x68070022;
		public static final int no_bill_detail = 0x68070023;
		public static final int bill_detail_failed = 0x68070024;
		public static final int bill_summary_name_pay = 0x68070026;
		public static final int bill_summary_name_bank = 0x68070027;
		public static final int bill_summary_name_deposit = 0x68070028;
		public static final int bill_summary_name_cashagent = 0x68070029;
		public static final int bill_summary_value_pay = 0x6807002a;
		public static final int bill_summary_value_bank = 0x6807002b;
		public static final int bill_summary_value_deposit = 0x6807002c;
		public static final int bill_summary_value_cashagent = 0x6807002d;
		public static final int bill_ticket_amount = 0x6807002e;
		public static final int refund_summary_amount = 0x6807002f;
		public static final int refund_ticket_amount = 0x68070030;
		/**
		 * The _fail and _waiting variants are separate entries (0x36, 0x37, 0x38). Pick a variant by
		 * its constant, because adjacent values carry no meaning about order or state.
		 */
		public static final int text_real_trade_amount_cashagent = 0x68070036;
		public static final int text_real_trade_amount_cashagent_fail = 0x68070037;
		public static final int text_real_trade_amount_cashagent_waiting = 0x68070038;
		public static final int text_real_trade_amount_pay = 0x68070034;
		public static final int text_real_trade_amount_pay_waiting = 0x68070035;
		public static final int text_real_trade_amount_deposit = 0x68070039;
		public static final int text_real_trade_amount_deposit_waiting = 0x6807003a;
		public static final int text_real_trade_amount_bank = 0x6807003b;
		public static final int text_real_trade_amount_bank_waiting = 0x6807003c;
		public static final int bill_detail_pull_refresh_text = 0x6807003d;
		public static final int bill_detail_title_collector_pay = 0x6807003e;
		public static final int bill_detail_title_collector_cashagent = 0x6807003f;
		public static final int bill_detail_title_collector_bank = 0x68070040;
		public static final int bill_detail_title_collector_deposit = 0x68070041;
		/**
		 * These account strings (0x31 to 0x33) are declared after higher indexes such as 0x41. Keep
		 * them in step with the resource table, not with their position in this file.
		 */
		public static final int bill_detail_account_cashagent = 0x68070031;
		public static final int bill_detail_account_bank = 0x68070032;
		public static final int bill_detail_account_deposit = 0x68070033;
		public static final int bill_detail_toast_bank_init = 0x68070042;
		public static final int bill_detail_toast_bank_fail = 0x68070043;
		public static final int bill_detail_toast_bank_refund = 0x68070044;
		public static final int bill_detail_toast_deposit_init = 0x68070045;
		public static final int bill_detail_toast_deposit_fail = 0x68070046;
		public static final int bill_detail_trade_no_text = 0x68070047;
		public static final int bill_detail_trade_no_text_bank = 0x68070048;
		public static final int ticket_name = 0x68070049;
		public static final int commodity_name = 0x6807004a;
		public static final int cp_pay_password = 0x6807004d;
		public static final int more_info = 0x6807004b;
		public static final int bill_summary_count = 0x6807004c;
		public static final int cancel_button = 0x68070050;
		public static final int confirm_refund = 0x6807004f;
		public static final int apply_refund = 0x6807004e;
		public static final int bill_defail_substatus = 0x68070064;
		public static final int text_name_detail_summary = 0x68070053;
		public static final int text_name_withdraw_info = 0x68070052;
		public static final int text_name_refund_info = 0x68070054;
		public static final int text_name_refund_account = 0x68070055;
		public static final int text_name_refund_memo = 0x68070056;
		public static final int text_name_refund_paypass = 0x68070057;
		public static final int text_name_refund_paypass_operator = 0x68070058;
		public static final int refund_paypass_hint = 0x68070059;
		public static final int refund_paypass_operator_hint = 0x6807005a;
		public static final int org_transaction_amount = 0x6807005b;
		public static final int max_refund_amount = 0x6807005c;
		public static final int totalAmountInfo = 0x6807005d;
		public static final int refundtotalAmountInfo = 0x6807005e;
		public static final int refundticketAmountInfo = 0x6807005f;
		public static final int ticketAmountInfo = 0x68070060;
		public static final int first_ticket_name = 0x68070061;
		public static final int text_name_bank_acount = 0x68070051;
		public static final int bill_refund_retry = 0x68070063;
		public static final int bill_refund_toast = 0x68070062;

		/**
		 * These four entries (0x16 to 0x19) and bill_month (0x25) are declared apart from the rest but
		 * belong to the same string type and index space.
		 */
		public static final int bill_all_record = 0x68070018;
		public static final int bill_refund_reord = 0x68070019;
		public static final int bill_income = 0x68070016;
		public static final int bill_refund = 0x68070017;
	
		public static final int bill_month = 0x68070025;
	}

	/**
	 * Style IDs use type byte 0x08, with entries 0x00 through 0x0c. Themes and widget styles share
	 * this single index space.
	 */
	public static final class style {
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
}
