/*
 * Shows a confirmation alert asking whether to call the given number, with the supplied dial
 * listener on the confirm button and no listener on cancel.
 */
package com.alipay.m.bill.ui.view.detail;

import android.content.DialogInterface;
import android.view.View;

/**
 * 点击呼叫用户
 */
class PhoneConfirmClickListener implements View.OnClickListener {
    final BillDetailViewHolder holder;
    final String phone;
    final DialogInterface.OnClickListener dialListener;

    PhoneConfirmClickListener(BillDetailViewHolder holder, String phone, DialogInterface.OnClickListener dialListener) {
        this.holder = holder;
        this.phone = phone;
        this.dialListener = dialListener;
    }

    @Override
    public void onClick(View v) {
        // The alert has no title, and its message is the prompt text followed by the phone number.
        holder.activity
                .alert(null, "是否拨打" + phone, "拨打", dialListener, "取消",
                        null, false);
    }
}
