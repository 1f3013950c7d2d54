/*
 * Drives the plain, non-grouped bill list screen. It finds widgets in an inflated root view, wires
 * them to a SimpleBillListController, and offers methods that switch between loading, list, empty
 * and error displays. Both constructors store their fields and then call onAttach before onDetach,
 * since onDetach registers listeners on the list, adapter and pull view that onAttach creates.
 * Unlike the grouped holder, user events go straight to the controller: a pull or the more action
 * reloads or fetches the next page, scrolling to idle fetches the next page, and item clicks open
 * details.
 */
package com.alipay.m.bill.ui.view.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.SimpleBillListController;
import com.alipay.m.bill.repository.SimpleBillDataManager;
import com.alipay.m.bill.ui.adapter.BillListAdapter;
import com.alipay.m.bill.ui.adapter.LoadMoreListener;
import com.alipay.m.bill.ui.callback.DetailCallback;
import com.alipay.m.bill.ui.view.BaseBillView;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.widget.PullRefreshView;
import com.alipay.m.infrastructure.utils.ExtStringUtil;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 账单列表简单展示Holder
 * 
 * 
 */
public class SimpleBillListViewHolder extends BaseBillView {

    private static final String TAG = "SimpleBillListViewHolder";
    public PullRefreshView      pullRefreshView;
    public ListView             billList;
    public LinearLayout         loadingLayout;
    public TextView             noBillText;
    public ImageView            emptyImage;
    private SimpleBillDataManager billRepository;
    /**
     * Package-private so the listener classes in this package can call the controller.
     */
    SimpleBillListController controller;
    /**
     * Payer filter; it stays null with the four-argument constructor, in which case onAttach
     * starts no load.
     */
    private String              query;

    // 账单列表适配器
    public BillListAdapter  billAdapter;

    /**
     * 构造器
     */
    public SimpleBillListViewHolder(BaseActionBarActivity activity,
                                    View view,
                                    SimpleBillListController controller,
                                    SimpleBillDataManager billRepository) {
        // Fields are stored before onAttach because it uses the activity, view, data manager and,
        // for a payer query, the controller.
        this.billRepository = billRepository;
        this.activity = activity;
        this.view = view;
        this.controller = controller;
        this.onAttach();
        this.onDetach();
    }

    public SimpleBillListViewHolder(BaseActionBarActivity activity,
                                    View view,
                                    SimpleBillListController controller,
                                    SimpleBillDataManager billRepository, String payer) {
        this.billRepository = billRepository;
        this.activity = activity;
        this.view = view;
        this.controller = controller;
        this.query = payer;
        this.onAttach();
        this.onDetach();
        LogCatLog.d(TAG, "SimpleBillListViewHolder" + payer);
    }

    @SuppressLint("NewApi")
    @Override
    public void onAttach() {
        LogCatLog.d(TAG, "Bill list init view" + query);
        pullRefreshView = (PullRefreshView) view.findViewById(R.id.pull_refresh_view);
        pullRefreshView.setEnablePull(true);
        pullRefreshView.setBackgroundColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.color_efeff4));
        billList = (ListView) view.findViewById(R.id.bill_list);
        billAdapter = new BillListAdapter(activity,
            billList, billRepository);
        billList.setAdapter(billAdapter);
        // 隐藏“更多”按钮
        billAdapter.removeFooter();
        loadingLayout = (LinearLayout) view.findViewById(R.id.LoadBillList);
        noBillText = (TextView) view.findViewById(R.id.NoBillList);
        emptyImage = (ImageView) view.findViewById(R.id.flowEmptyImg);
        // A payer load starts here, before onDetach has registered the refresh, click, more and
        // scroll listeners.
        if (StringUtil.isNotBlank(query)) {
            controller.loadByPayer(query);
        }
    }

    @Override
    public void onDetach() {
        LogCatLog.d(TAG, "Bill list init Listener");

        PullRefreshView.RefreshListener refreshListener = new SimpleBillRefreshListener(this);
        pullRefreshView.setRefreshListener(refreshListener);
        DetailCallback detailListener = new SimpleBillDetailListener(this);
        billAdapter.setItemClickListener(detailListener);
        LoadMoreListener moreListener = new SimpleBillMoreListener(this);
        billAdapter.setListener(moreListener);
        OnScrollListener scrollListener = new SimpleBillScrollListener(this);
        billList.setOnScrollListener(scrollListener);
    }

    /**
     * Stops the pull indicator and shows the list while hiding the loading area; onLoadFailed
     * relies on this after setting the error.
     */
    public void showList() {
        pullRefreshView.refreshFinished();
        billList.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Only closes the progress dialog; showLoading opens it, and showList does not close it.
     */
    public void hideProgress() {
        activity.dismissProgressDialog();
    }

    /**
     * Hides the list, empty text and image and shows the loading area, then opens a progress
     * dialog that only hideProgress in this class closes.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        noBillText.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        billList.setVisibility(View.GONE);
        activity.showProgressDialog("加载中");
    }

    /**
     * A null or empty info, as judged by ExtStringUtil.isEmpty, falls back to the no_bill string
     * resource; the loading area is kept visible alongside the image and text.
     */
    public void showEmptyWithImage(String info) {
        if (ExtStringUtil.isEmpty(info)) {
            info = activity.getResources().getString(R.string.no_bill);// 无账单
        }
        loadingLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        noBillText.setVisibility(View.VISIBLE);
        noBillText.setText(info);// 无账单
        billList.setVisibility(View.GONE);
    }

    /**
     * Works like showLoading, but disables the pull view with setEnabled(false) and opens no
     * progress dialog.
     */
    public void showLoadingWithoutPull() {
        pullRefreshView.setEnabled(false);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        noBillText.setVisibility(View.GONE);
        billList.setVisibility(View.GONE);

    }

    /**
     * 重新加载列表
     * 
     * 设置loading进度
     */
    public void reloadList() {
        String text = activity.getResources().getString(R.string.withdraw_bill_list);

        // Re-allows pulling, then switches to the loading display with its progress dialog.
        pullRefreshView.setEnablePull(true);
        showLoading();
    }

    /**
     * Same as showEmptyWithImage, except that the empty image stays hidden.
     */
    public void showEmptyText(String info) {
        if (ExtStringUtil.isEmpty(info)) {
            info = activity.getResources().getString(R.string.no_bill);
        }
        loadingLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.GONE);
        noBillText.setVisibility(View.VISIBLE);
        noBillText.setText(info);
        billList.setVisibility(View.GONE);
    }

    public void onLoadFailed() {
        // The first argument tells the adapter whether bills are already loaded, taken from
        // controller.hasData(); the message text is the same in both cases.
        if (controller.hasData()) {
            billAdapter.showError(true, "记录加载失败，请重试");
        } else {
            billAdapter.showError(false, "记录加载失败，请重试");
        }
        // The list is shown and redrawn so the adapter's error state appears, and showList also
        // stops the pull indicator.
        showList();
        billAdapter.notifyDataSetChanged();
    }

}
