package com.alipay.m.bill;

/**
 * String IDs use type byte 0x07, with entries 0x00 through 0x64 (101 strings). Declarations are
 * grouped by topic, not sorted by index: bill_item_delete (0x06) comes before search_bill_list
 * (0x03). The text lives in the resource tables, so one ID can resolve to different text per
 * locale or configuration.
 */
public final class R$string {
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
