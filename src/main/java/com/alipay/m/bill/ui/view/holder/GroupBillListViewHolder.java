/*
 * Builds the grouped, expandable bill list screen from an already inflated root view and connects
 * its widgets to shared list state instances. The constructor stores the activity, view and data
 * manager. onAttach then looks up and configures the widgets and creates the adapter. onDetach
 * registers five listener objects on those widgets, so it must follow onAttach, because it
 * dereferences the fields onAttach fills. Pull, bottom-of-list, more, detail and refund-filter
 * events are each routed by their listener to a state instance from getInstance rather than back
 * into this class.
 */
package com.alipay.m.bill.ui.view.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.repository.GroupedBillDataManager;
import com.alipay.m.bill.ui.adapter.ExpandableLoadMoreListener;
import com.alipay.m.bill.ui.adapter.GroupedBillListAdapter;
import com.alipay.m.bill.ui.callback.DetailCallback;
import com.alipay.m.bill.ui.stateful.handler.ActionHandler;
import com.alipay.m.bill.ui.view.BaseBillView;
import com.alipay.m.bill.ui.widget.GroupedBillExpandableCommissionListView;
import com.alipay.m.bill.ui.widget.OnLoadMoreListener;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.widget.PullRefreshView;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 账单列表分组显示Holder
 * 
 */
public class GroupBillListViewHolder extends BaseBillView {
    private static final String TAG = "GroupBillListViewHolder";
    /**
     * Data source handed to the adapter in onAttach; it must be stored before onAttach runs.
     */
    private GroupedBillDataManager billRepository;

    public GroupedBillExpandableCommissionListView billListView;
    // 选择退款
    public CheckBox refundCheckBox;
    public RelativeLayout refundLayout;
    // 账单列表适配器
    public GroupedBillListAdapter billAdapter;
    public LinearLayout loadingLayout;
    public TextView noBillText;
    public ImageView emptyImage;
    public PullRefreshView pullRefreshView;

    /**
     * Stays null until setCallback is called; this class only stores and returns it.
     */
    private ActionHandler callback;

    /**
     * The implicit super() call has already filled microApplicationContext, which onAttach passes
     * to the adapter.
     */
    public GroupBillListViewHolder(BaseActionBarActivity activity, View view, GroupedBillDataManager billRepository) {
        this.activity = activity;
        this.view = view;
        this.billRepository = billRepository;
        onAttach();
        onDetach();
    }

    /**
     * Adjusts the check box margins on API level 17 and above.
     * 
     * @param checkBox the check box to adjust
     */
    private void styleCheckBox(CheckBox checkBox) {
        // Margins are changed only from API 17 (JELLY_BEAN_MR1) up; on older devices the layout's
        // own margins stay.
        boolean showStyle = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;
        if (showStyle) {
            int leftMargin = (int) activity.getResources().getDimension(com.alipay.m.commonui.R.dimen.margin_17);
            int otherMargin = (int) activity.getResources().getDimension(com.alipay.m.commonui.R.dimen.margin_8);
            // The cast assumes the check box's layout params are RelativeLayout params; any other
            // kind throws ClassCastException.
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
            layoutParam.setMargins(leftMargin, otherMargin, otherMargin, otherMargin);
            checkBox.setLayoutParams(layoutParam);
        }
    }

    @Override
    public void onAttach() {
        // The root view must contain these ids, because the results are dereferenced without null
        // checks.
        refundLayout = (RelativeLayout) view.findViewById(R.id.refund_layout);
        refundCheckBox = (CheckBox) view.findViewById(R.id.refund_checkbox);
        styleCheckBox(refundCheckBox);
        pullRefreshView = (PullRefreshView) view.findViewById(R.id.pull_refresh_view);
        pullRefreshView.setEnablePull(true);
        pullRefreshView.setBackgroundColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.color_efeff4));
        billListView = (GroupedBillExpandableCommissionListView) view.findViewById(R.id.bill_expandable_list_view);
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params without adding it as a child, and it is hidden straight away.
        billListView.setHeaderView(LayoutInflater.from(activity).inflate(R.layout.bill_list_group_header, billListView,
            false));
        billListView.hideHeaderView();

        // The adapter takes the list view as well as the data manager, so it can only be created
        // after billListView has been found.
        billAdapter = new GroupedBillListAdapter(microApplicationContext, activity, billListView, billRepository);
        billListView.setAdapter(billAdapter);
        loadingLayout = (LinearLayout) view.findViewById(R.id.LoadBillList);
        noBillText = (TextView) view.findViewById(R.id.NoBillList);
        emptyImage = (ImageView) view.findViewById(R.id.flowEmptyImg);
    }

    @Override
    public void onDetach() {
        LogCatLog.d(TAG, "Bill list init Listener");
        // Every listener is given this holder; only the refresh and check listeners read from it,
        // for the activity and the refund layout.
        PullRefreshView.RefreshListener refreshListener = new GroupBillRefreshListener(this);
        pullRefreshView.setRefreshListener(refreshListener);
        OnLoadMoreListener bottomListener = new GroupBillBottomListener(this);
        billListView.setLoadMoreListener(bottomListener);
        ExpandableLoadMoreListener moreListener = new GroupBillMoreListener(this);
        billAdapter.setListener(moreListener);
        DetailCallback detailListener = new GroupBillDetailListener(this);
        billAdapter.setDetailListener(detailListener);
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new GroupBillCheckListener(this);
        refundCheckBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    public ActionHandler getCallback() {
        return callback;
    }

    public void setCallback(ActionHandler callback) {
        this.callback = callback;
    }
}
