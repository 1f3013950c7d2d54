/*
 * Tells a bill list load whether its results are appended or replace everything.
 */
package com.alipay.m.bill.loader.req;

public enum RefreshAction {

    /**
     * 直接追加的刷新方式
     */
    APPEND,
    /**
     * 返回用于刷新全部的数据。
     */
    REFRESH
    
}
