/*
 * Footer click handler for BaseMoreAdapter: it shows the loading state, then passes the adapter's
 * retryable flag to the LoadMoreListener if one is set. Android delivers no clicks while
 * showNoMore has left the footer unclickable.
 */
package com.alipay.m.bill.ui.adapter;

import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;

class FooterClickListener implements View.OnClickListener {
    final BaseMoreAdapter adapter;

    FooterClickListener(BaseMoreAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showLoading();
        if (adapter.listener != null) {
            LogCatLog.i("BaseMoreAdapter", "点击底部刷新.");
            adapter.listener.onRefresh(adapter.retryable);
        }
    }
}
