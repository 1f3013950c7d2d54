/*
 * Handles a bill detail reported by the simple list adapter's item click callback. It logs the
 * bill's bizNo and asks the holder's controller to open the detail by bizNo and by the bill type's
 * enum name. The detail and its bill type must be non-null, since both are dereferenced.
 */
package com.alipay.m.bill.ui.view.holder;

import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.ui.callback.DetailCallback;
import com.alipay.mobile.common.logging.LogCatLog;

class SimpleBillDetailListener implements DetailCallback {
    final SimpleBillListViewHolder holder;

    SimpleBillDetailListener(SimpleBillListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDetailLoaded(BillDetail detail) {
        LogCatLog.d("SimpleBillListViewHolder", "bill jump to billDetail " + detail.getBizNo());
        holder.controller.openDetail(detail.getBizNo(), detail.getBillType().name());
    }
}
