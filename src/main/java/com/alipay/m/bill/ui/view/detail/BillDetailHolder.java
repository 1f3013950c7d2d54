/*
 * Provides the shared view logic for a bill detail screen. The constructor stores the activity,
 * root view and controller and reads compact mode from the view tag, onAttach finds the widgets,
 * and onDetach wires the reload click. setState then switches between the loading, content and
 * error layouts, and the reload and retry listeners call back into it and into the controller.
 * Subclasses bind the bill data and the menu item, and they must assign ticketTable and
 * tradeNoView themselves before setTickets or hideTradeNo runs. In compact mode the
 * pull-to-refresh view and the account widgets are never looked up and stay null.
 */
package com.alipay.m.bill.ui.view.detail;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.BillDetailController;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.rpc.model.element.TicketModel;
import com.alipay.m.bill.ui.view.BaseBillView;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.widget.AutoResizeTextView;
import com.alipay.m.common.widget.FlowTipView;
import com.alipay.m.common.widget.PullRefreshView;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.ui.widget.MTableView;

import java.util.List;

/**
 * 基本账单详情holder
 *
 */

public abstract class BillDetailHolder extends BaseBillView {

    /** 窗口尚未初始化*/
    public final static int STATE_NONE = -1;
    /** 正在加载*/
    public final static int STATE_LOADING = 0;
    /** 加载成功*/
    public final static int STATE_SUCCESS = 2;
    /** 加载失败*/
    public final static int STATE_FAILED = 1;
    /** 查询不到数据*/
    public final static int STATE_EMPTY = 3;
    /** 网络异常*/
    public final static int STATE_NETWORK_ERROR = 4;


    /**
     * setState shows or hides the spinner area and the reload prompt. itemStatusView is the status
     * row, hidden on failures and shown again on loading or success.
     */
    protected View loadingLayout;
    protected View reloadLayout;
    protected View itemStatusView;


    /**
     * Errors make this INVISIBLE rather than GONE, which keeps its space in the layout.
     */
    private View mainContainer;
    protected View loadLayout;

    /** header holder*/
    protected PullRefreshView pullRefreshView;

    /**
     * This is found only outside compact mode, like pullRefreshView and oppositeValue, and is null
     * otherwise.
     */
    protected RelativeLayout accountInfoLayout;

    /** item holder*/
    protected TextView                 oppositeName;
    protected TextView                 oppositeValue;
    protected TextView                 oppositeAccount;

    protected ImageView                oppositeLogo;

    protected TextView                 amountKeyDesc;
    protected TextView            totalAmountName;
    protected AutoResizeTextView                 amount;
    protected TextView            totalAmountInfo;

    protected LinearLayout refundLayout;
    protected TextView                 refundName;
    protected TextView             refundValue;

    protected LinearLayout extendLayout;
    protected TextView                 extendName;
    protected TextView             extendInfo;

    protected MTableView tradeNoView;
    protected ImageView                 statusLogo;
    protected ImageView             arrow;
    protected TextView                 status;
    protected TextView                 subStatus;

    private FlowTipView flowTipView;
    protected MTableView ticketTable;

    /**
     * This stays null until a subclass's setMenuItem stores it, so any code that touches it before
     * then must check for null.
     */
    protected MenuItem menuItem;


    /** 加载状态*/
    private int currentState = STATE_NONE;
    /**
     * Both reload listeners call loadBills on this controller.
     */
    protected BillDetailController callback;


    private Boolean compactMode = false;


    protected BillDetailHolder(BaseActionBarActivity activity, View view,
                          BillDetailController callback) {
        // The tag is read through toString, so any tag object whose string form is "1" selects
        // compact mode, and a missing tag keeps the full layout. No widgets are looked up here;
        // onAttach does that.
        super();
        this.activity = activity;
        this.view = view;
        this.callback = callback;
        if (view.getTag() != null) {
            compactMode = StringUtil.equals(view.getTag().toString(), "1");
        }
    }

    @Override
    public void onAttach() {
        if (view != null) {

            if (!compactMode) {
                pullRefreshView = (PullRefreshView) view.findViewById(R.id.pull_refresh_view);
                pullRefreshView.setEnablePull(false);

                oppositeValue = (TextView) view.findViewById(R.id.opposite_value);
                oppositeValue.setVisibility(View.GONE);

                accountInfoLayout = (RelativeLayout) view.findViewById(R.id.account_info);
                accountInfoLayout.setVisibility(View.GONE);
            }


            oppositeName = (TextView) view.findViewById(R.id.opposite_name);
            oppositeAccount = (TextView) view.findViewById(R.id.opposite_account);
            oppositeLogo = (ImageView) view.findViewById(R.id.opposite_logo);

            amountKeyDesc = (TextView) view.findViewById(R.id.amount_key_desc);
            // INVISIBLE keeps the caption's space until a subclass binds data and shows it.
            amountKeyDesc.setVisibility(View.INVISIBLE);

            amount = (AutoResizeTextView) view.findViewById(R.id.amount);

            totalAmountName = (TextView) view.findViewById(R.id.total_amount_name);
            totalAmountInfo = (TextView) view.findViewById(R.id.total_amount_info);

            // 退款
            refundLayout = (LinearLayout) view.findViewById(R.id.detail_refund_layout);
            refundName = (TextView) view.findViewById(R.id.refund_name);
            refundValue = (TextView) view.findViewById(R.id.refund_value);

            // 服务费
            extendLayout = (LinearLayout) view.findViewById(R.id.detail_extend_layout);
            extendName = (TextView) view.findViewById(R.id.extend_name);
            extendInfo = (TextView) view.findViewById(R.id.extend_info);

            statusLogo = (ImageView) view.findViewById(R.id.status_logo);

            arrow = (ImageView) view.findViewById(R.id.arrow);
            arrow.setVisibility(View.GONE);

            status = (TextView) view.findViewById(R.id.status);
            subStatus = (TextView) view.findViewById(R.id.substatus);

            loadLayout = view.findViewById(R.id.loadLayout);
            loadingLayout = view.findViewById(R.id.loadingLayout);

            reloadLayout = view.findViewById(R.id.reloadLayout);

            flowTipView = (FlowTipView) view.findViewById(R.id.asset_flowtipview);
            flowTipView.setTips(activity.getResources().getString(com.alipay.m.commonui.R.string.flow_network_error));
            // Retry only asks the controller to reload; unlike the reload layout, it does not
            // switch to the loading state first.
            flowTipView.setAction(activity.getResources().getString(com.alipay.m.commonui.R.string.tryAgin), new RetryClickListener(this));

            mainContainer = view.findViewById(R.id.main_container);

            itemStatusView = view.findViewById(R.id.detail_item_status);
        }
    }

    /**
     * Despite its name, this only installs the reload click handler. onAttach must have set
     * reloadLayout first, or the call throws NullPointerException.
     */
    @Override
    public void onDetach() {
        // 网络异常布局中重试按钮.超时页面
            reloadLayout.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * 设置杂项值
     */
    protected void setRowValue(int id, String value) {
        // Looks up the row by id in the root view, then its value_text child, so the row must
        // exist and contain that child.
        LinearLayout row = (LinearLayout) view.findViewById(id);
        TextView valueText = (TextView) row.findViewById(R.id.value_text);
        valueText.setText(value);
    }

    /**
     * 设置详情行值
     */
    protected void setDetailRow(View view, int id, String name, String value) {
        // A blank value or the literal text "null" leaves the row untouched, so it keeps whatever
        // visibility the layout gave it; for example, a memo of "null" shows no row.
        if (StringUtil.isBlank(value) || StringUtil.equals(value, "null")) {
            return;
        }

        // The lookup uses the view parameter rather than the field, so callers can pass a
        // sub-layout such as the refund frame.
        LinearLayout row = (LinearLayout) view.findViewById(id);
        row.setVisibility(View.VISIBLE);

        TextView nameText = (TextView) row.findViewById(R.id.name_text);
        TextView valueText = (TextView) row.findViewById(R.id.value_text);
        nameText.setText(name);
        valueText.setText(value);
    }

    /**
     * 初始化布局状态
     */
    public void setState(int state) {
        // The state is recorded first for every value. STATE_NONE and STATE_EMPTY have no case, so
        // they change no views.
        this.currentState = state;
        switch (state) {
            case STATE_LOADING:
                loadLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
               
                reloadLayout.setVisibility(View.GONE);
    
                flowTipView.setVisibility(View.GONE);
                
                mainContainer.setVisibility(View.VISIBLE);
                itemStatusView.setVisibility(View.VISIBLE);
                break;
            // Failure shows a toast and the retry tip but leaves loadLayout as it was.
            case STATE_FAILED:
                showToast(activity.getString(R.string.bill_detail_failed));

                flowTipView.setVisibility(View.VISIBLE);
                mainContainer.setVisibility(View.INVISIBLE);
                itemStatusView.setVisibility(View.GONE);
                if(!compactMode) {
                    // refreshFinished is skipped in compact mode because pullRefreshView was never
                    // looked up there.
                    pullRefreshView.refreshFinished();
                }
                break;
            case STATE_SUCCESS:
                loadLayout.setVisibility(View.GONE);
                flowTipView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                itemStatusView.setVisibility(View.VISIBLE);
                if(!compactMode) {
                    pullRefreshView.refreshFinished();
                }
                break;
            // Network error differs from failure only in showing no toast, and it then continues
            // into default, which just breaks.
            case STATE_NETWORK_ERROR:
                flowTipView.setVisibility(View.VISIBLE);
                mainContainer.setVisibility(View.INVISIBLE);
                itemStatusView.setVisibility(View.GONE);
                if(!compactMode) {
                    pullRefreshView.refreshFinished();
                }
            default:
                break;
        }
    }

    public void setTickets(final List<TicketModel> tickets) {
        // A null list and an empty list both hide the table.
        if (tickets != null && tickets.size() > 0) {
            ticketTable.setVisibility(View.VISIBLE);
            // With more than one ticket, the row shows the first ticket's name in the more_info
            // format and opens the full list on click; for example, three tickets show only the
            // first name plus the arrow.
            if (tickets.size() > 1) {
                ticketTable.setLeftText2(activity.getResources().getString(R.string.more_info, tickets.get(0).ticketName));
                ticketTable.setArrowImageVisibility(View.VISIBLE);
                ticketTable.setClickable(true);
                ticketTable.setOnClickListener(new TicketClickListener(this, tickets));
            }else {
                ticketTable.setLeftText2(tickets.get(0).ticketName);
                ticketTable.setArrowImageVisibility(View.GONE);
                ticketTable.setClickable(false);
            }
        }else{
            ticketTable.setVisibility(View.GONE);
        }
    }
    public abstract void setMenuItem(MenuItem item);

    public abstract void bindBillDetail(BillDetail bill);

    public abstract  void onMenuItemClick(MenuItem item);

    public abstract MenuItem getMenuItem();

    public void hideTradeNo(String no){tradeNoView.setVisibility(View.GONE);}
}
