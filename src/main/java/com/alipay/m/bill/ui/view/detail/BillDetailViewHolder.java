/*
 * Fills the detail screen for trade bills. The constructor runs onAttach and then onDetach, so the
 * widgets are found and the listeners installed before any data arrives. bindBillDetail casts the
 * bill to TradeBillDetail and keeps it in tradeBillDetail. It then chooses captions, colours,
 * hints and pull-to-refresh by looking up keys built from the bill type name plus the status
 * string in the six map fields. The refund menu item can arrive before or after binding, because
 * both bindBillDetail and setMenuItem apply the refundable flag to it, and onMenuItemClick hands
 * the stored bill to RefundActivity.
 */
package com.alipay.m.bill.ui.view.detail;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.R;
import com.alipay.m.bill.utils.BillImageLoader;
import com.alipay.m.bill.controller.BillDetailController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.RefundActivity;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.utils.DisplayWindowUtils;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.m.ui.widget.MTableView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Map;

/**
 * @description: 普通账单详情UI的实现
 */
public class BillDetailViewHolder extends BillDetailHolder {

    private static final String TAG = "BillDetailViewHolder";

    /**	按钮操作提示**/
    private LinearLayout toastLayout;
    private TextView toastText;
    private LinearLayout refreshContainer;
    private TextView refreshText;
    private TextView pullRefreshText;

    //	是否可以退款
    private boolean refundable = false;
    
    /**
     * This is null until the first bindBillDetail, and showStatus and onMenuItemClick read it.
     */
    private TradeBillDetail tradeBillDetail;

    /**刷新的回调**/
    RefreshCallback refreshCallback;

	/**
	 * The map fields below are instance initializers, which Java runs right after super returns
	 * and before the rest of this body, so they already exist when onAttach is called here. With a
	 * null activity or view, the holder stays unattached and refreshCallback stays null.
	 */
	public BillDetailViewHolder(BaseActionBarActivity activity, View view, BillDetailController controller, RefreshCallback refreshCallback) {
        super(activity, view, controller);
        
        if (activity == null || view == null)
            return;
        this.refreshCallback = refreshCallback;
        onAttach();
        onDetach();

    }

    /**业务流程表 Begin**/
    
    /**
     * 账单类型对应的显示值
     */
    private Map<String, Integer> accountLabels = new AccountLabelMap();
    /**
     * 账单类型和订单状态的组合对应的显示值
     */
    private Map<String, Integer> amountLabels = new AmountLabelMap();
    /**
     * 账单类型和订单状态的组合对应的字体颜色值
     */
    private Map<String, Integer> amountLabelColors = new AmountColorMap();
    /**
     * 账单类型和订单状态的组合对应的操作提醒文本
     */
    private Map<String, Integer> actionTexts = new ToastMessageMap();
    /**
     * 账单类型和订单状态的组合是否可以下拉刷新
     */
    private Map<String, Boolean> pullRefreshStates = new WaitingStatusMap();
    
    /**
     * 账单类型和订单号字段的组合对应的显示值
     */
    private Map<String, Integer> bizNoLabels = new TradeNoLabelMap();
    
    /**业务流程表 End**/

    /**
     * 初始化视图对象
     */
    @SuppressLint("NewApi")
	@Override
    public void onAttach() {
        // The base lookups must run first, because the next lines set the caption on
        // amountKeyDesc, which super finds.
        super.onAttach();
        
        /**实收金额显示**/
        amountKeyDesc.setText(R.string.text_real_trade_amount_pay);

        /**商品信息**/
        ticketTable = (MTableView) view.findViewById(R.id.ticket_info);
        // ticketTable and tradeNoView are found here, which the base class needs before setTickets
        // and hideTradeNo run. Both rows get 15sp text, with light gray for the left label and
        // gray for the second label.
        ticketTable.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ticketTable.getLeftTextView().setTextColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.colorLightGray));
        ticketTable.getmLeftTextView2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ticketTable.getmLeftTextView2().setTextColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.colorGray));
        
        /**增加商品名称**/
        tradeNoView = (MTableView) view.findViewById(R.id.commodity_info);
        tradeNoView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tradeNoView.getLeftTextView().setTextColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.colorLightGray));
        tradeNoView.getmLeftTextView2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tradeNoView.getmLeftTextView2().setTextColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.colorGray));

        toastLayout = (LinearLayout) view.findViewById(R.id.toast_layout);
        toastText = (TextView) view.findViewById(R.id.toast_text);
        refreshContainer = (LinearLayout) view.findViewById(R.id.refresh_container);
        refreshText = (TextView) view.findViewById(R.id.refresh_text);
        pullRefreshText = (TextView) view.findViewById(R.id.pull_refresh_text);
        // The pull hint stays hidden unless bindBillDetail finds the bill in the waiting map.
        pullRefreshText.setVisibility(View.GONE);
    }
    
    /**
     * 设置点击和下拉刷新的监听
     */
    @Override
    public void onDetach() {
        super.onDetach();
        
        loadLayout.setOnClickListener(new ActionClickListener(this));

        refreshContainer.setOnClickListener(new RefreshStatusClickListener(this));
        
        // pullRefreshView is only found outside compact mode, so this line relies on the full
        // layout.
        pullRefreshView.setRefreshListener(new PullRefreshListener(this));
    }

    /**
     * 给界面的视图对象设置值
     */
    @Override
    public void bindBillDetail(BillDetail detail) {
        // Switching to success first hides the loading layout and the error tip before any field
        // is filled.
        setState(STATE_SUCCESS);

        // The cast assumes a TradeBillDetail, and any other BillDetail subtype throws
        // ClassCastException.
        tradeBillDetail = (TradeBillDetail) detail;
        
        /**打印账单详情，用于开发调试**/
        LogCatLog.e(TAG, "displayDetail the tradeBillDetail:" + tradeBillDetail.toString())
        ;
        if (tradeBillDetail.getBillType() == BillType.PAY || tradeBillDetail.getBillType() == BillType.REFUND) {
            // Collect and refund bills show the counterparty as its name followed by the logon id
            // in full-width brackets, as name（logonId）.
            oppositeName.setText(tradeBillDetail.getOppositeName() + "（" + tradeBillDetail.getOppositeLogonId() + "）");
        } else {
            /** 非收款业务显示业务名称**/
            Integer accountLabelId = accountLabels.get(tradeBillDetail.getBillType().name());
            // Other types take their title from accountLabels and fall back to the counterparty
            // name. They also move that name into oppositeValue, which exists only outside compact
            // mode.
            oppositeName.setText(accountLabelId != null ? activity.getResources().getString(accountLabelId) : tradeBillDetail.getOppositeName());
            oppositeValue.setVisibility(View.VISIBLE);
            oppositeValue.setText(tradeBillDetail.getOppositeName());

            /**显示银行Logo+银行账号信息**/
            accountInfoLayout.setVisibility(View.VISIBLE);
            oppositeAccount.setText(tradeBillDetail.getBillDesc());
            /**设置银行logo**/
            Bitmap bitmap = null;
            // The logo path is built as "bank/BANK_" + instId + ".png". A blank instId or the text
            // "null" skips loading and leaves the logo unchanged.
            if (StringUtil.isNotBlank(tradeBillDetail.getInstId())
                    && !StringUtils.equals("null", tradeBillDetail.getInstId())) {
                bitmap = BillImageLoader.loadBitmap(activity, "bank/BANK_"
                        + tradeBillDetail.getInstId()
                        + ".png");

            }
            if(bitmap != null){
                /**缩放至屏幕宽度的5%**/
                Matrix matrix = new Matrix();
                // The scale makes the logo 5% of the screen width and keeps its aspect ratio; for
                // a 1080-pixel screen and a 200-pixel bitmap, 1080 × 0.05 / 200 = 0.27, which
                // gives a 54-pixel-wide logo.
                float scale = new DisplayWindowUtils(activity).getDM().widthPixels*0.05f/bitmap.getWidth();
                matrix.postScale(scale, scale);
                Bitmap img = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                oppositeLogo.setImageBitmap(img);
            }
        }

        // 显示交易金额
        amount.setText(tradeBillDetail.getRealAmount());
        amount.reSizeText();

        // 显示交易状态
        amountKeyDesc.setVisibility(View.VISIBLE);
        // The key is the type name joined to the status, for example BANK + DEAL giving
        // "BANKDEAL", and a miss falls back to the pay caption.
        Integer amountLabelId = amountLabels.get(tradeBillDetail.getBillType().name() + tradeBillDetail.getBizTradeStatus());
        amountKeyDesc.setText(amountLabelId != null ? amountLabelId : R.string.text_real_trade_amount_pay);
        Integer colorId = amountLabelColors.get(tradeBillDetail.getBillType().name() + tradeBillDetail.getBizTradeStatus());
        if (colorId != null)
            amountKeyDesc.setTextColor(activity.getResources().getColor(colorId));

        //	当是收款/退款类型时地提供总金额
        if (tradeBillDetail.getBillType() == BillType.PAY
                || tradeBillDetail.getBillType() == BillType.REFUND) {
            // Only collect and refund bills show the total amount row, and other types hide it.
            totalAmountName.setText(activity.getResources().getString(R.string.totalAmountInfo));
            totalAmountInfo.setText(tradeBillDetail.getTotalAmount());
            totalAmountName.setVisibility(View.VISIBLE);
            totalAmountInfo.setVisibility(View.VISIBLE);
        } else {
            totalAmountName.setVisibility(View.GONE);
            totalAmountInfo.setVisibility(View.GONE);
        }

        // The discount row appears only for a non-blank value other than the text "null".
        if (StringUtil.isNotBlank(tradeBillDetail.getPreferenceAmount()) && !StringUtil.equals(tradeBillDetail.getPreferenceAmount(), "null")) {
            extendLayout.setVisibility(View.VISIBLE);
            extendName.setVisibility(View.VISIBLE);
            extendInfo.setVisibility(View.VISIBLE);
            extendName.setText(activity.getResources().getString(R.string.ticketAmountInfo));
            extendInfo.setText(tradeBillDetail.getPreferenceAmount());
        } else {
            extendLayout.setVisibility(View.GONE);
        }

        // 设置操作提醒
        Integer actionTextId = actionTexts.get(tradeBillDetail.getBillType().name()
                + tradeBillDetail.getBizTradeStatus());
        // Only the BANK and DEPOSIT pairs in ToastMessageMap reach this branch, and every other
        // bill hides both the hint and the refresh container.
        if (actionTextId != null) {
            toastLayout.setVisibility(View.VISIBLE);
            // Among those pairs only BANKREFUND has the REFUND status, so this is the only hint
            // formatted with the number from getRealPayUserTel.
            if (StringUtil.equals("REFUND", tradeBillDetail.getBizTradeStatus())) {
                String tel = tradeBillDetail.getRealPayUserTel() == null ? "" : tradeBillDetail
                        .getRealPayUserTel();

                toastText.setClickable(true);
                SpannableString spannable = new SpannableString(activity.getResources().getString(
                        actionTextId, tel));
                // With no number, the last 10 characters of the unformatted string are cut and the
                // text is not clickable. The string must be at least 10 characters long, or
                // substring throws.
                if (StringUtil.isEmpty(tel)) {
                    String fullText = activity.getResources().getString(actionTextId);
                    // 没有电话号码时去掉文案末尾的10个字符
                    spannable = new SpannableString(fullText.substring(0, fullText.length() - 10));
                    toastText.setClickable(false);
                }
                // The span colours the last tel.length() characters, which covers the number when
                // the formatted text ends with it; for example, an 11-character number in a
                // 30-character text colours positions 19 to 30. With an empty number the span
                // covers nothing.
                spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bill_color_157efb)),
                    spannable.length() - tel.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toastText.setText(spannable);
                // The dial listener is built in every case, but it is only reached through the
                // confirmation handler, which is attached only while the text is clickable.
                DialogInterface.OnClickListener dialListener = new DialPhoneListener(this, tel);
                if (toastText.isClickable()) {
                    toastText.setOnClickListener(new PhoneConfirmClickListener(this, tel, dialListener));
                }
            } else {
                toastText.setText(activity.getResources().getString(actionTextId));
                toastText.setClickable(false);
            }
            // Only the INIT pairs, BANKINIT and DEPOSITINIT, reach here with a hint, and they also
            // show the refresh container with a fixed "click to view the result" label.
            if (StringUtils.equals("INIT", tradeBillDetail.getBizTradeStatus())) {
                refreshContainer.setVisibility(View.VISIBLE);
                refreshText.setText("点击查看结果");
            } else {
                refreshContainer.setVisibility(View.GONE);
            }
        } else {
            toastLayout.setVisibility(View.GONE);
            refreshContainer.setVisibility(View.GONE);
        }

        /**下拉刷新**/
        Boolean pullRefreshable = pullRefreshStates.get(tradeBillDetail.getBillType().name()
                + tradeBillDetail.getBizTradeStatus());
        // A null lookup is treated like false, so pulling stays off and the hint stays hidden.
        if(pullRefreshable != null && pullRefreshable ){
            pullRefreshText.setVisibility(View.VISIBLE);
            // The hint uses the transfer wording for BANK and the collect-money wording for every
            // other type.
            pullRefreshText.setText(activity.getResources().getString(
                    R.string.bill_detail_pull_refresh_text, BillType.BANK == tradeBillDetail.getBillType() ? "转账" : "收钱"));
            pullRefreshView.setEnablePull(true);
        }else{
            pullRefreshText.setVisibility(View.GONE);
            pullRefreshView.setEnablePull(false);
        }
        
        /**显示状态和退款**/
        showRefundInfo(tradeBillDetail);
        
        /**显示优惠列表信息**/
        setTickets(tradeBillDetail.getTickets());

        /**设置商品名称**/
        hideTradeNo(tradeBillDetail.getGoodTitle());

        /**操作收银员名称 **/
        String operatorType = ((LoginExtService) AlipayMerchantApplication.getInstance()
                                       .getMicroApplicationContext()
                .getExtServiceByInterface(LoginExtService.class.getName())).getCurrentOperator()
                .getOperatorType();
        // The cashier row is shown only when the current operator's type is "0" and the bill
        // carries a non-blank operator name.
        if (StringUtil.equals(operatorType, "0") && StringUtil.isNotBlank(tradeBillDetail.getOperatorName())) {
            setDetailRow(view, R.id.operator_name, "收银员", tradeBillDetail.getOperatorName());
        }
        /**备注、创建时间**/
        if (!StringUtil.isEmpty(tradeBillDetail.getMemo()))
            setDetailRow(view, R.id.memo, "备注", tradeBillDetail.getMemo());
        // Create time goes through setDetailRow, so a blank or "null" value leaves the row as laid
        // out.
        setDetailRow(view, R.id.create_time, "创建时间", tradeBillDetail.getGmtCreateDesc());

        /**到账时间**/
        if (tradeBillDetail.getBillType() != BillType.CASHAGENT) {
            // CASHAGENT bills get no arrival row. For a REFUND status the row is labelled 退票时间
            // instead of 到账时间.
            setDetailRow(view, R.id.reach_time, StringUtil.equals("REFUND", tradeBillDetail.getBizTradeStatus()) ? "退票时间"
                    : "到账时间", tradeBillDetail.getGmtPayDesc());
        }

        /**退款时才显示**/
        if (tradeBillDetail.isHasRefund()) {
            // For a refunded bill, the amount row needs a non-blank value other than "null", and
            // the refund time row is tried either way.
            if(StringUtil.isNotBlank(tradeBillDetail.getRefundAmount()) && !StringUtil.equals(tradeBillDetail.getRefundAmount(), "null")){
                refundLayout.setVisibility(View.VISIBLE);
                refundName.setVisibility(View.VISIBLE);
                refundValue.setVisibility(View.VISIBLE);
                refundName.setText(activity.getResources().getString(R.string.text_refund_amount));
                refundValue.setText(tradeBillDetail.getRefundAmount());
            } else {
                refundLayout.setVisibility(View.GONE);
                refundName.setVisibility(View.GONE);
                refundValue.setVisibility(View.GONE);
            }
            setDetailRow(view, R.id.refund_time, "退款时间", tradeBillDetail.getGmtRefundDateDesc());
        }

        /**流水号**/
        Integer bizNoLabelId = bizNoLabels.get(tradeBillDetail.getBillType().name());
        // Unknown types fall back to the plain trade-number label, and the serial number itself is
        // skipped when it is blank or "null".
        setDetailRow(view, R.id.biz_no, activity.getResources().getString(bizNoLabelId != null ? bizNoLabelId : R.string.bill_detail_trade_no_text), tradeBillDetail.getBizNo());

        setDetailRow(view, R.id.bank_biz_no, "银行订单号", tradeBillDetail.getBankBizNo());
        
        /**是否可以退款**/
		if (tradeBillDetail.isRefundable()
				&& !StringUtil.equals("REFUNDING",
						tradeBillDetail.getBizTradeStatus())) {
			// Refund is offered only when the bill is refundable and its status is not REFUNDING.
			// The flag is kept so setMenuItem can apply it when the menu item arrives after
			// binding, and a null menuItem here is simply skipped.
			refundable = true;
			if (menuItem != null) {
				menuItem.setEnabled(true);
				menuItem.setVisible(true);
				menuItem.setTitle(activity.getString(R.string.refund));
			}
		} else {
			refundable = false;
			if (menuItem != null) {
				menuItem.setEnabled(false);
				menuItem.setVisible(false);
			}

		}
    }

    /**
     * 显示状态和退款信息
     * @param tradeBillDetail
     */
    public void showRefundInfo(TradeBillDetail tradeBillDetail) {
        // The status row is always refreshed. The refund reason frame appears only for refunded
        // bills with a non-empty reason, and its row is searched inside that frame.
        showStatus(tradeBillDetail);
        if (tradeBillDetail.isHasRefund() && !StringUtil.isEmpty(tradeBillDetail.getRefundMemo())) {
            FrameLayout refundView = (FrameLayout) view.findViewById(R.id.refund_info);
            refundView.setVisibility(View.VISIBLE);

            setDetailRow(refundView, R.id.refund_memo, "退款原因", tradeBillDetail.getRefundMemo());
        }
    }

    /**
     * 收款详情状态同步
     * @param detail
     */
    private void showStatus(TradeBillDetail detail) {
        // Each call first removes the arrow and the status click, so a rebind from a pending
        // status does not leave the audit-progress handler attached.
        arrow.setVisibility(View.INVISIBLE);
        itemStatusView.setOnClickListener(null);

        if (StringUtil.equals("SUCCESS", detail.getBizTradeStatus())) {
            status.setText(detail.getStatusDesc());
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_ok);
        } else if (StringUtil.equals("FAILURE", detail.getBizTradeStatus())) {
            status.setText(detail.getStatusDesc());
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_x);
        } else if (StringUtil.equals("CLOSE", detail.getBizTradeStatus())) {
                status.setText(Html.fromHtml("<font color = gray>"+detail.getStatusDesc()+"</font>" ));
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_alert);
        }
        else if (StringUtil.equals("WAIT", detail.getBizTradeStatus())) {
            status.setText(detail.getStatusDesc());
            status.setTextColor(activity.getResources().getColor(com.alipay.m.commonui.R.color.colorOrange));
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_wait);
        } else if (StringUtil.equals("INIT", detail.getBizTradeStatus())
                || StringUtil.equals("DEAL", detail.getBizTradeStatus())) {
            status.setText(detail.getStatusDesc());
            statusLogo.setVisibility(View.VISIBLE);
                statusLogo.setBackgroundResource(R.drawable.icon_state_wait);
                /**代理点收银账单不可查看审核进度**/
                AuditProgressClickListener billStatusClickListener = new AuditProgressClickListener(this, detail);
            // The type check reads the tradeBillDetail field rather than the parameter; when
            // called from bindBillDetail, both are the same object. CASHAGENT bills keep the arrow
            // hidden and the row unclickable.
            if (tradeBillDetail.getBillType() != BillType.CASHAGENT) {
                arrow.setVisibility(View.VISIBLE);
                    itemStatusView.setOnClickListener(billStatusClickListener);
                }
        }

        else {
            // Any other status, such as REFUND, shows its description with no logo.
            status.setText(detail.getStatusDesc());
            statusLogo.setVisibility(View.GONE);
        }
    }

    /**
     * 退款处理
     *
     * @param menuItem
     */
    @Override
    public void setMenuItem(MenuItem menuItem){
    	// Before any bind, refundable is false, so the item starts hidden and disabled; the item
    	// must not be null.
    	this.menuItem = menuItem;
    	if(refundable){
    		//根据是否显示“退款”栏使能
    		this.menuItem.setEnabled(true);
    		this.menuItem.setVisible(true);
    		this.menuItem.setTitle(activity.getString(R.string.refund));
    	}
    	else{
    		//根据是否显示“退款”栏使能
    		this.menuItem.setVisible(false);
    		this.menuItem.setEnabled(false);
    	}
    }

    /**
     * 收款详情退款按钮处理
     * @param menuItem
     */
    @Override
    public void onMenuItemClick(MenuItem menuItem) {
		MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "0005billRefundFragment",
				"0005billDetailFragment", "cashier_detail_refund_btn",
				"收款详情页退款");

		// The bound bill travels as the "bill" extra, and the detail activity is finished while
		// RefundActivity starts. Without a prior bindBillDetail the extra is null.
		Intent intent = new Intent(activity, RefundActivity.class);
		intent.putExtra("bill", tradeBillDetail);
		activity.finish();
		activity.startActivity(intent);

    }
    
    @Override
    public MenuItem getMenuItem(){
    	return this.menuItem;
    }

}
