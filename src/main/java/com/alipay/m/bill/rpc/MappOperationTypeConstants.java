/*
 * Holds the operation-type strings for merchant bill RPC calls: one each for single and multi
 * trade queries, trade sums, and single and multi withdrawal queries.
 */
package com.alipay.m.bill.rpc;

public class MappOperationTypeConstants {

    /**流水信息查询操作编号*/
    public static final String QUERY_SINGLE_TRADE_INFO = "alipay.mapp.querySingleTradeInfo";

    /**详细流水信息操作编号*/
    public static final String QUERY_MULTI_TRADE = "alipay.mapp.queryMultiTrade";

    /**根据订单列表查询流水金额信息操作编号*/
    public static final String QUERY_TRADE_SUM = "alipay.mapp.queryTradeSum";

    /**单笔提现信息查询操作编号*/
    public static final String QUERY_SINGLE_WITHDRAW = "alipay.mapp.querySingleWithdraw";

    /**提现信息查询操作编号*/
    public static final String QUERY_MULTI_WITHDRAW = "alipay.mapp.queryMultiWithdraw";

}
