/*
 * Opens the search page for a buyer through the controller, then returns the list to DefaultState
 * because apply always returns true.
 */
package com.alipay.m.bill.ui.view.state.list;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.mobile.common.logging.LogCatLog;

public class SwitchToSearchState extends BaseListState {
    private static final String tag      = "SwitchToSearchState";
    private static         SwitchToSearchState instance = null;

    public static SwitchToSearchState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new SwitchToSearchState(billContext, viewHolder);
    }

    protected SwitchToSearchState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        // Any current state may switch to search.
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        // arguments[0] must be the buyer string and arguments[1] a BillType, and both are passed
        // unchanged to openSearchByBuyer.
        LogCatLog.d(tag, "bill jump to search ");
        /*跳转至搜索标准页面*/
        billContext.openSearchByBuyer((String) arguments[0], (BillType) arguments[1]);
        return true;
    }
}
