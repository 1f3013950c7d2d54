/*
 * Routes an incoming request into the bill module. onCreate reads string extras from the launch
 * bundle and does one of three things: it opens the bill detail screen for a given trade number,
 * opens the bill list screen directly, or hands a platform scheme URL to the scheme service to
 * show the bill view. The login service supplies the current operator. The bill extension service
 * supplies the parallel type and name lists used to pick a tab filter. The other lifecycle hooks
 * are empty, so all routing happens in onCreate.
 */
package com.alipay.m.bill.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.BillActivity;
import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.m.infrastructure.service.MSchemeService;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.List;

/**
 * 对账入口类
 * kDestinationTradeNo:要触发的账单详情的交易号
 * kDestinationOutTradeNo:要触发的账单详情的商家订单号
 * kListDataSource:收支记录的显示的标签页，为空时默认为PAY。
 */
public class BillApp extends ActivityApplication {
    private static final String logTag = "BillApp";

    /**
     * No entry class name is given; the screen to show is started explicitly from onCreate.
     */
    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A missing bundle becomes an empty one, so every key below reads as null and the list tab
        // falls back to PAY.
        if (bundle == null) {
            bundle = new Bundle();
        }
        //未传kDestinationTradeNo时进入列表，传了才进入DetailActivity
        String kBackToLauncher = (String) bundle.get("kBackToLauncher");
        // Each extra is cast to String, so a value of another type stored under one of these keys
        // throws ClassCastException here.
        String kDestinationTradeNo = (String) bundle.get("kDestinationTradeNo");
        // The merchant order number is only logged; no branch below reads it.
        String kDestinationOutTradeNo = (String) bundle.get("kDestinationOutTradeNo");
        String kListDataSource = (String) bundle.get("kListDataSource");
        // A blank tab key defaults to the enum constant name of PAY, the same form the type list
        // lookup below expects.
        if (StringUtil.isBlank(kListDataSource)) {
            kListDataSource = BillType.PAY.name();
        }
        LogCatLog
            .d(
                logTag,
                "接收参数:kBackToLauncher:" + kBackToLauncher + "kDestinationTradeNo:" + kDestinationTradeNo
                        + "kDestinationOutTradeNo:" + kDestinationOutTradeNo + "kListDataSource:" + kListDataSource);

        // The operator from this service decides, in the list branch, between the direct list
        // screen and the scheme route.
        LoginExtService loginService = ((LoginExtService) AlipayMerchantApplication.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(LoginExtService.class.getName()));

        Intent intent = new Intent();
        if (StringUtil.isBlank(kDestinationTradeNo)) {
            if (StringUtil.equals(loginService.getCurrentOperator().getOperatorType(), "2")) {//操作员类型为2时直接打开账单列表
                intent.setClass(AlipayMerchantApplication.getInstance().getBaseContext(), BillActivity.class);
                // kBackToLauncher is passed on as a boolean that is true only when the extra
                // equals the string "true"; null or any other value gives false.
                intent.putExtra("kBackToLauncher", StringUtil.equals("true", kBackToLauncher));
                this.getMicroApplicationContext().startActivity(this, intent);
            } else {
                BillExtService billExtService = (BillExtService) AlipayMerchantApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(BillExtService.class.getName());
                List<String> billTypes = billExtService.getLoaclBillTypes();
                // Types and names are read as parallel lists; a key missing from the type list
                // picks no name.
                int index = billTypes.indexOf(kListDataSource);
                List<String> billNames = billExtService.getLoaclBillNames();
                // For example, if kListDataSource is "REFUND" and the type list is [PAY, REFUND],
                // index is 1 and the second entry of the name list becomes the filter; an unknown
                // key gives -1 and a null name.
                String billName = index >= 0 ? billNames.get(index) : null;

                // The URL always targets the portal app with the bill app as source and the bill
                // view; tabFilter is appended only for a non-blank name.
                String bizV2Url = "alipaym://platformapi/startapp?appId="
                        + MerchantAppID.PORTAL + "&sourceId="
                        + MerchantAppID.BILL + "&targetView=bill";
                //跳转对账
                if (StringUtil.isNotBlank(billName)) {
                    bizV2Url += "&tabFilter=" + billName;
                }

                MSchemeService mSchemeService = (MSchemeService) AlipayMerchantApplication.getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(MSchemeService.class.getName());
                mSchemeService.process(Uri.parse(bizV2Url));
            }
        } else {
            // A trade number takes precedence over the operator check: the detail screen opens for
            // any operator, with billNo and billType set from the extras and billType already
            // defaulted.
            intent.setClass(AlipayMerchantApplication.getInstance().getBaseContext(), DetailActivity.class);
            intent.putExtra("kBackToLauncher", StringUtil.equals("true", kBackToLauncher));
            intent.putExtra("billNo", kDestinationTradeNo);
            intent.putExtra("billType", kListDataSource);

            this.getMicroApplicationContext().startActivity(this, intent);
        }
    }

    /**
     * onStart, onRestart, onStop and onDestroy do nothing here, so nothing is routed outside
     * onCreate.
     */
    @Override
    protected void onStart() {
    }

    @Override
    protected void onRestart(Bundle bundle) {}

    @Override
    protected void onStop() {}

    @Override
    protected void onDestroy(Bundle bundle) {}
}
