package com.alipay.m.bill.rpc.service;

import com.alipay.m.bill.rpc.model.req.WithdrawQueryReq;
import com.alipay.m.bill.rpc.model.req.WithdrawSingleQueryReq;
import com.alipay.m.bill.rpc.model.resp.WithdrawQueryResp;
import com.alipay.m.bill.rpc.model.resp.WithdrawSingleQueryResp;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * 提现相关的查询接口
 */
public interface WithdrawQueryService {
    /**
     * 查询提现
     */
	@OperationType("alipay.mapp.queryMultiWithdraw")
	WithdrawQueryResp query(WithdrawQueryReq req);
	
	/**
	 * 查询单笔提现
	 */
	@OperationType("alipay.mapp.querySingleWithdraw")
	WithdrawSingleQueryResp querySingleInfo(WithdrawSingleQueryReq req);
}
