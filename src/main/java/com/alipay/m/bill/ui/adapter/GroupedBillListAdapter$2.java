package com.alipay.m.bill.ui.adapter;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * Maps a BillType name to the string resource for its summary value; only PAY, BANK, DEPOSIT and
 * CASHAGENT have entries, so get returns null for other types.
 */
class GroupedBillListAdapter$2 extends HashMap<String, Integer> {
    final GroupedBillListAdapter this$0;

    GroupedBillListAdapter$2(GroupedBillListAdapter this$0) {
        super();
        this.this$0 = this$0;

        put(BillType.PAY.name(), R.string.bill_summary_value_pay);
        put(BillType.BANK.name(), R.string.bill_summary_value_bank);
        put(BillType.DEPOSIT.name(), R.string.bill_summary_value_deposit);
        put(BillType.CASHAGENT.name(), R.string.bill_summary_value_cashagent);
    }
}
