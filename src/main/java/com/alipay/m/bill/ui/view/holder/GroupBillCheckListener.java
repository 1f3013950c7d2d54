/*
 * Turns the refund check box into a bill type filter for the shared FilterBillListState instance.
 * Checking it sends BillType.REFUND and unchecking it sends BillType.PAY, each as the enum
 * constant's name string rather than the enum itself. Each toggle is logged with its new value
 * before the state change.
 */
package com.alipay.m.bill.ui.view.holder;

import android.view.View;
import android.widget.CompoundButton;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.view.state.list.FilterBillListState;
import com.alipay.mobile.common.logging.LogCatLog;

class GroupBillCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GroupBillListViewHolder holder;

    GroupBillCheckListener(GroupBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogCatLog.e("GroupBillListViewHolder", "isChecked" + isChecked);
        if (isChecked) {
            holder.refundLayout.setVisibility(View.VISIBLE);
            FilterBillListState.getInstance().changeState(BillType.REFUND.name());
        } else {
            holder.refundLayout.setVisibility(View.VISIBLE);
            FilterBillListState.getInstance().changeState(BillType.PAY.name());
        }
    }
}
