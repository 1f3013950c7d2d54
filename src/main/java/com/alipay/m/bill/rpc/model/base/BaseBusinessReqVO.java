/*
 * Adds function, operator and customer-type fields to the base request, so business requests carry
 * these alongside channelParams.
 */
package com.alipay.m.bill.rpc.model.base;

import java.io.Serializable;

public class BaseBusinessReqVO extends BaseReqVO implements Serializable{
	
	/**
	 * 功能码
	 */
	public String functionCode;
	/**
	 * 操作员ID
	 */
	public String operatorId;
	/**
	 * 操作员角色
	 */
	public String operatorType;
	public String custmerType;
}
