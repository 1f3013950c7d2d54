// Stand-in for the host's pull-to-refresh container. It holds the content (any views, laid out as
// in a FrameLayout) and, once a RefreshListener is set, the listener's OverView above it. Pulling
// down while no content can scroll up moves the content down with the OverView; releasing past the
// OverView's height calls onRefresh and keeps the OverView shown until refreshFinished().
package com.alipay.m.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullRefreshView extends FrameLayout {

    public interface RefreshListener {
        void onRefresh();

        /** The view shown above the content while pulling and refreshing. */
        OverView getOverView();

        /** Asked when a pull starts; false ignores the pull. */
        boolean canRefresh();
    }

    /**
     * The pull header. It shows the pull state in its first TextView and a running ProgressBar
     * (its first one, if any) while refreshing.
     */
    public static class OverView extends LinearLayout {
        private TextView    stateText;
        private ProgressBar progressBar;

        public OverView(Context context) {
            super(context);
        }

        public OverView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (stateText == null && child instanceof TextView) {
                    stateText = (TextView) child;
                } else if (progressBar == null && child instanceof ProgressBar) {
                    progressBar = (ProgressBar) child;
                }
            }
            showPull(false);
        }

        void showPull(boolean releaseToRefresh) {
            if (stateText != null) {
                stateText.setText(releaseToRefresh ? "松开刷新" : "下拉刷新");
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        void showRefreshing() {
            if (stateText != null) {
                stateText.setText("正在刷新…");
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private RefreshListener listener;
    private OverView        overView;
    private boolean         enablePull = true;
    private boolean         refreshing;
    private boolean         dragging;
    private float           downX;
    private float           downY;
    private float           dragStartY;
    private int             offset;
    private final int       touchSlop;
    private ValueAnimator   animator;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
        if (overView != null) {
            removeView(overView);
        }
        overView = listener == null ? null : listener.getOverView();
        if (overView != null) {
            addView(overView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        applyOffset();
    }

    public void setEnablePull(boolean enablePull) {
        this.enablePull = enablePull;
    }

    /**
     * Ends a refresh: the content slides back up and the OverView goes out of sight.
     */
    public void refreshFinished() {
        refreshing = false;
        if (overView != null) {
            overView.showPull(false);
        }
        animateTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !canPull()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (dragging) {
                    // half the finger's travel, for a feel of resistance
                    offset = Math.max(0, (int) ((ev.getY() - dragStartY) / 2));
                    applyOffset();
                    overView.showPull(offset >= threshold());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean canPull() {
        return enablePull && !refreshing && listener != null && overView != null
               && listener.canRefresh();
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
            && !canContentScrollUp()) {
            dragging = true;
            dragStartY = ev.getY();
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    private void release() {
        if (offset >= threshold()) {
            refreshing = true;
            overView.showRefreshing();
            animateTo(threshold());
            listener.onRefresh();
        } else {
            animateTo(0);
        }
    }

    private int threshold() {
        return Math.max(overView.getMeasuredHeight(), 1);
    }

    private boolean canContentScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != overView && canScrollUp(child)) {
                return true;
            }
        }
        return false;
    }

    /** The content may wrap its list in a layout, so visible descendants are asked too. */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScrollUp(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            applyOffset();
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    /**
     * The content moves down by the pull offset; the OverView sits right above it.
     */
    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == overView) {
                child.setTranslationY(offset - child.getMeasuredHeight());
            } else {
                child.setTranslationY(offset);
            }
        }
    }
}
