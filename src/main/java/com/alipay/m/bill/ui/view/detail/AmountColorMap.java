/*
 * Maps keys built as type name plus status, such as "PAY" + "WAIT" giving "PAYWAIT", to the colour
 * resource that BillDetailViewHolder applies to the amount caption.
 */
package com.alipay.m.bill.ui.view.detail;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * 账单金额-颜色映射类
 */
class AmountColorMap extends HashMap<String, Integer> {
    {
        // Only pending pairs are listed. Any other pair keeps the holder's current colour.
        put(BillType.PAY.name() + "WAIT", R.color.bill_status_success);
        put(BillType.REFUND.name() + "WAIT", R.color.bill_status_success);

        // BANK has two pending statuses, INIT and DEAL, so it needs two keys.
        put(BillType.BANK.name() + "INIT", R.color.bill_status_success);
        put(BillType.BANK.name() + "DEAL", R.color.bill_status_success);

        put(BillType.DEPOSIT.name() + "INIT", R.color.bill_status_success);

        put(BillType.CASHAGENT.name() + "WAIT", R.color.bill_status_success);
    }
}
