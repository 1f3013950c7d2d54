/*
 * Callback that receives the index and OptionLabel of the filter selected when the popup closes.
 */
package com.alipay.m.bill.ui.widget;

import com.alipay.m.bill.ui.options.OptionLabel;

public interface OnFilterSelectedListener {
    public void onFilterSelected(int position, OptionLabel item);
}
