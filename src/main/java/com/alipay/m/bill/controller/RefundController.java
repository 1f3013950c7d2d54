/*
 * Runs a refund for one trade number from a BaseActionBarActivity. refund builds a
 * CashierRefundRequest from the amount, reason and password and passes it to the cashier extension
 * service. The caller's ResultListener is wrapped in a RefundResultHandler, which translates the
 * cashier's result. After a refund, the screen can open the cashier app through the scheme service
 * or reopen the trade as a REFUND bill detail; both paths finish the current activity.
 */
package com.alipay.m.bill.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.cashier.extservice.CashierService;
import com.alipay.m.cashier.extservice.model.CashierRefundRequest;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.mvc.MvcController;
import com.alipay.m.infrastructure.service.MSchemeService;

public class RefundController extends MvcController {

    private static final String TAG = "BillRefundController";

    protected String tradeNo;


    protected BaseActionBarActivity activity;

    /**
     * Resolved from the micro application context when the controller is built, so each refund
     * call reuses this one instance.
     */
    private final CashierService cashierService = (CashierService) AlipayMerchantApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(CashierService.class.getName());

    /**
     * Fixed scheme link that openCashierAndFinish parses and dispatches.
     */
    private final String schemeUrl = "alipaym://platformapi/startapp?appId=0002cashier&sourceId=0005bill";

    public RefundController(BaseActionBarActivity activity, String tradeNo) {
        this.tradeNo = tradeNo;
        this.activity = activity;
    }

    /**
     * 直接退款交易
     * @param amount    退款金额
     * @param reason    退款原因
     * @param handler   退款结果回调处理类
     */
    public void refund(String amount, String reason, String password, ResultListener handler) {
        CashierRefundRequest request = new CashierRefundRequest();
        request.setAmount(amount);
        request.setRefundReason(reason);
        request.setTradeNo(tradeNo);
        request.setPassword(password);
        // The trade is identified by the tradeNo given at construction; the outcome comes back
        // through the wrapping handler.
        cashierService.refund(activity, request, new RefundResultHandler(this, handler));
    }

    /**
     * 打开收银台并结束退款本地UI
     */
    public void openCashierAndFinish(){
        MSchemeService mSchemeService = (MSchemeService)AlipayMerchantApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MSchemeService.class.getName());
        mSchemeService.process(Uri.parse(schemeUrl));
        // The activity finishes right after the scheme is dispatched, without waiting for the
        // target to open.
        activity.finish();
    }

    public void openBillDetail(){
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("billNo", tradeNo);
        // The trade number is used as the bill number, and the type is always REFUND.
        intent.putExtra("billType", BillType.REFUND.name());
        activity.startActivity(intent);
        activity.finish();
    }


    public Activity getContext() {
        return this.activity;
    }
}
