/*
 * Callback for a tap on BaseMoreAdapter's footer; isRetry is false until showError first sets it.
 */
package com.alipay.m.bill.ui.adapter;

public interface LoadMoreListener {
    void onRefresh(final boolean isRetry);
}
