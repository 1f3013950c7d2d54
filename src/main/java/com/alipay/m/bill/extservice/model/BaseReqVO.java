/*
 * Request base carrying a channelParams map that starts empty for each new instance.
 */
package com.alipay.m.bill.extservice.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseReqVO implements Serializable {
    public Map<String, String> channelParams = new HashMap<String, String>();

}
