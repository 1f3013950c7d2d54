/*
 * Maps the BANK, DEPOSIT and CASHAGENT type names to counterparty title strings; on a miss
 * BillDetailViewHolder shows the counterparty name instead.
 */
package com.alipay.m.bill.ui.view.detail;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * 账户描述-文本映射类
 */
class AccountLabelMap extends HashMap<String, Integer> {
    {
        put(BillType.BANK.name(), R.string.bill_detail_account_bank);
        put(BillType.DEPOSIT.name(), R.string.bill_detail_account_deposit);
        put(BillType.CASHAGENT.name(), R.string.bill_detail_account_cashagent);
    }
}
