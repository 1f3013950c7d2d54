/*
 * Single-method callback that receives a loaded BillDetail.
 */
package com.alipay.m.bill.ui.callback;

import com.alipay.m.bill.repository.model.BillDetail;

public interface DetailCallback {

    public void onDetailLoaded(BillDetail detail);
}
