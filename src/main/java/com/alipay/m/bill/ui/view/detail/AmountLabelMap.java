/*
 * Maps each type-plus-status key, such as "BANKDEAL", to the caption shown above the amount, and
 * pending statuses get the waiting variants. On a miss BillDetailViewHolder uses
 * text_real_trade_amount_pay.
 */
package com.alipay.m.bill.ui.view.detail;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * 账单金额描述-文本映射类
 */
class AmountLabelMap extends HashMap<String, Integer> {
    {
        // PAY and REFUND use identical captions, and only WAIT differs from their other three
        // statuses.
        put(BillType.PAY.name() + "WAIT", R.string.text_real_trade_amount_pay_waiting);
        put(BillType.PAY.name() + "SUCCESS", R.string.text_real_trade_amount_pay);
        put(BillType.PAY.name() + "FAILURE", R.string.text_real_trade_amount_pay);
        put(BillType.PAY.name() + "CLOSE", R.string.text_real_trade_amount_pay);

        put(BillType.REFUND.name() + "WAIT", R.string.text_real_trade_amount_pay_waiting);
        put(BillType.REFUND.name() + "SUCCESS", R.string.text_real_trade_amount_pay);
        put(BillType.REFUND.name() + "FAILURE", R.string.text_real_trade_amount_pay);
        put(BillType.REFUND.name() + "CLOSE", R.string.text_real_trade_amount_pay);

        // BANK is the only type here with a REFUND status, and it reuses the plain bank caption.
        put(BillType.BANK.name() + "SUCCESS", R.string.text_real_trade_amount_bank);
        put(BillType.BANK.name() + "FAILURE", R.string.text_real_trade_amount_bank);
        // INIT and DEAL both count as waiting, the same two BANK pairs that AmountColorMap
        // colours.
        put(BillType.BANK.name() + "INIT", R.string.text_real_trade_amount_bank_waiting);
        put(BillType.BANK.name() + "DEAL", R.string.text_real_trade_amount_bank_waiting);
        put(BillType.BANK.name() + "REFUND", R.string.text_real_trade_amount_bank);

        // DEPOSIT has no WAIT or CLOSE entry, so a key like "DEPOSITCLOSE" falls through to the
        // default pay caption.
        put(BillType.DEPOSIT.name() + "SUCCESS", R.string.text_real_trade_amount_deposit);
        put(BillType.DEPOSIT.name() + "FAILURE", R.string.text_real_trade_amount_deposit);
        put(BillType.DEPOSIT.name() + "INIT", R.string.text_real_trade_amount_deposit_waiting);

        put(BillType.CASHAGENT.name() + "WAIT",
            R.string.text_real_trade_amount_cashagent_waiting);
        put(BillType.CASHAGENT.name() + "SUCCESS",
            R.string.text_real_trade_amount_cashagent);
        // FAILURE and CLOSE share the fail caption, while WAIT and INIT share the waiting one.
        put(BillType.CASHAGENT.name() + "FAILURE",
            R.string.text_real_trade_amount_cashagent_fail);
        put(BillType.CASHAGENT.name() + "CLOSE",
            R.string.text_real_trade_amount_cashagent_fail);
        put(BillType.CASHAGENT.name() + "INIT",
            R.string.text_real_trade_amount_cashagent_waiting);
    }
}
