/*
 * Callback for the three refund outcomes, each with a possibly null message.
 */
package com.alipay.m.bill.controller;

public interface ResultListener {
    void onSuccess(String retMsg);
    void onFailure(String retMsg);
    void onException(String retMsg);
}
