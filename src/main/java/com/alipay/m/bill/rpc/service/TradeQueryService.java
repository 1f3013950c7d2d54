package com.alipay.m.bill.rpc.service;

import com.alipay.m.bill.extservice.model.BatchQueryReq;
import com.alipay.m.bill.extservice.model.TradeSumResp;
import com.alipay.m.bill.rpc.model.req.TradeQueryReq;
import com.alipay.m.bill.rpc.model.resp.TradeQueryBatchResp;
import com.alipay.m.bill.rpc.model.resp.TradeQueryResp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * 交易相关查询接口
 */
public interface TradeQueryService {

    /**
     * 批量查询交易
     */
    @OperationType("alipay.mapp.queryMultiTrade")
    public TradeQueryBatchResp queryMultiTradeInfo(BatchQueryReq req);

    /**
     * 单笔查询交易
     */
    @OperationType("alipay.mapp.querySingleTradeInfo")
	public TradeQueryResp queryTradeInfo(TradeQueryReq req);

    /**
     * 统计交易
     */
    @OperationType("alipay.mapp.queryTradeSum")
    public TradeSumResp queryTradeSum(BatchQueryReq req);
}
