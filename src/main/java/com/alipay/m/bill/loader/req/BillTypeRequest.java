/*
 * Request object for a repository call that carries a string key and a BillType. Both fields are
 * plain holders with no defaults or validation, so either may be null.
 */
package com.alipay.m.bill.loader.req;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;

public class BillTypeRequest extends RepositoryRequest {

	private String key;
	private BillType billType;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public BillType getBillType() {
		return billType;
	}

	public void setBillType(BillType billType) {
		this.billType = billType;
	}

}
