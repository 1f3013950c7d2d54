package com.alipay.m.bill.controller;

/**
 * 分组过滤器条目选择侦听器
 */
public interface ItemSelectionListener {

    /**
     * 选中条目时回调
     *
     * @param dim dimension
     * @param value value
     */
    void onItemSelected(String dim, String value);
}
