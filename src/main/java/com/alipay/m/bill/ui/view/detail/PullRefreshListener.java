/*
 * Connects a pull-to-refresh view to the detail holder: refreshing is always allowed, the pull
 * header comes from the shared framework layout, and a finished pull goes to the holder's refresh
 * callback.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.LayoutInflater;

import com.alipay.m.common.widget.PullRefreshView;
import com.alipay.m.commonui.R;

/**
 * 下拉刷新的实现
 */
class PullRefreshListener implements PullRefreshView.RefreshListener {
    final BillDetailViewHolder holder;

    PullRefreshListener(BillDetailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public PullRefreshView.OverView getOverView() {
        // A new header is inflated on each call, with no parent, and cast to OverView, so the
        // layout's root must be that type.
        return (PullRefreshView.OverView) LayoutInflater
            .from(holder.activity).inflate(R.layout.framework_pullrefresh_overview, null);
    }

    @Override
    public void onRefresh() {
        holder.refreshCallback.refresh();
    }
}
