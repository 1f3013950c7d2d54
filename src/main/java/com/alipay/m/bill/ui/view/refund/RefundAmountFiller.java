/*
 * Runnable posted by focusEditText that simulates a tap on the given field, sets the amount hint
 * to the maximum refundable amount, then writes the amount text. A blank or null text falls back
 * to the refundable amount as the bill reports it, without the "+" stripping the dialog listeners
 * apply.
 */
package com.alipay.m.bill.ui.view.refund;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alipay.m.bill.R;
import com.alipay.m.infrastructure.utils.StringUtil;

class RefundAmountFiller implements Runnable {
    final BillRefundViewHolder holder;
    final EditText amountInput;
    final String text;

    RefundAmountFiller(BillRefundViewHolder holder, EditText amountInput, String text) {
        this.holder = holder;
        this.amountInput = amountInput;
        this.text = text;
    }

    @Override
    public void run() {
        // A down and then an up event at local point (0,0) make up the tap.
        amountInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        amountInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));

        holder.refundAmountInput.setAlipayMoney(false);
        holder.refundAmountInput.setHint(holder.activity.getResources().getString(R.string.max_refund_amount, holder.tradeBillDetail.getRefundableAmount()));
        holder.refundAmountInput.setAlipayMoney(true);
        if (StringUtil.isBlank(text)) {
            holder.refundAmountInput.setText(holder.tradeBillDetail.getRefundableAmount());
        } else {
            holder.refundAmountInput.setText(text);
        }
    }
}
