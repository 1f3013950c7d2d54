/*
 * Opens the audit progress screen for one trade bill, packing its type, real amount, trade status
 * and create and pay time descriptions into a bundle of string extras.
 */
package com.alipay.m.bill.ui.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.BillAuditProgressActivity;

/**
 * 查看审核进度，页面跳转
 */
class AuditProgressClickListener implements View.OnClickListener {
    final BillDetailViewHolder holder;
    final TradeBillDetail detail;

    AuditProgressClickListener(BillDetailViewHolder holder, TradeBillDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, BillAuditProgressActivity.class);
        Bundle bundle = new Bundle();
        // The bill type travels as its enum constant name, so the receiving screen has to map it
        // back by name.
        bundle.putString("billtype", detail.getBillType().name());
        bundle.putString("realamount", detail.getRealAmount());
        bundle.putString("tradestatus", detail.getBizTradeStatus());
        bundle.putString("createtime", detail.getGmtCreateDesc());
        bundle.putString("paytime", detail.getGmtPayDesc());
        intent.putExtras(bundle);
        // Started from the holder's activity rather than an application context.
        holder.activity.startActivity(intent);
    }
}
