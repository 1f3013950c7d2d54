/*
 * Lists the order status codes found in a merchant's orders, plus a string map of their display
 * texts; both start null.
 */
package com.alipay.m.bill.rpc.model.resp;

import com.alipay.m.bill.rpc.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BillTypeResponse extends BaseRespVO implements Serializable {

    /**
     * 当前商户订单中所有订单状态列表
     */
    public List<String> billTypeList;

    /**
     * 当前商户订单中所有订单状态文案列表
     */
    public Map<String,String> billTypeDescMap;

}
