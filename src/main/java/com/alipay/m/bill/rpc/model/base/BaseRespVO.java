/*
 * Common response fields; status starts at 0 until a response sets it.
 */
package com.alipay.m.bill.rpc.model.base;

import java.io.Serializable;

public class BaseRespVO implements Serializable{
	
	public String memo;
	public String resultCode;
	public String resultDesc;
	public int status = 0;
}
