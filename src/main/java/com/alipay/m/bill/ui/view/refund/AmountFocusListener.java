/*
 * Writes a monitoring click log each time the refund amount field gains focus; losing focus logs
 * nothing.
 */
package com.alipay.m.bill.ui.view.refund;

import android.view.View;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;

class AmountFocusListener implements View.OnFocusChangeListener {
    final BillRefundViewHolder holder;

    AmountFocusListener(BillRefundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Uses the same page and event ids that showDetail logs when it moves focus to this
            // field.
            MonitorLogAgent.writeClickLog(
                MetaInfo.getBillAppId(),
                "",
                "0005billRefundFragment",
                "detail_refund_quota",
                "收款详情退款页退款金额");

        }
    }

}
