/*
 * Loads more bills. It shows the adapter's loading footer and asks the controller for either the
 * next page or more rows of one group, then stays current so LoadFailState can tell a load-more
 * failure from a fresh load.
 */
package com.alipay.m.bill.ui.view.state.list;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.mobile.common.logging.LogCatLog;

public class LoadingMoreState extends BaseListState {
    private static final String tag      = "LoadingMoreBillListState";
    private static LoadingMoreState instance = null;

    public static LoadingMoreState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new LoadingMoreState(billContext, viewHolder);
    }

    protected LoadingMoreState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        viewHolder.billAdapter.showLoading();
        // With no arguments the next page is loaded. Otherwise arguments[0] must be an Integer
        // group index, so for example 2 leads to loadMoreList(2).
        if (arguments.length == 0) {
            LogCatLog.i(tag, "LoadingMoreBillListState ");
            billContext.loadNextPage();
        } else {
            int group = (Integer) arguments[0];
            LogCatLog.i(tag, "LoadingMoreBillListState, group = " + group);
            billContext.loadMoreList(group);
        }
        return false;
    }
}
