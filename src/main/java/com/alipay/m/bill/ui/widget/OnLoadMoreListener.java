/*
 * Callback for loading more bills; the list view passes a group index as page.
 */
package com.alipay.m.bill.ui.widget;

public interface OnLoadMoreListener  {
   public void onLoadMore(int page);
}
