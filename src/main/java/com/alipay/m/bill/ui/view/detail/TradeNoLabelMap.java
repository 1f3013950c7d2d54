/*
 * Maps each bill type name to the label for the serial-number row. BANK and DEPOSIT share the bank
 * label, and the rest use the trade-number label, which is also the holder's fallback for unknown
 * types.
 */
package com.alipay.m.bill.ui.view.detail;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * 交易单号-文本映射类
 */
class TradeNoLabelMap extends HashMap<String, Integer> {
    {
        put(BillType.PAY.name(), R.string.bill_detail_trade_no_text);
        put(BillType.REFUND.name(), R.string.bill_detail_trade_no_text);
        put(BillType.BANK.name(), R.string.bill_detail_trade_no_text_bank);
        put(BillType.DEPOSIT.name(), R.string.bill_detail_trade_no_text_bank);
        put(BillType.CASHAGENT.name(), R.string.bill_detail_trade_no_text);
    }
}
