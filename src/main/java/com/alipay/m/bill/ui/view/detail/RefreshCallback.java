/*
 * Single-method callback that the click and pull listeners call to make the detail screen refresh.
 */
package com.alipay.m.bill.ui.view.detail;

public interface RefreshCallback {
    /** 刷新**/
    void refresh();
}
