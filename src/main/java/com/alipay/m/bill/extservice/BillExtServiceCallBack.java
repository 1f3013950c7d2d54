/*
 * Callback told whether an asynchronous bill type list update succeeded.
 */
package com.alipay.m.bill.extservice;

public interface BillExtServiceCallBack {
    /**
     * 异步拉取对账类型列表回调方法
     * @param isSuccess
     */
    public void OnUpdateBillTypeResult(boolean isSuccess);
}
