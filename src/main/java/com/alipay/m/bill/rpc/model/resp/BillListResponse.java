/*
 * Extends PaginatorResp with a list of BillListVO pages; the list starts null.
 */
package com.alipay.m.bill.rpc.model.resp;

import com.alipay.m.bill.rpc.model.element.BillListVO;

import java.util.List;

public class BillListResponse extends PaginatorResp{

	/**
	 * 账单列表
	 */
	public List<BillListVO> billListVOList;
	
}
