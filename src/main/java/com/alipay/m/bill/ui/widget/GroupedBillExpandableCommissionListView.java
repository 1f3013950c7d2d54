/*
 * Expandable bill list that asks an OnLoadMoreListener for more data, driven both by scrolling and
 * by taps on group rows or the header. Scrolling works as a small state machine: while
 * trackingScroll is on, onScroll tracks the group under the last visible row and flags
 * pendingGroupSwitch once the visible rows pass that group's end. When scrolling then goes idle,
 * onScrollStateChanged fires onLoadMore. Tracking stays off after that until
 * setTrackingScroll(true) is called again. Group and header taps share expandOrAdvanceGroup and
 * requestMoreIfNeeded, unless moreMode is on, which replaces the expand action with a throttled
 * toast.
 */
package com.alipay.m.bill.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.R;
import com.alipay.m.bill.model.BillConstant;
import com.alipay.m.bill.ui.adapter.GroupedBillListAdapter;
import com.alipay.m.common.widget.ExpandableCommissionListView;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;
import com.alipay.mobile.common.logging.LogCatLog;

public class GroupedBillExpandableCommissionListView extends
        ExpandableCommissionListView {

    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when scrolling has passed the current group's rows and that group has a next part, and
     * consumed on the next idle state.
     */
    private boolean            pendingGroupSwitch;
    /**
     * Group whose data is being requested. It can equal the group count after the last group is
     * expanded, which is what lets requestMoreIfNeeded fire.
     */
    private int                currentGroup;
    private String             logTag      = "GroupedBillExpandableCommissionListView";

    private boolean            scrolled;
    private boolean            trackingScroll       = false;
    private boolean            moreMode             = false;
    /**
     * Time of the last more-data toast in milliseconds; zero means none has been shown yet.
     */
    private long               lastToastTime;

    public GroupedBillExpandableCommissionListView(Context context) {
        super(context);
    }

    public GroupedBillExpandableCommissionListView(Context context,
                                                   AttributeSet attrs,
                                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    public GroupedBillExpandableCommissionListView(Context context,
                                                   AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (trackingScroll) {
            scrolled = true;
            // Converts the flat position of the last visible row to a packed position and takes
            // its group index.
            int group = ExpandableListView
                .getPackedPositionGroup(getExpandableListPosition(firstVisibleItem
                                                                  + visibleItemCount
                                                                  - 1));

            if (getExpandableListAdapter() != null) {
                GroupedBillListAdapter adapter = (GroupedBillListAdapter) getExpandableListAdapter();
                // currentGroup only follows the scroll while the visible end stays within the
                // adapter's row count.
                if (firstVisibleItem + visibleItemCount <= adapter
                    .getRowCount()) {
                    currentGroup = group;
                }
                // scrolled past the end of the current group's rows
                if (firstVisibleItem
                    + visibleItemCount > (0 == currentGroup ? adapter
                    .getGroupRowCount(currentGroup) : adapter
                    .getRowCount())
                    && adapter.hasNextInGroup(currentGroup)) {
                    pendingGroupSwitch = true;
                    trackingScroll = false;
                } else {
                    pendingGroupSwitch = false;
                    trackingScroll = true;
                }
            }
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only after a scroll that flagged a switch and stopped tracking. Any other idle
        // state just clears the flags.
        if (scrolled && pendingGroupSwitch && !trackingScroll
            && AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            pendingGroupSwitch = false;
            scrolled = false;
            if (loadMoreListener != null) {
                LogCatLog.d(logTag, "billlist onScrollStateChanged");
                loadMoreListener.onLoadMore(currentGroup);
            }
        } else if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            // reset
            pendingGroupSwitch = false;
            scrolled = false;
        }
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        GroupedBillListAdapter adapter = (GroupedBillListAdapter) getExpandableListAdapter();
        boolean result = false;
        // In more mode the click is consumed without expanding anything, and only the toast is
        // shown.
        if (moreMode) {
            showMoreToast(adapter);
            result = true;
        } else {
            expandOrAdvanceGroup(adapter, groupPosition);
            result = super.onGroupClick(parent, v, groupPosition, id);
        }

        // This runs in both modes and uses currentGroup, which expandOrAdvanceGroup may have just
        // changed.
        requestMoreIfNeeded(currentGroup);
        return result;
    }

    @Override
    protected void headerViewClick() {

        // The header is treated as a tap on the group of the first visible row.
        int group = ExpandableListView
            .getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        GroupedBillListAdapter adapter = (GroupedBillListAdapter) getExpandableListAdapter();
        if (moreMode) {
            showMoreToast(adapter);
        } else {

            expandOrAdvanceGroup(adapter, group);
            super.headerViewClick();

        }
        requestMoreIfNeeded(currentGroup);
    }

    private void showMoreToast(GroupedBillListAdapter adapter) {
        long currentTime = System.currentTimeMillis();
        // Shows at most one toast per 2000 ms. A toast at time t blocks clicks at t+1500, and the
        // next click after t+2000 shows a new one.
        if (lastToastTime <= 0
            || currentTime - lastToastTime > 2 * 1000)
        {
            LogCatLog.d(logTag, "group now show more toast");
            lastToastTime = currentTime;
            adapter.getMicroApplicationContext().Toast(
                adapter.getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.list_has_more),
                Toast.LENGTH_SHORT);
        }
    }

    public boolean getMoreMode() {
        return moreMode;
    }

    public void setMoreMode(boolean moreMode) {
        this.moreMode = moreMode;
    }

    /**
     * Chooses how many groups the adapter shows and sets currentGroup, logging clicks on the first
     * two groups.
     */
    private void expandOrAdvanceGroup(GroupedBillListAdapter adapter,
                                      int groupPosition) {

        boolean status = this.isGroupExpanded(groupPosition);
        int groupCount = adapter.getRepository().getGroupedBills().size();
        if (0 == groupPosition) {
            MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "",
                "0005billGroupedBillFragment",
                "bill_record_today_sum", "账本页面今日实收");
        } else if (1 == groupPosition) {
            MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "",
                "0005billGroupedBillFragment",
                "bill_record_recent", "最近30条记录");
        }
        // When the last group is already expanded, currentGroup becomes the group count itself.
        // For example, with 3 groups a tap on group 2 sets it to 3, one past the last index.
        if (status && groupPosition + 1 == groupCount) {

            adapter.setExpandedGroupCount(groupCount);
            currentGroup = groupCount;
            LogCatLog.d(logTag, "listClickAction info :list group status"
                                + status + "group list size:" + groupCount);
        } else if (!status && adapter.getRepository().hasNextInGroup(groupPosition)) {

            adapter.setExpandedGroupCount(groupPosition + 1);
            currentGroup = groupPosition;
            LogCatLog.d(logTag, "listClickAction info :list group status"
                                + status + "current group hasNext:"
                                + adapter.getRepository().hasNextInGroup(groupPosition));
        } else {
            adapter.setExpandedGroupCount(groupCount);
            currentGroup = groupPosition;
            LogCatLog.d(logTag, "nomal click group ");
        }
    }

    /**
     * Requests more data only when the last visible position is past the adapter's rows, the
     * adapter has more data, the group is below MAX_GROUP_COUNT, a listener is set and the group
     * index is at least the number of grouped bills.
     */
    private void requestMoreIfNeeded(int groupPosition) {
        GroupedBillListAdapter adapter = (GroupedBillListAdapter) getExpandableListAdapter();
        if (getLastVisiblePosition() > adapter.getRowCount()
            && adapter.hasMoreData() && groupPosition < BillConstant.MAX_GROUP_COUNT
            && loadMoreListener != null) {
            LogCatLog.d(logTag, "billlist clickGetMore groupPos is :"
                                + groupPosition);
            if (getLastVisiblePosition() > adapter.getRowCount()
                && groupPosition >= adapter.getRepository().getGroupedBills().size())
            {
                loadMoreListener.onLoadMore(groupPosition);
            }
        }
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener l) {
        this.loadMoreListener = l;
    }

    public boolean getTrackingScroll() {
        return trackingScroll;
    }

    public void setTrackingScroll(boolean trackingScroll) {
        this.trackingScroll = trackingScroll;
    }
}
