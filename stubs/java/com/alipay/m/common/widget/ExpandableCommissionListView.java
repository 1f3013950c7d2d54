// Stand-in for the host's expandable list with a pinned group header and load-more at the bottom.
// The pinned header (setHeaderView) is drawn over the top of the list, bound by the
// ExpandableCommissionListAdapter for the first visible row, and a tap on it calls
// headerViewClick(). Load-more: when the adapter's last row (the row above any footer view) is
// scrolled into view (not by a layout pass) while load-more is enabled and no load is running,
// scroll tracking is switched on (setTrackingScroll(true)), which a subclass that loads on scroll
// overrides; setLoading(true) and setLoadMoreEnabled(false) switch it off.
package com.alipay.m.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class ExpandableCommissionListView extends ExpandableListView implements
                                                                   AbsListView.OnScrollListener,
                                                                   ExpandableListView.OnGroupClickListener {

    /** getHeaderState: no pinned header for this row */
    public static final int PINNED_HEADER_GONE    = 0;
    /** getHeaderState: the pinned header shows at the top */
    public static final int PINNED_HEADER_VISIBLE = 1;

    private View    headerView;
    private boolean headerVisible;
    private boolean headerPressed;
    private float   downX;
    private float   downY;
    private int     touchSlop;
    private int     widthSpec;
    private int     heightSpec;

    private boolean loading;
    private boolean loadMoreEnabled;
    private boolean trackingScroll;

    public ExpandableCommissionListView(Context context) {
        super(context);
        init(context);
    }

    public ExpandableCommissionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableCommissionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    /**
     * The view pinned at the top; it is not a child of the list, only measured and drawn by it.
     * It stays hidden until configureHeaderView shows it.
     */
    public void setHeaderView(View view) {
        headerView = view;
        if (view != null) {
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(generateDefaultLayoutParams());
            }
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void hideHeaderView() {
        headerVisible = false;
        invalidate();
    }

    /**
     * Asks the adapter whether the row at (groupPosition, childPosition) has a pinned header and
     * binds it when it has.
     */
    public void configureHeaderView(int groupPosition, int childPosition) {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (headerView == null || !(adapter instanceof ExpandableCommissionListAdapter)) {
            return;
        }
        ExpandableCommissionListAdapter listAdapter = (ExpandableCommissionListAdapter) adapter;
        if (listAdapter.getHeaderState(groupPosition, childPosition) == PINNED_HEADER_GONE) {
            headerVisible = false;
        } else {
            listAdapter.configureGroupHeader(headerView, groupPosition, childPosition, 255);
            layoutHeader();
            headerVisible = true;
        }
        invalidate();
    }

    /**
     * A tap on the pinned header: expands or collapses the group of the first visible row.
     */
    protected void headerViewClick() {
        int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        if (group < 0) {
            return;
        }
        if (isGroupExpanded(group)) {
            collapseGroup(group);
            setSelectedGroup(group);
        } else {
            expandGroup(group);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            setTrackingScroll(false);
        }
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        if (!loadMoreEnabled) {
            setTrackingScroll(false);
        }
    }

    public boolean getTrackingScroll() {
        return trackingScroll;
    }

    public void setTrackingScroll(boolean trackingScroll) {
        this.trackingScroll = trackingScroll;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (headerView != null && visibleItemCount > 0) {
            long position = getExpandableListPosition(firstVisibleItem);
            int group = getPackedPositionGroup(position);
            if (group >= 0) {
                configureHeaderView(group, getPackedPositionChild(position));
            }
        }
        if (loadMoreEnabled && !loading && !isInLayout() && totalItemCount > 0
            && firstVisibleItem + visibleItemCount >= totalItemCount - getFooterViewsCount()) {
            setTrackingScroll(true);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // the list itself reacts to positions only (onScroll)
    }

    /**
     * Lets the list expand or collapse the group as usual.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }

    /** The header is not attached, so its new content is measured and laid out here. */
    private void layoutHeader() {
        measureChild(headerView, widthSpec, heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /**
     * A tap inside the pinned header goes to headerViewClick; the row under it gets a cancel.
     * Drags starting on the header still scroll the list.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerVisible && headerView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    headerPressed = downY <= headerView.getHeight();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (headerPressed && (Math.abs(ev.getX() - downX) > touchSlop
                                          || Math.abs(ev.getY() - downY) > touchSlop)) {
                        headerPressed = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (headerPressed) {
                        headerPressed = false;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        headerViewClick();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    headerPressed = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
