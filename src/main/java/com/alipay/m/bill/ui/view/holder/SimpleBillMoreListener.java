package com.alipay.m.bill.ui.view.holder;

import com.alipay.m.bill.ui.adapter.LoadMoreListener;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Called by the adapter's more action. This class only chooses by hasMore: loadNextPage when true,
 * reload when false.
 */
class SimpleBillMoreListener implements LoadMoreListener {
    final SimpleBillListViewHolder holder;

    SimpleBillMoreListener(SimpleBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRefresh(boolean hasMore) {
        LogCatLog.d("SimpleBillListViewHolder", "Click more bill list.");
        // 如果有数据就加载下一页, 如果没更多数据就从第一页开始重新加载
        if (hasMore) {
            holder.controller.loadNextPage();
        } else {
            holder.controller.reload();
        }
    }
}
