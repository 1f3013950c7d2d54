/*
 * On a login broadcast, clears the grouped fragment's controller data and sets its reload flag, so
 * its next resume refilters by the first bill type.
 */
package com.alipay.m.bill.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;

class LoginReceiver extends BroadcastReceiver {
    final GroupedBillFragment fragment;

    LoginReceiver(GroupedBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogCatLog.d("GroupedBillFragment", "收到登陆消息.");
        fragment.controller.clearData();
        fragment.needsReload = true;
    }
}
