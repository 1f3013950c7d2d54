/*
 * Handles a tap on a filter row. It stores the position as the popup's selection and makes that
 * row the only checked entry in the static FilterAdapter list. It then refreshes the list and
 * schedules the popup to close.
 */
package com.alipay.m.bill.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.m.bill.ui.adapter.FilterAdapter;
import com.alipay.m.bill.ui.adapter.FilterViewHolder;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final BillFilterPopupWindow popupWindow;

    FilterItemClickListener(BillFilterPopupWindow popupWindow_) {
        popupWindow = popupWindow_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.selectedIndex = position;
        FilterViewHolder holder = (FilterViewHolder) view
            .getTag();
        // Flips the tapped row's check box right away; the refresh below redraws every row from
        // the updated checked flags.
        holder.checkBox.toggle();
        for (int i = 0; i < FilterAdapter.items.size(); i++) {
            if (i == position) {
                FilterAdapter.items.get(i).setChecked(true);
            } else {
                FilterAdapter.items.get(i).setChecked(false);
            }
        }
        popupWindow.refreshList();
        // The popup closes 500 ms later on the list's message queue, and its dismiss reports
        // selectedIndex.
        popupWindow.listView.postDelayed(new DismissRunnable(this), 500);
    }
}
