/*
 * Applies a successful load to the grouped list. Requests and their paging results arrive as two
 * parallel lists, and for each pair it sets the refund layout, collapses and expands groups, and
 * refreshes the adapter while the controller holds data. After all pairs are handled it asks for
 * the next page if the controller can load more. Apply returns true, so the list goes back to
 * DefaultState.
 */
package com.alipay.m.bill.ui.view.state.list;

import android.view.View;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.ui.adapter.PagingState;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;

import java.util.List;

/**
 * description：加载成功状态
 */
public class LoadSuccessState extends BaseListState {
    private static final String tag      = "BillListLoadSuccessState";
    private static LoadSuccessState instance = null;

    public static LoadSuccessState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new LoadSuccessState(billContext, viewHolder);
    }

    protected LoadSuccessState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        viewHolder.billListView.setLoading(false);
        dismissProgress();
        viewHolder.billListView.setLoadMoreEnabled(true);
        // Both arguments are lists matched by index, so dataGroup needs at least as many entries
        // as requestGroup.
        List<WithdrawBillListRequest> requestGroup = (List<WithdrawBillListRequest>) arguments[0];
        List<PagingState> dataGroup = (List<PagingState>) arguments[1];
        for (int i = 0; i < requestGroup.size(); i++) {
            WithdrawBillListRequest request = requestGroup.get(i);
            PagingState data = dataGroup.get(i);

            // The refund layout is shown for PAY and REFUND requests and hidden for the rest, so
            // with several requests the last one decides.
            if (request.getBillType() == BillType.PAY || request.getBillType() == BillType.REFUND) {
                viewHolder.refundLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.refundLayout.setVisibility(View.GONE);
            }
            for (int j : data.getSelectedIds()) {
                viewHolder.billListView.collapseGroup(j);
            }
            for (int j : data.getPendingIds()) {
                viewHolder.billListView.expandGroup(j);
            }
            if (billContext.hasData()) {
                showListView();
                // The page number from the paging result becomes the adapter's expanded group
                // count.
                viewHolder.billAdapter.setExpandedGroupCount(data.getPage());
                if (data.getHasMore()) {
                    viewHolder.billAdapter.showEmptyFooter();
                }
                viewHolder.billAdapter.notifyDataSetChanged();
                viewHolder.billListView.configureHeaderView(0, 0);
            }
            // With no data but more pages reported, the empty view is shown for this request. That
            // changeState sets DefaultState as the callback before this apply returns.
            if (!billContext.hasData() && data.getHasMore()) {
                LoadEmptyListState.getInstance().changeState(request);
            }
        }
        // The next page is loaded only after every request is handled, and only when the
        // controller reports it can load more.
        if (billContext.canLoadMore()) {
            billContext.loadNextPage();
        }
        return true;
    }

}
