/*
 * Controls the detail screen for one bill, which is fixed at construction by its number and
 * BillType. loadBills wraps both in a single BillTypeRequest and hands it to the injected
 * BillDetailLoader with loadAsync; no results are handled in this class. goBack pops the current
 * fragment through the UI dispatcher.
 */
package com.alipay.m.bill.controller;

import android.app.Activity;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.BillDetailLoader;
import com.alipay.m.bill.loader.req.BillTypeRequest;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.infrastructure.MerchantAppInfo;
import com.alipay.m.infrastructure.mvc.MvcController;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情控制器,用于提供业务Controller交互对象.
 */
public class BillDetailController extends MvcController {

    private static final String TAG = "BillDetailController";

    protected Activity activity;
    protected UiDispatcher dispatcher;
    protected String billNo;

    protected BillType billType;
    BillDetailLoader loader;

    public BillDetailController(Activity activity, BillDetailLoader dataLoader, UiDispatcher fragmentDispatcher, BillType billType, String billNo) {
        this.activity = activity;
        this.loader = dataLoader;
        this.dispatcher = fragmentDispatcher;
        this.billType = billType;
        this.billNo = billNo;
    }

    public void loadBills() {
        List<RepositoryRequest> repositoryRequests = new ArrayList<RepositoryRequest>();
        BillTypeRequest billTypeRequest = new BillTypeRequest();
        repositoryRequests.add(billTypeRequest);
        // The bill number serves as the request key.
        billTypeRequest.setKey(this.billNo);
        billTypeRequest.setBillType(this.billType);
        loader.loadAsync(repositoryRequests);
        // Diagnostic only: logs the app's channel list after the load has been started.
        LogCatLog.d(TAG, "channels = " + MerchantAppInfo.getInstance().getmChannels());
    }

    /**
     * Empty, so a type change has no effect on this controller.
     */
    public void onTypeChanged(BillType type, int id) {

    }

    public Activity getContext() {
        return activity;
    }

    public void goBack() {
        dispatcher.goBackFragment();
    }
}
