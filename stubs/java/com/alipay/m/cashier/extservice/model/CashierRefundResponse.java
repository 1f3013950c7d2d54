// Stand-in for the host cashier's refund response; fundChange "N" means no funds moved.
package com.alipay.m.cashier.extservice.model;

public class CashierRefundResponse extends CashierBaseResponse {
    private String fundChange;

    public String getFundChange() {
        return fundChange;
    }

    public void setFundChange(String fundChange) {
        this.fundChange = fundChange;
    }
}
