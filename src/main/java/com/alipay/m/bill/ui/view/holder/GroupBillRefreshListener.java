/*
 * Serves the grouped list's pull-to-refresh view. A pull triggers the shared FreshBillListState,
 * getOverView inflates the common pull-refresh overview layout from the holder's activity with no
 * parent, and canRefresh returns true unconditionally.
 */
package com.alipay.m.bill.ui.view.holder;

import android.view.LayoutInflater;

import com.alipay.m.bill.ui.view.state.list.FreshBillListState;
import com.alipay.m.common.widget.PullRefreshView;
import com.alipay.m.commonui.R;
import com.alipay.mobile.common.logging.LogCatLog;

class GroupBillRefreshListener implements PullRefreshView.RefreshListener {
    final GroupBillListViewHolder holder;

    GroupBillRefreshListener(GroupBillListViewHolder holder) {
        this.holder = holder;
    }

    public void onRefresh() {
        LogCatLog.d("GroupBillListViewHolder", "bill list pull refresh");
        FreshBillListState.getInstance().changeState();
    }

    public PullRefreshView.OverView getOverView() {
        // The cast requires the inflated layout's root to be a PullRefreshView.OverView.
        return (PullRefreshView.OverView) LayoutInflater.from(holder.activity).inflate(
            R.layout.framework_pullrefresh_overview, null);
    }

    public boolean canRefresh() {
        return true;
    }
}
