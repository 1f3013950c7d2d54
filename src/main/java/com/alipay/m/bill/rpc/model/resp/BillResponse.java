/*
 * Response for a single trade: the base result fields plus one billItem, which is null until set.
 */
package com.alipay.m.bill.rpc.model.resp;

import com.alipay.m.bill.rpc.model.base.BaseRespVO;
import com.alipay.m.bill.rpc.model.element.BillItemVO;

public class BillResponse extends BaseRespVO{
	
	/**
	 * 交易流水信息
	 */
	public BillItemVO billItem;

}
