// Stand-in for the host cashier's result callback.
package com.alipay.m.cashier.extservice;

import com.alipay.m.cashier.extservice.model.CashierBaseResponse;

public interface CashierServiceCallback {
    void onResult(CashierBaseResponse response);
}
