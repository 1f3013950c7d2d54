/*
 * Handles the retry action of the network-error tip by asking the controller to reload without
 * switching the holder to the loading state.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.View;

/**
 * 网络异常提示中,点击重试按钮
 */
class RetryClickListener implements View.OnClickListener {
    RetryClickListener(BillDetailHolder holder){
        this.holder = holder;
    }

    private final BillDetailHolder holder;
    @Override
    public void onClick(View v) {
        holder.callback.loadBills();
    }
}
