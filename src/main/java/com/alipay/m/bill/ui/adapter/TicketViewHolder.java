/*
 * Caches the three text views of one ticket row for TicketAdapter's reuse.
 */
package com.alipay.m.bill.ui.adapter;

import android.widget.TextView;

class TicketViewHolder {
	public TextView nameView;
	public TextView idView;
	public TextView countView;
	final TicketAdapter adapter;

	TicketViewHolder(TicketAdapter adapter) {
		this.adapter = adapter;
	}
}
