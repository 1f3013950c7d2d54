package com.alipay.m.bill.loader.req;

import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;

/**
 * 一个空请求的类型。
 *
 */
public class BlankBillRequest extends RepositoryRequest {

}
