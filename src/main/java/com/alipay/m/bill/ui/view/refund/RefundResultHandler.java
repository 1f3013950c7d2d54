/*
 * Takes the RefundController's outcome for one submission and answers through the holder's
 * activity: an alert on success or exception, a toast on failure. Each alert offers the shared
 * detail button; success adds a cashier button, exception a retry that resubmits.
 */
package com.alipay.m.bill.ui.view.refund;

import android.content.DialogInterface;
import android.widget.Toast;

import com.alipay.m.bill.controller.ResultListener;
import com.alipay.m.infrastructure.utils.StringUtil;

class RefundResultHandler implements ResultListener {
    final BillRefundViewHolder holder;
    DialogInterface.OnClickListener detailListener;

    RefundResultHandler(BillRefundViewHolder holder) {
        this.holder = holder;
        detailListener = new DetailClickListener(this);
    }

    @Override
    public void onSuccess(String errorMsg) {
        final CashierClickListener cashierClickListener = new CashierClickListener(this);
        // Null means a plain success; any non-null message is shown in an alert with only the
        // detail button.
        if (errorMsg == null) {

            holder.activity.alert(null, "退款成功", "去收银", cashierClickListener, "查看详情", detailListener);

        } else {

            holder.activity.alert(null, errorMsg, "确定", detailListener, null, null);

        }
    }

    @Override
    public void onFailure(String errorMsg) {

        // An empty message and that one literal message both become the same fixed failure toast.
        if (StringUtil.isEmpty(errorMsg) || StringUtil.equals(errorMsg, "系统异常")) {
            holder.activity.toast("退款失败", Toast.LENGTH_SHORT);
        } else {
            holder.activity.toast(errorMsg, Toast.LENGTH_SHORT);
        }
        // Only this outcome re-enables the confirm button.
        holder.confirmButton.setEnabled(true);
    }

    @Override
    public void onException(String errorMsg) {

        final RetryRefundListener retryRefundListener = new RetryRefundListener(this);
        holder.activity.alert(null, "网络繁忙，请稍后再试", "重试", retryRefundListener, "交易详情", detailListener);

    }

}
