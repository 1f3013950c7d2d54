/*
 * Holds the views of one bill row, so getChildItemView can rebind a recycled row without looking
 * the views up again.
 */
package com.alipay.m.bill.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.m.common.widget.AutoResizeTextView;

public class ChildViewHolder {
        LinearLayout upGap;
        LinearLayout downGap;
        LinearLayout itemContainer;
        RelativeLayout upLayout;
        RelativeLayout downLayout;
        LinearLayout emptyContent;
        TextView operatorName;
        TextView dealTime;
        TextView dealStatus;
        TextView userName;
        AutoResizeTextView dealAmount;
        ImageView userLogo;
        TextView userAccount;
        TextView refundInfo;
        TextView emptyLabel;

		public ChildViewHolder(GroupedBillListAdapter adapter) {
			this.adapter = adapter;
			// A recycled row is reused only when this position equals the group position being
			// bound; -1 matches no group.
			this.position = -1;
		}

        int position;
		final GroupedBillListAdapter adapter;
    }
