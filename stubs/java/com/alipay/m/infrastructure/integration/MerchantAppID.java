// Stand-in for the merchant host's table of micro application ids.
package com.alipay.m.infrastructure.integration;

public class MerchantAppID {
    public static final String PORTAL = "0001portal";
    public static final String BILL = "0005bill";
}
