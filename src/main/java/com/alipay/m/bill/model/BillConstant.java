package com.alipay.m.bill.model;

public interface BillConstant {
    String CHILD_KEY = "CHILD"; //HashMap childMaps中 表示 单个订单信息 (childMaps的类型是:List<List<Map<String, BillDetail>>)
    String GROUP_KEY = "GROUP"; //HashMap groupMaps中 表示 单个组信息 (groupMaps 的类型是: List<Map<String, GroupedBillList>>)

    /**
     * BaseBillDataManager.maxGroupCount starts from this value.
     */
    int MAX_GROUP_COUNT = 2;
}
