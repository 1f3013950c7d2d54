/*
 * Forwards each bill detail that the grouped list adapter reports through its detail callback,
 * unchanged, to the shared ClickListItemState instance through apply.
 */
package com.alipay.m.bill.ui.view.holder;

import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.ui.callback.DetailCallback;
import com.alipay.m.bill.ui.view.state.list.ClickListItemState;

class GroupBillDetailListener implements DetailCallback {
    final GroupBillListViewHolder holder;

    GroupBillDetailListener(GroupBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDetailLoaded(BillDetail detail) {
        ClickListItemState.getInstance().apply(detail);
    }
}
