/*
 * Caches the subviews of one bill_list_item row, so BillListAdapter can rebind a recycled row
 * without looking the views up again; the adapter stores it as the row's tag.
 */
package com.alipay.m.bill.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.m.common.widget.AutoResizeTextView;

public class BillListViewHolder {
    LinearLayout upGap, downGap;

    RelativeLayout upLayout, downLayout;
    LinearLayout emptyContent;
    TextView dealTime;//交易时间
    TextView dealStatus;//交易状态
    TextView userName;//交易对象信息
    AutoResizeTextView dealAmount;//交易金额
    ImageView userLogo;
    TextView userAccount;
    TextView billChildEmpty;//View为空时的占位

    final BillListAdapter adapter;

    public BillListViewHolder(BillListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
