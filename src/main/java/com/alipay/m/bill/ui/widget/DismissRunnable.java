/*
 * Runnable that closes the popup held by a filter row click listener, used to close it after a
 * delay.
 */
package com.alipay.m.bill.ui.widget;

class DismissRunnable implements Runnable {
    final FilterItemClickListener listener;

    DismissRunnable(FilterItemClickListener listener_) {
        listener = listener_;
    }

    @Override
    public void run() {
        listener.popupWindow.dismiss();
    }
}
