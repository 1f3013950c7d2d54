/*
 * Dialog button that refills the amount field with only the bill's real amount, "+" stripped, e.g.
 * "+80.00" becomes "80.00", through focusEditText's delayed filler.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.DialogInterface;

class PartialRefundListener implements DialogInterface.OnClickListener {
    final BillRefundViewHolder holder;

    PartialRefundListener(BillRefundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.focusEditText(holder.refundAmountInput.getEtContent(), holder.tradeBillDetail.getRealAmount().replace("+", ""));
    }
}
