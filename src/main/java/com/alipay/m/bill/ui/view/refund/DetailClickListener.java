/*
 * Button listener shared by every dialog RefundResultHandler shows; reaches the RefundController
 * through the handler's holder and asks it to open the bill detail.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.DialogInterface;

class DetailClickListener implements DialogInterface.OnClickListener {
    final RefundResultHandler resultHandler;

    DetailClickListener(RefundResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        resultHandler.holder.refundService.openBillDetail();
    }
}
