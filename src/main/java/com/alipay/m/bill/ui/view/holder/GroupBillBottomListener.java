/*
 * Handles the grouped bill list's load-more callback by logging it and passing the given position
 * unchanged to the shared LoadingMoreState instance from getInstance.
 */
package com.alipay.m.bill.ui.view.holder;

import com.alipay.m.bill.ui.view.state.list.LoadingMoreState;
import com.alipay.m.bill.ui.widget.OnLoadMoreListener;
import com.alipay.mobile.common.logging.LogCatLog;

class GroupBillBottomListener implements OnLoadMoreListener {
    final GroupBillListViewHolder holder;

    GroupBillBottomListener(GroupBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadMore(int generalPosition) {
        LogCatLog.i("GroupBillListViewHolder", "滚动到底部刷新.");
        LoadingMoreState.getInstance().changeState(generalPosition);
    }
}
