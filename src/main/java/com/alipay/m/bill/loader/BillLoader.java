/*
 * Loads income and withdraw bill lists through the base loader, but only while an operator is
 * logged in.
 */
package com.alipay.m.bill.loader;

import com.alipay.m.bill.repository.IncomeBillListRepository;
import com.alipay.m.bill.repository.WithdrawBillListRepository;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

/**
 * 收支记录加载器，仅在用户已登录时加载
 */
public class BillLoader extends BaseDataLoader {

    private static final String logTag = "BillListLoader";

    @Override
    protected void registerProcessors() {
        // Processors are tried in registration order, and each one that accepts the requests posts
        // its own result.
        addProcessor(IncomeBillListRepository.getInstance());
        addProcessor(WithdrawBillListRepository.getInstance());
    }

    @Override
    public void loadAsync(List<RepositoryRequest> requests, DataObserver... observers) {
        LoginExtService loginService = ((LoginExtService) AlipayMerchantApplication.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(LoginExtService.class.getName()));
        // With no current operator the call returns silently: no thread starts and no observer is
        // notified, so a caller waiting on onDataLoaded gets nothing.
        if ((loginService.getCurrentOperator()) == null) {
            LogCatLog.d(logTag, "asyncLoadData, 当前用户未登录.");
            return;
        }
        super.loadAsync(requests, observers);
    }
}
