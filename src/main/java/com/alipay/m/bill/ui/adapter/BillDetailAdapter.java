/*
 * List adapter that shows bill detail entries as name/value rows. setItems copies the given
 * entries into the adapter's own list and refreshes. Each row is inflated fresh from
 * detail_item_general, and no row is enabled, so rows can't be selected or clicked.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.model.BillDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description: 账单详情adapter
 */
public class BillDetailAdapter extends BaseAdapter {
    /**
     * Filled only by setItems; the caller's list is copied into it, so later changes to that list
     * show up only after the next setItems call.
     */
    protected List<BillDetailItem> items = new ArrayList<BillDetailItem>();
    protected LayoutInflater inflater;
    protected Context context;

    public BillDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }


    public void setItems(List<BillDetailItem> items) {
        this.items.clear();
        // A null list throws here after the clear, which leaves the adapter empty.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        BillDetailItem item = items.get(i);
        // The recycled view is ignored, so every call inflates a new row.
        return createItemView(item);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Protected so subclasses can change a row's look; inflating with a null parent drops the
     * layout root's layout params.
     */
    protected View createItemView(BillDetailItem item) {
        View view = inflater.inflate(R.layout.detail_item_general, null);
        TextView nameText = (TextView) view.findViewById(R.id.name_text);
        TextView valueText = (TextView) view.findViewById(R.id.value_text);

        nameText.setText(item.getmKeyDesc());
        valueText.setText(item.getValue());
        return view;
    }


}
