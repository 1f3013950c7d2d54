/*
 * Wraps a list of bill criteria so that one request can carry several queries; criterialList
 * starts null.
 */
package com.alipay.m.bill.rpc.model.req;

import com.alipay.m.bill.rpc.model.element.BillListQueryCriteria;

import java.util.List;

public class BillQueryRequest{
	
	public List<BillListQueryCriteria> criterialList;

}
