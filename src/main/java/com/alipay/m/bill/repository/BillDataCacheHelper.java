/*
 * Deprecated page-cache helper whose operations are all no-ops: the constructor ignores its
 * arguments, nothing is stored or evicted, and isCached always returns false.
 */
package com.alipay.m.bill.repository;

import com.alipay.mobile.framework.MicroApplicationContext;

@Deprecated
public class BillDataCacheHelper {
    public static final String TAG = "BillDataCacheHelper";

    public static final String GROUP_BILLS_PREFIX = "_group_bills_";
    public static final String MONTH_GROUP_PREFIX = "_bill_monthGroup_";
    public static final String MONTH_CHILD_PREFIX = "_bill_monthChild_";

    protected String userId;

    public BillDataCacheHelper(MicroApplicationContext microApplicationContext, String userId){
    }

    public void evictPage(int page){
    }

    public void saveHolder(GroupedBillDataHolder dataHolder, int page){
    }

    public boolean isCached(GroupedBillDataHolder dataHolder, int page){
        return false;
    }

    protected void putCacheEntry(String prefix, int page, String data){
    }

    protected String buildKey(String prefix,int page){
        // Joins prefix, page and userId; for example, "_group_bills_" with page 2 and userId "u1"
        // gives "_group_bills_2_u1".
        return prefix + page + "_" + userId;
    }
}
