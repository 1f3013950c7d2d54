/*
 * Footer click handler for ExpandableCommissionListMoreAdapter: it switches the footer to loading
 * and then, if a listener is set, logs the tap and calls onRefresh with the adapter's retryable
 * flag.
 */
package com.alipay.m.bill.ui.adapter;

import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;

class ExpandableFooterClickListener implements View.OnClickListener {
    final ExpandableCommissionListMoreAdapter adapter;

    ExpandableFooterClickListener(ExpandableCommissionListMoreAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showLoading();
        if (adapter.listener != null) {
            LogCatLog.i("ExpandableCommissionListMoreAdapter", "点击底部刷新.");
            adapter.listener.onRefresh(adapter.retryable);
        }
    }


}
