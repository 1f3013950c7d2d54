/*
 * Requests the next page each time the simple bill list stops scrolling while the adapter reports
 * more data; the scroll position is not checked. For example, a scroll that comes to rest anywhere
 * in the list while hasMoreData is true calls loadNextPage. onScroll does nothing.
 */
package com.alipay.m.bill.ui.view.holder;

import android.widget.AbsListView;

import com.alipay.mobile.common.logging.LogCatLog;

class SimpleBillScrollListener implements AbsListView.OnScrollListener {
    final SimpleBillListViewHolder holder;

    SimpleBillScrollListener(SimpleBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(AbsListView view,
                                     int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && holder.billAdapter.hasMoreData()) {
            LogCatLog.d("SimpleBillListViewHolder", "Scroll more bill list.");
            holder.controller.loadNextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {
    }
}
