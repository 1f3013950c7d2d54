package com.alipay.m.bill.model;

public interface BillConstant {
    String CHILD_KEY = "CHILD"; //HashMap childMaps中 表示 单个订单信息 (childMaps的类型是:List<List<Map<String, BillDetail>>)
    String GROUP_KEY = "GROUP"; //HashMap groupMaps中 表示 单个组信息 (groupMaps 的类型是: List<Map<String, GroupedBillList>>)

    /**
     * BaseBillDataManager.maxGroupCount holds the same value, 2, as a separate field, so the two
     * must be kept in step by hand.
     */
    int MAX_GROUP_COUNT = 2;
}
