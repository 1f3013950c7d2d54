/*
 * Builds each BillDetailAdapter detail row as a single column that shows the item's key
 * description, inflated with the superclass's inflater.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.model.BillDetailItem;
import com.alipay.m.infrastructure.utils.StringUtil;

/**
 * 
 * <p>
 * 商家用户的单栏账单详情适配器，用于展示账单的详情ItemView
 * <p>
 * 
 */
public class SingleColumnDetailAdapter extends BillDetailAdapter {

    public SingleColumnDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(BillDetailItem item) {
        View singlecolumn;
        singlecolumn = inflater.inflate(R.layout.detail_item_single_column, null);
        TextView keyTextView = (TextView) singlecolumn.findViewById(R.id.name_text);
        keyTextView.setText(item.getmKeyDesc());

        // Every key except bankAccountTitle gets the item-value colour; that one keeps the colour
        // set by the layout.
        if (!StringUtil.equals(item.getKeyName(), "bankAccountTitle")) {
            keyTextView.setTextColor(singlecolumn.getResources().getColor(
                R.color.bill_billdetail_itemvalue));
        }
        return singlecolumn;
    }

}
