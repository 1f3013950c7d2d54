/*
 * Bundles one page of bill items with its paginator and a sumVo totals block, each null until set.
 */
package com.alipay.m.bill.rpc.model.element;

import java.io.Serializable;
import java.util.List;

public class BillListVO implements Serializable{
	
	/**
	 * 收款账单收款金额信息
	 */
	public BillSumVO sumVo;
	
	/**
	 * 分页
	 */
	public Paginator paginator;
	
	/**
	 * 账单列表
	 */
	public List<BillItemVO> billListVo; 
}
