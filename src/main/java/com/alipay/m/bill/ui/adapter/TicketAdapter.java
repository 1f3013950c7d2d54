/*
 * Shows a list of TicketModel entries, each row giving the ticket name, its amount and, when
 * present, its ticket number. Rows are inflated once and reused through TicketViewHolder. The list
 * starts empty and is replaced wholesale by setTickets.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.rpc.model.element.TicketModel;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show the ticket detail list.
 * 
 */
public class TicketAdapter  extends BaseAdapter {
    protected Context context;
    /**
     * Starts empty so getCount returns 0 before setTickets is called.
     */
    protected List<TicketModel> tickets = new ArrayList<TicketModel>();
    protected LayoutInflater inflater;
    
    public TicketAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
   
    /**
     * Stores the given list reference and sends no change notification; a null list makes getCount
     * throw.
     */
    public void setTickets(List<TicketModel> tickets) {
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }
    
    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TicketViewHolder holder = null;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ticket_detail_item, null);
            holder = new TicketViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.ticket_name);
            holder.idView = (TextView) convertView.findViewById(R.id.ticket_id);
            holder.countView = (TextView) convertView.findViewById(R.id.ticket_count);
            
            convertView.setTag(holder);
        } else {
            holder = (TicketViewHolder) convertView.getTag();
        }
        
        // The count view shows ticketAmount, and each field is read from the current position on
        // every bind.
        holder.nameView.setText(tickets.get(position).ticketName);
        holder.countView.setText(tickets.get(position).ticketAmount);
        
        // The number view is hidden for a blank ticketNo, so a reused row does not keep the
        // previous ticket's number.
        if(StringUtils.isNotBlank(tickets.get(position).ticketNo)) {
        	holder.idView.setVisibility(View.VISIBLE);
        	holder.idView.setText(tickets.get(position).ticketNo);
        } else {
        	holder.idView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
