/*
 * Lists OptionLabel filter options as rows, each with a title and a check box that reflects the
 * option's checked state. The option list is held in a static field, so it is shared by every
 * FilterAdapter and replaced by each constructor call. Rows are inflated once from layoutId and
 * reused through FilterViewHolder.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.options.OptionLabel;

import java.util.ArrayList;

/**
 * Adapter to show the filter listview.
 * 
 */
public class FilterAdapter extends BaseAdapter {
    private Context               context;
    /**
     * Static: any code reading FilterAdapter.items sees the list passed to the most recent
     * constructor.
     */
    public static ArrayList<OptionLabel> items;
    private int                   layoutId = R.layout.bill_filter_item;
    
    public FilterAdapter(Context context, ArrayList<OptionLabel> items) {
        this.context = context;
        FilterAdapter.items = items;
    }
    
    /**
     * @param layoutId
     *            the layoutId to set
     */
    public void setLayoutId(int layoutId) {
        // Only rows inflated after this call use the new layout; reused rows keep the layout they
        // were built with, so set it before the list first renders.
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterViewHolder viewHolder = null;
        
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            viewHolder = new FilterViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.bill_type_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.bill_type_status);
        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FilterViewHolder) convertView.getTag();
        }
        
        // Binding is skipped for a null or empty list, which leaves a reused row showing its
        // previous option.
        if(items != null && items.size() > 0) {
            final OptionLabel option = items.get(position);
            viewHolder.nameView.setText(option.getTitle());
            // Only reads the option's state; toggling the box does not update the OptionLabel from
            // here.
            viewHolder.checkBox.setChecked(option.isChecked());
        }
        
        return convertView;
    }

}
