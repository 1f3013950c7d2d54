/*
 * Holds a single compile-time switch, ENABLED, fixed to true.
 */
package com.alipay.m.bill;

public final class FeatureFlags {

    public static final boolean ENABLED = true;
}
