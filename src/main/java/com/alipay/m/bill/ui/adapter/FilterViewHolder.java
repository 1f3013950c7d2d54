/*
 * Caches a filter row's name and check box, so FilterAdapter's getView can rebind a reused row.
 */
package com.alipay.m.bill.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class FilterViewHolder {
        public TextView nameView;
        public CheckBox checkBox;
        final FilterAdapter adapter;

        public FilterViewHolder(FilterAdapter adapter) {
            this.adapter = adapter;
        }
    }
