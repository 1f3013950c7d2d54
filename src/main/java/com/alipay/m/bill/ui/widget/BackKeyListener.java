/*
 * Key listener that closes its filter popup on the back key and returns false, so the key event is
 * not consumed.
 */
package com.alipay.m.bill.ui.widget;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final BillFilterPopupWindow popupWindow;

    BackKeyListener(BillFilterPopupWindow popupWindow_) {
        popupWindow = popupWindow_;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
        }
        // Returning false leaves the event to other handlers.
        return false;
    }
}
