/*
 * Idle state of the bill list: it accepts every transition and applies nothing, so changeState
 * leaves it as the holder's callback. Other states' checks look for it before letting a new action
 * start.
 */
package com.alipay.m.bill.ui.view.state.list;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.mobile.common.logging.LogCatLog;

public class DefaultState extends BaseListState {
    private static final String  tag      = "DefaultState";
    private static DefaultState instance = null;

    public static DefaultState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new DefaultState(billContext, viewHolder);
    }

    protected DefaultState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        LogCatLog.d(tag, "状态执行 = " + this.getClass().getSimpleName());
        // Returning false keeps this state as the callback instead of calling returnToDefault
        // again.
        return false;
    }
}
