/*
 * Success-dialog button set by RefundResultHandler: asks the holder's RefundController to open the
 * cashier and finish.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.DialogInterface;

class CashierClickListener implements DialogInterface.OnClickListener {
    final RefundResultHandler resultHandler;

    CashierClickListener(RefundResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        resultHandler.holder.refundService.openCashierAndFinish();
    }
}
