/*
 * Click handler for one bill row. It holds the row's BillDetail and, on click, hands it to the
 * adapter's DetailCallback. The callback is read at click time, so one set after the row was built
 * is still used.
 */
package com.alipay.m.bill.ui.adapter;

import android.view.View;

import com.alipay.m.bill.repository.model.BillDetail;

class BillItemClickListener implements View.OnClickListener {
    final BillListAdapter adapter;

    final BillDetail detail;

    BillItemClickListener(BillListAdapter adapter, BillDetail billDetail) {
        super();
        this.adapter = adapter;
        detail = billDetail;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onDetailLoaded(detail);
        }
    }
}
