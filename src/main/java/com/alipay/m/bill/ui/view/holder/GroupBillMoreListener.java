/*
 * Reacts to the grouped adapter's more action. When more data remains, it calls
 * LoadingMoreState.changeState with no position argument; otherwise it calls
 * FreshBillListState.changeState. Unlike the bottom-of-list listener, no list position is passed.
 */
package com.alipay.m.bill.ui.view.holder;

import com.alipay.m.bill.ui.adapter.ExpandableLoadMoreListener;
import com.alipay.m.bill.ui.view.state.list.FreshBillListState;
import com.alipay.m.bill.ui.view.state.list.LoadingMoreState;
import com.alipay.mobile.common.logging.LogCatLog;

class GroupBillMoreListener implements ExpandableLoadMoreListener {
    final GroupBillListViewHolder holder;

    GroupBillMoreListener(GroupBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRefresh(boolean hasMore) {
        LogCatLog.d("GroupBillListViewHolder", "get more bill list");
        // 如果有数据就加载下一页, 如果没更多数据就从第一页开始重新加载
        if (hasMore) {
            LoadingMoreState.getInstance().changeState();
        } else {
            FreshBillListState.getInstance().changeState();
        }
    }
}
