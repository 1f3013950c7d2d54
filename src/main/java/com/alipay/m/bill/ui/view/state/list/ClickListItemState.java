/*
 * Opens the detail page for a tapped bill item through the controller, then returns the list to
 * DefaultState because apply always reports completion.
 */
package com.alipay.m.bill.ui.view.state.list;

import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.mobile.common.logging.LogCatLog;

public class ClickListItemState extends BaseListState {
    private static final String  tag      = "ClickListItemState";
    private static ClickListItemState instance = null;;

    public static ClickListItemState getInstance() {
        return instance;
    }

    public static void init(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        instance = new ClickListItemState(billContext, viewHolder);
    }

    protected ClickListItemState(GroupedBillListController billContext, GroupBillListViewHolder viewHolder) {
        super(billContext, viewHolder);
    }

    @Override
    public boolean check(Object... arguments) {
        return true;
    }

    @Override
    public boolean apply(Object... arguments) {
        // arguments[0] must be a BillDetail. PAY bills are opened by business number and type
        // name, and any other type is cast to TradeBillDetail, so non-PAY items must be
        // TradeBillDetail instances.
        final BillDetail item = (BillDetail) arguments[0];
        LogCatLog.d(tag, "bill jump to billDetail " + item.getBizNo());
        if (item.getBillType() == BillType.PAY) {
            billContext.openDetail(item.getBizNo(), item.getBillType().name());
        } else {
            billContext.openDetailByBill((TradeBillDetail) item);
        }
        // Returning true makes changeState move to DefaultState instead of keeping this state
        // current.
        return true;
    }
}
