/*
 * Maps RPC error codes to user-facing tips; get on a code not listed here returns null, so callers
 * need their own fallback text.
 */
package com.alipay.m.bill.rpc;

import java.util.HashMap;
import java.util.Map;

public class RpcExceptionMsg {
    public static final Map<Integer, String> tips = new HashMap<Integer, String>() {
                   
        {
            put(2, "网络无法连接");
            put(4, "请求超时，请稍后再试");
            put(4001, "请求超时，请稍后再试");
            put(4002, "网络繁忙，请稍后再试");
            put(4003, "网络繁忙，请稍后再试");
        }							
    }; 
}
