/*
 * Two-step handler contract: check and apply each take variable arguments and return a boolean.
 */
package com.alipay.m.bill.ui.stateful.handler;

public interface ActionHandler {
    boolean check(Object... args);
    boolean apply(Object... args);
}
