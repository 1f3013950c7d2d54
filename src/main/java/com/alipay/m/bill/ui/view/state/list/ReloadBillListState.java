/*
 * Reloads the bill list only when the empty-state text is visible and matches the reload_bill
 * string resource, passing control to FreshBillListState; otherwise nothing happens. Because apply
 * returns false, this state is the callback when changeState finishes.
 */
package com.alipay.m.bill.ui.view.state.list;

import android.view.View;

import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * description：重新加载状态
 */
public class ReloadBillListState extends BaseListState {
    private static final String tag      = "ReloadBillListState";
    private static ReloadBillListState instance = null;

    public static ReloadBillListState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new ReloadBillListState(billContext, viewHolder);
    }

    protected ReloadBillListState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        reloadIfNeeded();
        return false;
    }

    private void reloadIfNeeded() {
        // FreshBillListState's own check still applies, so the reload runs only if the callback
        // from before this transition is null or DefaultState.
        if (viewHolder.noBillText.getVisibility() == View.VISIBLE &&
            viewHolder.noBillText.getText().equals(viewHolder.getActivity().getString(R.string.reload_bill))) {
            FreshBillListState.getInstance().changeState();;
            LogCatLog.d(tag, "reload bill list");
        }
    }
}
