/*
 * Retry button of the exception dialog: calls submitRefund again, which re-reads the current
 * inputs and repeats every check before resending.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.DialogInterface;

class RetryRefundListener implements DialogInterface.OnClickListener {
    final RefundResultHandler resultHandler;

    RetryRefundListener(RefundResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        resultHandler.holder.submitRefund();
    }
}
