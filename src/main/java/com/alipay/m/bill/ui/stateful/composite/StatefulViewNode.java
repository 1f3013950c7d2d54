/*
 * Tree node contract that adds onStateChanged, which propagation calls with the old state, the new
 * state and any extra arguments.
 */
package com.alipay.m.bill.ui.stateful.composite;

import com.alipay.m.bill.ui.contract.StatefulViewComponent;

public interface StatefulViewNode extends StatefulViewComponent {
    void onStateChanged(String fromState, String toState, Object... args);
}
