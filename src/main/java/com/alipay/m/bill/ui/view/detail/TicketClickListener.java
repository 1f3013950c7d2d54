/*
 * Opens TicketDetailActivity with the whole ticket list as the "list" extra, and setTickets
 * attaches it only when there are two or more tickets. The list is cast to Serializable, so it
 * must be one or the click throws.
 */
package com.alipay.m.bill.ui.view.detail;

import android.content.Intent;
import android.view.View;

import com.alipay.m.bill.ui.TicketDetailActivity;

import java.io.Serializable;
import java.util.List;

class TicketClickListener implements View.OnClickListener {

    private final BillDetailHolder holder;
    private final List tickets;
    TicketClickListener(BillDetailHolder holder, List tickets) {
        this.holder = holder;
        this.tickets = tickets;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activity, TicketDetailActivity.class);
        intent.putExtra("list", (Serializable)tickets);
        holder.activity.startActivity(intent);
    }
}
