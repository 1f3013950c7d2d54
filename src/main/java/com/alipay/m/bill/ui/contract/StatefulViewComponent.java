/*
 * Lifecycle contract for view parts, with an onAttach and an onDetach callback.
 */
package com.alipay.m.bill.ui.contract;

public interface StatefulViewComponent {
    void onAttach();

    void onDetach();
}
