/*
 * Enables the confirm button only while both the amount and the pay password are non-blank,
 * re-checked after every edit of either field; the memo plays no part.
 */
package com.alipay.m.bill.ui.view.refund;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.m.infrastructure.utils.StringUtil;

class RefundInputWatcher implements TextWatcher {
    final BillRefundViewHolder holder;

    RefundInputWatcher(BillRefundViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String amount = holder.refundAmountInput.getText();
        String payPass = holder.payPasswordInput.getText();
        // Reads both fields from the holder, not the edited text, so one watcher serves both; an
        // amount with an empty password keeps the button off.
        if (StringUtil.isNotBlank(amount) && StringUtil.isNotBlank(payPass)) {
            holder.confirmButton.setEnabled(true);
        } else {
            holder.confirmButton.setEnabled(false);
        }
    }
}
