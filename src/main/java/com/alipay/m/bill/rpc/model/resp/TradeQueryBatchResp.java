/*
 * Batch trade response: a list of TradeQueryResp on top of PaginatorResp.
 */
package com.alipay.m.bill.rpc.model.resp;

import java.util.ArrayList;
import java.util.List;

public class TradeQueryBatchResp extends PaginatorResp {
    private static final long serialVersionUID = 6058110051728301189L;

    /**
     * Starts as an empty ArrayList, so the getter returns non-null by default; the setter stores
     * whatever list it is given, null included.
     */
    private List<TradeQueryResp> tradeQueryRespList = new ArrayList<TradeQueryResp>();

    public List<TradeQueryResp> getTradeQueryRespList() {
        return tradeQueryRespList;
    }

    public void setTradeQueryRespList(List<TradeQueryResp> tradeQueryRespList) {
        this.tradeQueryRespList = tradeQueryRespList;
    }
}
