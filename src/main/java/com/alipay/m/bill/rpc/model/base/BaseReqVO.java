/*
 * Root request type; each instance starts with its own empty, mutable channelParams map.
 */
package com.alipay.m.bill.rpc.model.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseReqVO implements Serializable{
	
	/**参数*/
	public Map<String,String> channelParams = new HashMap<String,String>();

}
