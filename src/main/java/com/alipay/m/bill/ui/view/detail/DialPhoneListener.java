/*
 * Dialog button handler that, once the user confirms, opens the phone dialer prefilled with the
 * stored number; it does not place the call itself.
 */
package com.alipay.m.bill.ui.view.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * 确认后打开拨号页面
 */
class DialPhoneListener implements DialogInterface.OnClickListener {
    final BillDetailViewHolder holder;
    final String phone;

    DialPhoneListener(BillDetailViewHolder holder, String phone) {
        this.holder = holder;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        // The new-task flag goes with starting the intent through the framework context instead of
        // the holder's activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts the dialer through the top running micro application's context; the cast requires
        // that app to be an ActivityApplication.
        ActivityApplication currentApp = (ActivityApplication)(AlipayMerchantApplication.getInstance().getMicroApplicationContext().findTopRunningApp());
        currentApp.getMicroApplicationContext().startActivity(currentApp,intent);
    }
}
