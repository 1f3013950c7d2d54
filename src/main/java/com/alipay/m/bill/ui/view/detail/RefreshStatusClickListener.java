/*
 * Handles the refresh-status button in the bill detail: it records a click event through the
 * monitor log agent, then asks the holder's refresh callback to refresh.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.View;

import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;

/**
 * 刷新详情列表状态
 */
class RefreshStatusClickListener implements View.OnClickListener {

    final BillDetailViewHolder holder;

    RefreshStatusClickListener(BillDetailViewHolder holder) {
    	this.holder=holder;
    }

    @Override
    public void onClick(View view) {
		// The log is written before refreshing, so the click is recorded even if the refresh
		// throws.
		MonitorLogAgent.writeExtLog(MerchantAppID.BILL,BehaviourIdEnum.CLICKED,
				"","0005billDetailFragment","bill_record_local_reverse_refresh_btn","点击详情中的刷新状态按钮", "");
        holder.refreshCallback.refresh();
    }
}
