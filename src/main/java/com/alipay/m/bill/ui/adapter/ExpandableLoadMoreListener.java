/*
 * Callback for a tap on the expandable footer; retry carries the flag last set by showRetryError.
 */
package com.alipay.m.bill.ui.adapter;

public interface ExpandableLoadMoreListener {
    void onRefresh(boolean retry);
}
