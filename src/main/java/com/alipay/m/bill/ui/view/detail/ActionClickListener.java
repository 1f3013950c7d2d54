/*
 * Click handler that reloads the bill list by calling loadBills on the callback held by the detail
 * view holder.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.View;

/**
 * 刷新页面
 */
class ActionClickListener implements View.OnClickListener {

    final BillDetailViewHolder holder;

    ActionClickListener(BillDetailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.callback.loadBills();
    }
}
