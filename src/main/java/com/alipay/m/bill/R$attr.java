package com.alipay.m.bill;

/**
 * No attribute IDs are defined here, so code in this package has no attribute constant to
 * reference.
 */
public final class R$attr {
}
