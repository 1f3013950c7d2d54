/*
 * Receives a local bill-change broadcast and only flags the owning grouped bill fragment; the list
 * itself is refreshed when that fragment next resumes.
 */
package com.alipay.m.bill.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;

class BillChangeReceiver extends BroadcastReceiver {
	final GroupedBillFragment fragment;

	BillChangeReceiver(GroupedBillFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogCatLog.d("GroupedBillFragment", "收到账单变化消息.");
		fragment.needsRefresh = true;
	}
}
