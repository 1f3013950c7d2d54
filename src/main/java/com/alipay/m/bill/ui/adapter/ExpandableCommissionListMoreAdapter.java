/*
 * Load-more footer for an expandable list, built on ExpandableCommissionListAdapter; the
 * constructor attaches a list_bill_more footer. The footer has a text row, a progress bar and a
 * retry block with its own button, and the show and hide methods decide which of them is visible.
 * A tap on the footer goes through ExpandableFooterClickListener to the
 * ExpandableLoadMoreListener, together with the retryable flag last set by showRetryError.
 * Subclasses supply hasMoreData for refreshFooter.
 */
package com.alipay.m.bill.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.common.widget.ExpandableCommissionListAdapter;
import com.alipay.m.common.widget.ExpandableCommissionListView;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.login.extservice.LoginExtService;

import java.util.List;
import java.util.Map;

public abstract class ExpandableCommissionListMoreAdapter extends ExpandableCommissionListAdapter {
    private static final String TAG = "ExpandableCommissionListMoreAdapter";
    protected View footerView;
    protected boolean footerAttached;
    protected ExpandableLoadMoreListener listener;
    boolean retryable = false;

    /**
     * showEmptyFooter reads the operator's customer type from it to choose the message.
     */
    private LoginExtService loginService = (LoginExtService) AlipayMerchantApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LoginExtService.class.getName());

    public ExpandableCommissionListMoreAdapter(Context context, ExpandableCommissionListView listView, List<? extends Map<String, ?>> groupData,
                                               int groupLayout, String[] groupFrom, int[] groupTo, List<? extends List<? extends Map<String, ?>>> childData,
                                               int childLayout, String[] childFrom, int[] childTo) {

        // The raw List casts let the wildcard-typed data reach the parent constructor. The footer
        // is set up only after that call returns, because initFooterView uses the inherited
        // context and listView.
        super(context, listView, (List) groupData, groupLayout, groupFrom, groupTo, (List) childData, childLayout, childFrom, childTo);
        this.initFooterView();

    }

    /*
     * 初始化 翻页
     */
    private void initFooterView() {

        // One layout is used for every bill type; the other methods look up list_more_fail,
        // list_more_loading and list_more_fail_retry in it.
        footerView = LayoutInflater.from(context).inflate(R.layout.list_bill_more, null);
        footerView.setOnClickListener(new ExpandableFooterClickListener(this));
        addFooter();
    }

    /*
     * 显示空页面
     */
    public void showEmptyFooter() {


        View reloadButton = footerView.findViewById(R.id.list_more_fail);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);
        TextView textView = (TextView) reloadButton.findViewById(R.id.list_more_text);


        // Customer type "1" gets no_bill_tip_m and any other value gets no_bill_tip_p; the footer
        // then stays unclickable until showRetryError makes it clickable again.
        if (StringUtil.equals(loginService.getCurrentOperator().getCustomerType(), "1")) {
            textView.setText(context.getResources().getString(R.string.no_bill_tip_m));
        } else {
            textView.setText(context.getResources().getString(R.string.no_bill_tip_p));
        }

        reloadButton.setVisibility(View.VISIBLE);
        reloadProgressBar.setVisibility(View.INVISIBLE);
        footerView.setClickable(false);
    }

    /*
     * 实际上是个加载出错的情况
     */
    public void showRetryError(boolean retryable, String error) {

        // The retry block is reset to show its button, but its own visibility is left alone; only
        // the text row and the progress bar are switched.
        View reloadButton = footerView.findViewById(R.id.list_more_fail_retry);

        setupRetryButton(reloadButton, false);

        View reloadFailButton = footerView.findViewById(R.id.list_more_fail);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);

        TextView textView = (TextView) reloadFailButton.findViewById(R.id.list_more_text);
        textView.setText(error);

        reloadFailButton.setVisibility(View.VISIBLE);
        reloadProgressBar.setVisibility(View.INVISIBLE);
        footerView.setClickable(true);
        // Kept for the next footer tap, which passes it to onRefresh.
        this.retryable = retryable;


    }

    /**
     * true shows the progress bar and reload text and hides the button; false shows only the
     * button. A null loading throws on unboxing. Every call installs a new click listener.
     */
    public void setupRetryButton(final View view, Boolean loading) {

        // view must be the retry block, since the progress bar, text and button are looked up
        // inside it.
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.reloadProgressBar);
        final TextView reloadText = (TextView) view.findViewById(R.id.reloadText);
        Button retryButton = (Button) view.findViewById(R.id.button_retry);
        // The button's clicks go to ExpandClickListener with this adapter and the block, not to
        // the footer's listener.
        retryButton.setOnClickListener(new ExpandClickListener(this, view));

        if (loading) {//显示promptBar
            progressBar.setVisibility(View.VISIBLE);
            reloadText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.INVISIBLE);
        } else {
            retryButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            reloadText.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * 显示重试按钮
     */
    public void showRetry() {
        View reloadButtonLayout = footerView.findViewById(R.id.list_more_fail_retry);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);

        setupRetryButton(reloadButtonLayout, false);
        reloadButtonLayout.setVisibility(View.VISIBLE);
        // The progress bar is taken out of the layout with GONE, while the text row keeps whatever
        // visibility it had.
        reloadProgressBar.setVisibility(View.GONE);
    }

    /*
     * 加载bar
     */
    public void showLoading() {

        // Hides the text row and shows the progress bar but leaves the retry block as it is;
        // hideRetry hides that too. Clickability is not changed.
        View failView = footerView.findViewById(R.id.list_more_fail);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);

        failView.setVisibility(View.GONE);
        reloadProgressBar.setVisibility(View.VISIBLE);
    }

    /*
     * 隐藏failView
     */
    public void hideFooterStates() {
        // Hides all three parts, so the footer stays attached but shows nothing; clickability is
        // not changed.
        View failView = footerView.findViewById(R.id.list_more_fail);
        View failRetryView = footerView.findViewById(R.id.list_more_fail_retry);
        View reloadProgressBar = footerView.findViewById(R.id.list_more_loading);

        failView.setVisibility(View.GONE);
        failRetryView.setVisibility(View.GONE);
        reloadProgressBar.setVisibility(View.GONE);
    }

    /*
     * 隐藏重试视图
     */
    public void hideRetry() {

        View failRetryView = footerView.findViewById(R.id.list_more_fail_retry);
        failRetryView.setVisibility(View.GONE);
    }

    public void removeFooter() {
        listView.removeFooterView(footerView);
        footerAttached = false;
    }

    public void addFooter() {
        // Removing first means an already attached footer is not added a second time.
        removeFooter();
        listView.addFooterView(footerView);
        footerAttached = true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-attaches a footer that refreshFooter removed on every data change, even while
        // hasMoreData is false.
        if (!footerAttached) {
            addFooter();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Call after the data changes; an attached footer is left as it is while more data exists.
     */
    public void refreshFooter() {
        // The footer is added when more data exists and it is detached, and removed when no more
        // data exists.
        if (hasMoreData() && !footerAttached) {
            addFooter();
        } else if (!hasMoreData()) {
            removeFooter();
        }
    }

    protected abstract boolean hasMoreData();

    public ExpandableLoadMoreListener getListener() {
        return listener;
    }

    public void setListener(ExpandableLoadMoreListener listener) {
        this.listener = listener;
    }
}
