/*
 * Writes a monitoring click log each time the pay password field gains focus, using the refund
 * page id with its own event id; losing focus logs nothing.
 */
package com.alipay.m.bill.ui.view.refund;

import android.view.View;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final BillRefundViewHolder holder;

    PasswordFocusListener(BillRefundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            MonitorLogAgent.writeClickLog(
                MetaInfo.getBillAppId(),
                "",
                "0005billRefundFragment",
                "pay_password",
                "收款详情退款页支付密码");
        }
    }
}
