package com.alipay.m.bill.extservice.model;

/**
 * 批量交易查询条件
 */
public class BatchQueryReq extends PaginatorCond {
}
