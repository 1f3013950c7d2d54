/*
 * Display flag for a trade; isTradeStatusDescHighlight stays false unless set.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;

/**
 * 交易详情UI需要的数据
 */
public class TradeQueryUI implements Serializable {
    public boolean isTradeStatusDescHighlight;
}
