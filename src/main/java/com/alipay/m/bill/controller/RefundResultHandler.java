/*
 * Adapts cashier refund callbacks to a ResultListener by switching on the numeric result. A result
 * of 1 is success: the listener gets the response's error message when getFundChange is "N", and
 * null otherwise. A result of 0 goes to onFailure and 2 goes to onException, each with the error
 * message. Any other value is logged as an error, and the listener is not called.
 */
package com.alipay.m.bill.controller;

import com.alipay.m.cashier.extservice.CashierServiceCallback;
import com.alipay.m.cashier.extservice.model.CashierBaseResponse;
import com.alipay.m.cashier.extservice.model.CashierRefundResponse;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

class RefundResultHandler implements CashierServiceCallback {
    final RefundController controller;
    final ResultListener listener;

    RefundResultHandler(RefundController controller, ResultListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onResult(CashierBaseResponse cashierBaseResponse) {
        if (cashierBaseResponse.getResult() == 1) {    // 退款成功
            LogCatLog.d("BillRefundController", "退款成功.");
            // The cast expects a success result to arrive as a CashierRefundResponse; any other
            // subtype throws ClassCastException.
            CashierRefundResponse response = (CashierRefundResponse) cashierBaseResponse;
            if (StringUtil.equals("N", response.getFundChange())) {    // 无资金变化
                listener.onSuccess(response.getErrorMsg());
            } else {
                listener.onSuccess(null);
            }
        } else if (cashierBaseResponse.getResult() == 0) {    // 退款失败
            LogCatLog.d("BillRefundController", "退款失败,msg = " + cashierBaseResponse.getErrorMsg());
            listener.onFailure(cashierBaseResponse.getErrorMsg());
        } else if (cashierBaseResponse.getResult() == 2) {
            LogCatLog.d("BillRefundController", "退款异常,msg = " + cashierBaseResponse.getErrorMsg());
            listener.onException(cashierBaseResponse.getErrorMsg());
        } else {
            LogCatLog.e("BillRefundController", "退款返回意外结果,result = " + cashierBaseResponse.getResult());
        }
    }
}
