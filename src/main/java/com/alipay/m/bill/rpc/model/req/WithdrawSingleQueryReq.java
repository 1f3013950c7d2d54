/*
 * Request model that adds one instruction id to the base business request, for looking up a single
 * withdrawal, with no checks.
 */
package com.alipay.m.bill.rpc.model.req;

import com.alipay.m.bill.rpc.model.base.BaseBusinessReqVO;

/**
 * 单笔提现查询条件
 */
public class WithdrawSingleQueryReq extends BaseBusinessReqVO {

	/**
	 * 提现指令号
	 */
	private String instructionId;

	public String getInstructionId() {
		return instructionId;
	}

	public void setInstructionId(String instructionId) {
		this.instructionId = instructionId;
	}
}
