/*
 * Switches the list to another bill type. Apply shows a progress dialog, clears the controller's
 * data, changes the type, then shows the refreshing layout with the list marked as loading. It may
 * only start from DefaultState or from another filter, and it stays current afterwards.
 */
package com.alipay.m.bill.ui.view.state.list;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.mobile.common.utils.StringUtils;

public class FilterBillListState extends BaseListState {
    private static final String        tag      = "FilterBillListState";
    private static FilterBillListState instance = null;

    public static FilterBillListState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new FilterBillListState(billContext, viewHolder);
    }

    protected FilterBillListState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return (viewHolder.getCallback() instanceof DefaultState) || (viewHolder.getCallback() instanceof FilterBillListState);
    }

    @Override
    public boolean apply(Object... arguments) {
        // arguments[0] must be the name of a BillType constant, because filterByType passes it to
        // BillType.valueOf.
        String billType = (String) arguments[0];
        viewHolder.getActivity().showProgressDialog("加载中");
        filterByType(billType);
        requestFilteredBill();
        return false;
    }

    private void filterByType(String billType) {
        boolean refundBoxUnticked = false;
        billContext.clearData();
        viewHolder.billListView.hideHeaderView();
        if (!billContext.hasData() && isListVisible()) {
            showRefreshingLayout();
        }
        // When switching to PAY while the refund box is ticked, the box is unticked instead and
        // changeBillType is not called here. In every other case the controller's bill type is
        // changed.
        if (StringUtils.equals(billType, BillType.PAY.name()) && viewHolder.refundCheckBox.isChecked()) {
            viewHolder.refundCheckBox.setChecked(false);
            refundBoxUnticked = true;
        }
        if (!refundBoxUnticked) {
            billContext.changeBillType(BillType.valueOf(billType));
        }
    }
}
