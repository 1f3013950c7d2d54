// Stand-in for the host's cashier (payment) service. No payment system is reachable here, so a
// refund is answered as failed (result 0) with a message, unless a test has set the response to
// give with setResponse. The answer goes to the callback.
package com.alipay.m.cashier.extservice;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.m.cashier.extservice.model.CashierBaseResponse;
import com.alipay.m.cashier.extservice.model.CashierRefundRequest;
import com.alipay.m.cashier.extservice.model.CashierRefundResponse;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.ExternalService;

public class CashierService extends ExternalService {
    private static final String TAG = "CashierService";
    private CashierBaseResponse response;
    private CashierRefundRequest lastRequest;

    public void refund(Activity activity, CashierRefundRequest request, CashierServiceCallback callback) {
        LogCatLog.i(TAG, "refund tradeNo=" + request.getTradeNo() + " amount=" + request.getAmount());
        lastRequest = request;
        CashierBaseResponse answer = response;
        if (answer == null) {
            CashierRefundResponse failure = new CashierRefundResponse();
            failure.setResult(0);
            failure.setErrorMsg("退款失败：收银台服务不可用");
            answer = failure;
        }
        callback.onResult(answer);
    }

    /** Test: the response the following refunds get; null restores the failure answer. */
    public void setResponse(CashierBaseResponse response) {
        this.response = response;
    }

    /** Test: the request of the last refund, null before any. */
    public CashierRefundRequest getLastRequest() {
        return lastRequest;
    }

    @Override
    protected void onCreate(Bundle params) {
        LogCatLog.d(TAG, "created");
    }
}
