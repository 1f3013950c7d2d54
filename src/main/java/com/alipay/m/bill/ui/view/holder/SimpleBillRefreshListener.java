/*
 * Serves the simple list's pull-to-refresh view. A pull logs and asks the holder's controller to
 * reload, getOverView inflates the common pull-refresh overview layout from the holder's activity
 * with no parent, and canRefresh returns true unconditionally.
 */
package com.alipay.m.bill.ui.view.holder;

import android.view.LayoutInflater;

import com.alipay.m.common.widget.PullRefreshView;
import com.alipay.m.commonui.R;
import com.alipay.mobile.common.logging.LogCatLog;

class SimpleBillRefreshListener implements PullRefreshView.RefreshListener {
    final SimpleBillListViewHolder holder;

    SimpleBillRefreshListener(SimpleBillListViewHolder holder) {
        this.holder = holder;
    }

    public void onRefresh() {
        LogCatLog.d("SimpleBillListViewHolder", "bill list pull refresh");
        holder.controller.reload();
    }

    public PullRefreshView.OverView getOverView() {
        return (PullRefreshView.OverView) LayoutInflater.from(holder.activity).inflate(
            R.layout.framework_pullrefresh_overview, null);
    }

    public boolean canRefresh() {
        return true;
    }
}
