/*
 * Handles clicks on the reload layout by putting the holder back into the loading state and then
 * asking the controller to load again.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.View;

/**
 *    重新加载布局中,点击重试按钮
 */
class ReloadClickListener implements View.OnClickListener {
    ReloadClickListener(BillDetailHolder holder){
        this.holder = holder;
    }

    private final BillDetailHolder holder;
    @Override
    public void onClick(View v) {
        holder.setState(BillDetailHolder.STATE_LOADING);
        holder.callback.loadBills();
    }
}
