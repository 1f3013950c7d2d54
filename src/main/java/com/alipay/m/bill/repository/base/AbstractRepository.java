/*
 * Base for the bill repositories. Its constructor looks up the RPC service and the login ext
 * service in the application's micro-application context, then builds a bill query proxy. Because
 * this runs before any subclass constructor, subclasses can use these fields when they create
 * their own proxies. execute is final and only forwards to load.
 */
package com.alipay.m.bill.repository.base;

import com.alipay.m.bill.rpc.service.BillQueryService;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.List;

public abstract class AbstractRepository {
	
	protected RpcService rpcService;
	protected LoginExtService loginExtService;
	protected BillQueryService billQueryService;
	
 	protected AbstractRepository() {
		this.rpcService = (RpcService) AlipayMerchantApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(RpcService.class.getName());
		this.loginExtService = (LoginExtService) AlipayMerchantApplication.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface((LoginExtService.class.getName()));
		// Must run after the rpcService lookup above, since the proxy is created from it.
		this.billQueryService = (BillQueryService) rpcService.getRpcProxy(BillQueryService.class);
    }
 	
    /**
     * Final, so subclasses change behaviour only through load; accepts is not consulted here.
     */
    public final List<RepositoryResponse> execute(List<RepositoryRequest> criterias) {
        return load(criterias);
    }
    
    public abstract List<RepositoryResponse> load(List<RepositoryRequest> criterias);
	
	public abstract boolean accepts(List<RepositoryRequest> criterias);
	
	protected static final int TYPE_NONE = 0;
	protected static final int TYPE_FIRST= 1;
	protected static final int TYPE_SECOND= 2;
}
