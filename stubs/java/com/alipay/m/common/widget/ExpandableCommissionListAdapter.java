// Stand-in for the host's adapter base of ExpandableCommissionListView: a
// SimpleExpandableListAdapter-like adapter over a list of group maps and a list of child-map
// lists (kept by reference, so changes to them show after notifyDataSetChanged). The subclass
// builds the group and child views and binds the list's pinned header.
package com.alipay.m.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

public abstract class ExpandableCommissionListAdapter extends BaseExpandableListAdapter {

    protected ExpandableCommissionListView listView;
    protected Context                      context;

    private final List<? extends Map<String, ?>>               groupData;
    private final List<? extends List<? extends Map<String, ?>>> childData;

    /**
     * The layouts and from/to mappings are accepted for the SimpleExpandableListAdapter-style
     * signature; the views themselves come from getGroupItemView and getChildItemView. Only fields
     * are assigned here, so a subclass constructor may use listView and context right after super.
     */
    public ExpandableCommissionListAdapter(Context context, ExpandableCommissionListView listView,
                                           List<? extends Map<String, ?>> groupData,
                                           int groupLayout, String[] groupFrom, int[] groupTo,
                                           List<? extends List<? extends Map<String, ?>>> childData,
                                           int childLayout, String[] childFrom, int[] childTo) {
        this.listView = listView;
        this.context = context;
        this.groupData = groupData;
        this.childData = childData;
    }

    /** The view of one child row. */
    public abstract View getChildItemView(int groupPosition, int childPosition,
                                          boolean isLastChild, View convertView, ViewGroup parent);

    /** The view of one group row. */
    public abstract View getGroupItemView(int groupPosition, boolean isExpanded, View convertView,
                                          ViewGroup parent);

    /**
     * Whether the list pins a header for the row at (groupPosition, childPosition):
     * ExpandableCommissionListView.PINNED_HEADER_GONE (0) or PINNED_HEADER_VISIBLE (1).
     */
    public abstract int getHeaderState(int groupPosition, int childPosition);

    /** Binds the pinned header for the row at (groupPosition, childPosition). */
    public abstract void configureGroupHeader(View header, int groupPosition, int childPosition,
                                              int alpha);

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // a subclass may report more groups than the data holds
        return groupPosition < groupData.size() ? groupData.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return getGroupItemView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return getChildItemView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
