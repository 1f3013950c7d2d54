// Stand-in for the merchant host's extra string helpers.
package com.alipay.m.infrastructure.utils;

public class ExtStringUtil {

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
