/*
 * Handles a failed list load. It ends the refresh and the progress dialog, re-enables load-more
 * and hides the refund layout. For each response it shows a retry footer or clears the footers,
 * then makes the list visible again. Apply returns true, so the list then returns to DefaultState.
 */
package com.alipay.m.bill.ui.view.state.list;

import android.view.View;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;

import java.util.List;

public class LoadFailState extends BaseListState {
    private static final String tag      = "BillListLoadFailState";
    private static LoadFailState    instance = null;

    public static LoadFailState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new LoadFailState(billContext, viewHolder);
    }

    protected LoadFailState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        viewHolder.pullRefreshView.refreshFinished();
        dismissProgress();
        viewHolder.billListView.setLoadMoreEnabled(true);
        viewHolder.refundLayout.setVisibility(View.GONE);
        // arguments[1] must be a List of RepositoryResponse, and arguments[0] is not read. An
        // empty list skips the error footer, the list display and the adapter refresh.
        List<RepositoryResponse> resultList = (List<RepositoryResponse>) arguments[1];
        for (RepositoryResponse data : resultList) {
            showLoadError(data.isRpcException(), data.getResultCode());
            showListView();
            viewHolder.billAdapter.notifyDataSetChanged();
        }
        return true;
    }

    protected void showLoadError(boolean isRpcException, int errorCode) {
        // The footer depends on the state that was current when the load failed. LoadingMoreState
        // gets a retry footer with true, FreshBillListState gets one with false, and any other
        // state has its footers hidden.
        if (viewHolder.getCallback() instanceof LoadingMoreState) {
            viewHolder.billAdapter.showRetryError(true, "交易记录加载失败，请重试");
        } else if (viewHolder.getCallback() instanceof FreshBillListState) {
            viewHolder.billAdapter.showRetryError(false, "交易记录加载失败，请重试");
        } else {
            viewHolder.billAdapter.hideFooterStates();
        }
        viewHolder.billListView.setLoading(false);
    }
}
