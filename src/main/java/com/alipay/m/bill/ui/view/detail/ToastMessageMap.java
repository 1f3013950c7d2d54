/*
 * Maps BANK and DEPOSIT keys of type name plus status, such as "BANKINIT", to hint resources.
 * BANKREFUND is formatted with a phone number, and the two INIT pairs also show a refresh prompt.
 */
package com.alipay.m.bill.ui.view.detail;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * 账单toast消息映射类
 */
class ToastMessageMap extends HashMap<String, Integer> {
    {
        // A hit here shows this message in the holder's hint bar.
        put(BillType.BANK.name() + "FAILURE", R.string.bill_detail_toast_bank_fail);
        put(BillType.BANK.name() + "INIT", R.string.bill_detail_toast_bank_init);
        put(BillType.BANK.name() + "REFUND", R.string.bill_detail_toast_bank_refund);
        put(BillType.DEPOSIT.name() + "FAILURE", R.string.bill_detail_toast_deposit_fail);
        put(BillType.DEPOSIT.name() + "INIT", R.string.bill_detail_toast_deposit_init);
    }
}
