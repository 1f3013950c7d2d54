// Stand-in for the host cashier's response: result 1 = ok, 0 = failure, 2 = exception, and a
// message.
package com.alipay.m.cashier.extservice.model;

public class CashierBaseResponse {
    private int result;
    private String errorMsg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
