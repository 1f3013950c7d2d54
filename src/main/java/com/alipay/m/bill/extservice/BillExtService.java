/*
 * Declares the bill module's external service: trade sum queries, an asynchronous bill type update
 * reported through BillExtServiceCallBack, and the locally held bill type keys and names. The two
 * local lists are read as parallel, index for index, by BillApp.
 */
package com.alipay.m.bill.extservice;

import com.alipay.m.bill.extservice.model.BatchQueryReq;
import com.alipay.m.bill.extservice.model.TradeSumResp;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * Callers obtain an instance by interface name from the micro application context, as BillApp
 * does.
 */
public abstract class BillExtService extends ExternalService {

    /**
     * 查询汇总数据
     *
     * @param batchQueryReq
     * @return
     */
    public abstract TradeSumResp queryTradeSum(BatchQueryReq batchQueryReq);

    /**
     * 更新对账类型列表
     *
     * @param billExtServiceCallBack
     */
    public abstract void updateBillType(BillExtServiceCallBack billExtServiceCallBack);

    /**
     * 获取本地对账类型列表
     *
     * @return
     */
    public abstract List<String> getLoaclBillTypes();

    /**
     * 获取本地对账类型名称列表
     *
     * @return
     */
    public abstract List<String> getLoaclBillNames();

    /**
     * 展示提现对账单
     */
    public abstract void displayWithdrawBill();

}
