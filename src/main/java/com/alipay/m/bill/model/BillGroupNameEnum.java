package com.alipay.m.bill.model;

/**
 * 账单组枚举
 */
public enum BillGroupNameEnum {

    DAILY("DAILY"), // 日账单

    MONTHLY("MONTHLY"), // 月账单

    SEARCH("SEARCH"); // 搜索账单

    /**
     * 账单组的值
     */
    private String name;

    /**
     * 构造方法
     *
     * @param text
     *            账单组的值
     */
    private BillGroupNameEnum(String text) {
        // The text equals the constant's name; BaseBillDataManager compares groups against name().
        this.name = text;
    }
}
