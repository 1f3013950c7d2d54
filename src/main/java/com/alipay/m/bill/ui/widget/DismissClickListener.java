/*
 * Click listener that closes the given popup, and the popup's dismiss then reports its current
 * selection.
 */
package com.alipay.m.bill.ui.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BillFilterPopupWindow popupWindow;

    DismissClickListener(BillFilterPopupWindow popupWindow_) {
        popupWindow = popupWindow_;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
