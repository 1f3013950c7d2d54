/*
 * Dialog button that refills the amount field with the bill's whole refundable amount, "+"
 * stripped, e.g. "+100.00" becomes "100.00", through focusEditText's delayed filler.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.DialogInterface;

class FullRefundListener implements DialogInterface.OnClickListener {
    final BillRefundViewHolder holder;

    FullRefundListener(BillRefundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.focusEditText(holder.refundAmountInput.getEtContent(), holder.tradeBillDetail.getRefundableAmount().replace("+", ""));
    }
}
