package com.alipay.m.bill.rpc.model.req;

import com.alipay.m.bill.rpc.model.base.BaseBusinessReqVO;

/**
 * 单笔交易查询条件
 */
public class TradeQueryReq extends BaseBusinessReqVO {
}
