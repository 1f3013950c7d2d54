/*
 * Holds a group header's views. getGroupItemView keeps this holder in the header view's tag, while
 * configureGroupHeader builds a new one for the pinned header on each call. bindGroupHeader fills
 * either.
 */
package com.alipay.m.bill.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

	public  class GroupHeaderHolder {
        View view;
        LinearLayout rootLayout;
        LinearLayout groupSumLayout;
        LinearLayout sumLayout;
        TextView sumName;
        TextView sumValue;
        LinearLayout ticketLayout;
        ImageView ticketIcon;
        TextView ticketName;
        TextView ticketValue;
        RelativeLayout headerContent;
        TextView groupName;

		public GroupHeaderHolder(GroupedBillListAdapter adapter) {
			this.adapter = adapter;
		}

		final GroupedBillListAdapter adapter;
        
    }
