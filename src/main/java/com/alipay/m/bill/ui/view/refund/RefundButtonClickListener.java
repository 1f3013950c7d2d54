/*
 * Handles the confirm button: logs the click, hides the soft keyboard when a view has focus, then
 * calls submitRefund, which validates and sends.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;

class RefundButtonClickListener implements View.OnClickListener {
    final BillRefundViewHolder holder;

    RefundButtonClickListener(BillRefundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Logged before any validation, so rejected submissions count as clicks too.
        MonitorLogAgent.writeClickLog(
            MetaInfo.getBillAppId(),
            "",
            "0005billRefundFragment",
            "refund_btn",
            "收款详情退款页确认退款按钮");

        //收回软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of whichever view currently holds focus; with none, no keyboard
        // is open.
        if (holder.activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(holder.activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Runs even when no view has focus; only the keyboard step is skipped then.
        holder.submitRefund();

    }
}
