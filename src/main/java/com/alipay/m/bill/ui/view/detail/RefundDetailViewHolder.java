/*
 * Shows the discount tickets of a refund detail in a disabled list view: the constructor finds the
 * list in the given view and fills a ticket adapter with the first tickets, and setTickets later
 * replaces the data and tells the adapter to redraw.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.View;
import android.widget.ListView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.rpc.model.element.TicketModel;
import com.alipay.m.bill.ui.adapter.TicketAdapter;
import com.alipay.m.common.component.BaseActionBarActivity;

import java.util.List;

/**
 * 退款详情的界面展现
 */
public class RefundDetailViewHolder {

    private static final String TAG = "RefundDetailViewHolder";

    protected BaseActionBarActivity activity;
    protected View view;

    private ListView ticketListView;    			//优惠信息
    private TicketAdapter ticketAdapter;

    public RefundDetailViewHolder(BaseActionBarActivity activity, View view, List<TicketModel> tickets) {
        this.activity = activity;
        this.view = view;
        ticketListView = (ListView) view.findViewById(R.id.ticket_list_view);
        // Disabling the list keeps its rows from reacting to taps, so it only displays tickets.
        ticketListView.setEnabled(false);
        ticketAdapter = new TicketAdapter(activity);
        ticketAdapter.setTickets(tickets);
        ticketListView.setAdapter(ticketAdapter);
    }

    /**
     * 支持优惠的列表显示
     * @param tickets
     */
    public  void setTickets(List<TicketModel> tickets){
        // The adapter is created in the constructor; the notify call is what makes the list redraw
        // with the new tickets.
        if(ticketAdapter != null){
            ticketAdapter.setTickets(tickets);
            ticketAdapter.notifyDataSetChanged();
        }
    }

}
