/*
 * Base for the bill list screen's states, where each subclass supplies check and apply.
 * changeState runs them and stores the state it accepts as the view holder's callback, which later
 * checks read as the current state. A state whose apply returns true hands over at once to the
 * DefaultState singleton, and one whose apply returns false stays current. Every state shares one
 * controller and one holder, and the helpers below only switch visibility between the loading
 * layout, the empty hints and the list.
 */
package com.alipay.m.bill.ui.view.state.list;

import android.view.View;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.ui.stateful.handler.ActionHandler;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.MicroApplicationContext;

public abstract class BaseListState implements ActionHandler {
    private static final String           tag = "BillListBaseState";
    protected MicroApplicationContext     appContext;
    protected GroupBillListViewHolder     viewHolder;
    protected GroupedBillListController billContext;

    protected BaseListState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        this.appContext = AlipayMerchantApplication.getInstance().getMicroApplicationContext();
        this.billContext = billContext;
        this.viewHolder = viewHolder;
    }

    /**
     * Runs check and then apply with the same arguments, and a failed check leaves the current
     * callback unchanged without calling apply. For example, if apply returns true the callback
     * ends as DefaultState, and if it returns false it ends as this state.
     */
    public void changeState(Object... arguments) {
        LogCatLog.d(tag, "发起状态变更 = " + this.getClass().getSimpleName());
        if (!check(arguments)) {
            LogCatLog.d(tag, "当前状态不符合变更条件，当前状态=" + viewHolder.getCallback().getClass().getSimpleName());
            return;
        } else {
            if (apply(arguments)) {
                returnToDefault();
                return;
            } else {
                viewHolder.setCallback(this);
                LogCatLog.d(tag, "状态变更至 = " + this.getClass().getSimpleName());
            }
        }
    }

    private void returnToDefault() {
        // DefaultState's check always passes and its apply returns false, so this sets the
        // callback to the DefaultState singleton. DefaultState.init must have run first, otherwise
        // getInstance returns null.
        DefaultState.getInstance().changeState();;
    }

    /**
     * Unlike changeState, this runs apply without check and ignores its result, so only the flag
     * picks the next callback.
     */
    protected void executeAndTransition(boolean returnToDefault, Object... arguments) {
        LogCatLog.d(tag, "状态执行 = " + this.getClass().getSimpleName());
        apply(arguments);
        if (returnToDefault) {
            LogCatLog.d(tag, "状态回迁至DEFAULT");
            this.viewHolder.setCallback(DefaultState.getInstance());
        } else {
            LogCatLog.d(tag, "状态变更至 = " + this.getClass().getSimpleName());
            viewHolder.setCallback(this);
        }
    }

    protected void dismissProgress() {
        viewHolder.getActivity().dismissProgressDialog();
    }

    protected void requestFilteredBill() {
        LogCatLog.i(tag, "requestBill currentAction is filter");
        showRefreshingLayout();
        viewHolder.billListView.setLoading(true);
        viewHolder.billListView.hideHeaderView();
    }

    protected void showRefreshingLayout() {
        viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        viewHolder.noBillText.setVisibility(View.GONE);
        viewHolder.emptyImage.setVisibility(View.GONE);
        viewHolder.billListView.setVisibility(View.GONE);
    }

    protected void showListView() {
        viewHolder.pullRefreshView.refreshFinished();
        viewHolder.billListView.setVisibility(View.VISIBLE);
        viewHolder.loadingLayout.setVisibility(View.GONE);
    }

    protected boolean isListVisible() {
        return viewHolder.billListView.getVisibility() == View.VISIBLE;
    }
}
