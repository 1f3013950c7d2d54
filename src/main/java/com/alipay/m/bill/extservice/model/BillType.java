/*
 * Enum of bill record kinds, each with a display description; BillApp uses the name of PAY as the
 * default tab key.
 */
package com.alipay.m.bill.extservice.model;

import java.io.Serializable;

public enum BillType implements Serializable{

    PAY("收钱记录"),
    REFUND("退款记录"),
    CASH("提现记录"),
    DISCOUNT("优惠记录"),
    BANK("转账到卡记录"),
    DEPOSIT("转账到账户记录"),
    CASHAGENT("收款记录");

    private String desc;

    BillType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Enum constants are single shared instances, so setDesc changes the description everywhere in
     * the process.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
