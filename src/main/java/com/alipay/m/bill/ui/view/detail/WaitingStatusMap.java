package com.alipay.m.bill.ui.view.detail;

import com.alipay.m.bill.extservice.model.BillType;

import java.util.HashMap;

/**
 * 提示待处理的状态
 */
class WaitingStatusMap  extends HashMap<String, Boolean> {
    {
        // Listed pairs enable pull-to-refresh in the holder. An absent pair counts as not
        // waiting.
        put(BillType.PAY.name() + "WAIT", true);
        put(BillType.REFUND.name() + "WAIT", true);
        put(BillType.CASHAGENT.name() + "WAIT", true);
        put(BillType.CASHAGENT.name() + "INIT", true);
        put(BillType.BANK.name() + "DEAL", true);
    }
}
