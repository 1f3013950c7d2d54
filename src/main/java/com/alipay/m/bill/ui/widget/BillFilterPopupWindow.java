/*
 * Shows a list of OptionLabel filters as a single-choice popup and reports a selection each time
 * it closes. The view passed as anchorView is the popup's content: it must hold the list, and a
 * click on it or the back key closes the popup. A row tap sets selectedIndex and schedules a
 * dismissal. dismiss then passes selectedIndex and the matching entry of the static
 * FilterAdapter.items list to the registered listener.
 */
package com.alipay.m.bill.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.adapter.FilterAdapter;
import com.alipay.m.bill.ui.options.OptionLabel;

import java.util.ArrayList;

public class BillFilterPopupWindow extends PopupWindow {

    private OnFilterSelectedListener selectListener;
    public static final int          DEFAULT_INDEX = 0;
    private Context                  context;

    /**
     * Position reported on dismissal. It comes from the checked items at construction and is
     * overwritten by FilterItemClickListener on each row tap.
     */
    protected int                    selectedIndex;

    private FilterAdapter            adapter;
    ListView                         listView;

    private ArrayList<OptionLabel>   items;

    private View                     anchorView;

    /**
     * 初始选中位置
     */
    private int            initialPosition       = DEFAULT_INDEX;

    public BillFilterPopupWindow(Context context) {
        super(context);
    }

    public BillFilterPopupWindow(Context context, View anchorView,
                                 ArrayList<OptionLabel> items,
                                 int initPosition, int width) {
        // The anchor view is handed to PopupWindow as its content view, with the given width and
        // full parent height.
        super(anchorView, width, LayoutParams.FILL_PARENT);
        this.anchorView = anchorView;
        this.context = context;
        this.items = items;
        selectedIndex = findSelectedIndex(items);
        this.initialPosition = initPosition;
        setUpViews();
    }

    public BillFilterPopupWindow(Context context, View anchorView,
                                 ArrayList<OptionLabel> items, int width) {

        this(context, anchorView, items, DEFAULT_INDEX, width);
    }

    /**
     * Returns the index of the last checked item, or 0 when none is checked or the list is null.
     * For checked flags false, true, true it returns 2.
     */
    private int findSelectedIndex(ArrayList<OptionLabel> items) {
        int selected = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked()) {
                    selected = i;
                }
            }
        }
        return selected;
    }

    private void setUpViews() {
        setOutsideTouchable(true);
        setFocusable(true);
        // Setting a non-null background lets the PopupWindow handle outside touches, which
        // together with setOutsideTouchable closes it.
        setBackgroundDrawable(new BitmapDrawable());
        // The content view must contain a ListView with this id, or the next line fails on null.
        listView = (ListView) anchorView.findViewById(R.id.BillFiletList);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        adapter = new FilterAdapter(context, items);
        adapter.setLayoutId(R.layout.bill_filter_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FilterItemClickListener(this));
        anchorView.setOnClickListener(new DismissClickListener(this));
        anchorView.setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void dismiss() {
        // Outside touches, content clicks, the back key and delayed row-tap dismissals all end
        // here, so each reports the current selection.
        super.dismiss();
        notifySelected(selectedIndex);
    }

    /**
     * The lookup uses the static FilterAdapter.items, not this.items, so position must be valid in
     * that list.
     */
    private void notifySelected(int position) {
        if (selectListener != null) {
            selectListener.onFilterSelected(position,
                FilterAdapter.items.get(position));
        }
    }

    public ListView getListView() {
        return listView;
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    public void setSelectListener(OnFilterSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public OnFilterSelectedListener getSelectListener() {
        return selectListener;
    }
}
