/*
 * Shows the empty-result view after a load returns nothing. It ends the pull-to-refresh and the
 * progress dialog, hides the list and its header, and shows the empty image with a no-records text
 * chosen by the request's bill type. The refund layout is visible only for REFUND. Apply returns
 * true, so the list goes back to DefaultState afterwards.
 */
package com.alipay.m.bill.ui.view.state.list;

import android.view.View;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.m.infrastructure.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class LoadEmptyListState extends BaseListState {
    private static final String tag      = "LoadEmptyListState";
    private static LoadEmptyListState instance = null;
    /**
     * Empty-state text per bill type, keyed by BillType name, and all five entries hold the same
     * text.
     */
    private Map<String, String>     emptyTexts;

    public static LoadEmptyListState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new LoadEmptyListState(billContext, viewHolder);
    }

    protected LoadEmptyListState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
        // Built with an anonymous HashMap subclass whose instance initializer adds the entries.
        emptyTexts = new HashMap<String, String>() {{
            this.put(BillType.PAY.name(), "近30天无记录");
            this.put(BillType.REFUND.name(), "近30天无记录");
            this.put(BillType.BANK.name(), "近30天无记录");
            this.put(BillType.DEPOSIT.name(), "近30天无记录");
            this.put(BillType.CASHAGENT.name(), "近30天无记录");
        }};
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        dismissProgress();
        viewHolder.pullRefreshView.refreshFinished();
        // arguments[0] must be the WithdrawBillListRequest whose load came back empty, and only
        // its bill type is used.
        WithdrawBillListRequest request = (WithdrawBillListRequest) arguments[0];
        viewHolder.billListView.hideHeaderView();
        showEmptyView(request.getBillType());

        return true;
    }

    private void showEmptyView(BillType billType) {
        viewHolder.billListView.setVisibility(View.GONE);
        viewHolder.billListView.setLoading(false);
        if (BillType.REFUND != billType) {
            viewHolder.refundLayout.setVisibility(View.GONE);
        } else {
            viewHolder.refundLayout.setVisibility(View.VISIBLE);
        }
        String emptyText = emptyTexts.get(billType.name());
        // A type missing from the map gives null, which falls back to the same default text.
        if (StringUtil.isEmpty(emptyText)) {
            emptyText = "近30天无记录";
        }
        viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        viewHolder.emptyImage.setVisibility(View.VISIBLE);
        viewHolder.noBillText.setVisibility(View.VISIBLE);
        viewHolder.noBillText.setText(emptyText);
    }
}
