package com.alipay.m.bill.rpc.service;

import com.alipay.m.bill.rpc.model.req.BillQueryRequest;
import com.alipay.m.bill.rpc.model.resp.BillListResponse;
import com.alipay.m.bill.rpc.model.resp.BillResponse;
import com.alipay.m.bill.rpc.model.resp.BillTypeResponse;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * 收钱相关的查询接口
 */
public interface BillQueryService {

	/**
	 * 获取账单列表
	 */
	@OperationType("alipay.mapp.queryTradeList")
	BillListResponse queryForList(BillQueryRequest billQueryRequest);

    /**
     * 获取单笔账单详情
     */
    @OperationType("alipay.mapp.querySingleTrade")
    BillResponse querySingleBill(String billNo, String billType);

    /**
     * 获取用户支持的账单类型
     */
    @OperationType("alipay.mapp.queryBillType")
    BillTypeResponse queryBillTypeList();

}
