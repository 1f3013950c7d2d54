/*
 * Starts a full reload of the bill list through the controller, and this state stays current until
 * another state replaces it.
 */
package com.alipay.m.bill.ui.view.state.list;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;

public class FreshBillListState extends BaseListState {
    private static final String tag      = "FreshBillListState";
    private static FreshBillListState instance = null;

    public static FreshBillListState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new FreshBillListState(billContext, viewHolder);
    }

    protected FreshBillListState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    /**
     * The check allows a reload only when no state has been set yet or the list is idle in
     * DefaultState, so it is refused while a filter, load-more or other state is current.
     */
    @Override
    public boolean check(Object... arguments) {
        /*此处的判定是因为避免滚动加载和首次加载几乎同时进行，不符合业务流程*/
        return viewHolder.getCallback() == null || (viewHolder.getCallback() instanceof DefaultState);
    }

    @Override
    public boolean apply(Object... arguments) {
        billContext.reload();
        return false;
    }
}
