/*
 * Callback pair that lets a caller ask for a retry or receive an error message.
 */
package com.alipay.m.bill.ui.callback;

public interface ErrorCallback {
    void onRetry();

    public void onError(String errorMsg);
}
