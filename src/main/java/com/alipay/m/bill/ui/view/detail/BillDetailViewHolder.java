package com.alipay.m.bill.ui.view.detail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.common.MBillConstants;
import com.alipay.m.bill.controller.BillDetailController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.extservice.model.PersonalBillType;
import com.alipay.m.bill.extservice.model.TradePurpose;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.widget.CircleImageView;
import com.alipay.m.common.widget.DrawableKeys;
import com.alipay.m.infrastructure.utils.SocialLogger;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.ui.widget.MTableView;

/**
 * 账单详情holder
 */
public class BillDetailViewHolder extends BillDetailHolder{

    /**
     * Most maps below are keyed by the type name plus the status, with no separator. For example,
     * "BANK" + "INIT" gives "BANKINIT". TradeNoLabelMap and AccountLabelMap use the type name
     * alone. A pair that is not listed returns null, and bindBillDetail then falls back to a
     * default.
     */
    private final AmountColorMap    amountColorMap                = new AmountColorMap();
    private final AmountLabelMap     amountLabelMap               = new AmountLabelMap();
    private final ToastMessageMap    toastMessageMap              = new ToastMessageMap();
    private final AccountLabelMap    accountLabelMap              = new AccountLabelMap();
    private final TradeNoLabelMap    tradeNoLabelMap              = new TradeNoLabelMap();
    private final WaitingStatusMap   needWaitingStatus            = new WaitingStatusMap();

    /**
     * 简单模式下只显示基本信息。
     */
    private final boolean            isSimpleMode;


    private TextView                 commentTV;
    private TextView                 commentKeyTV;
    private MTableView               balanceView;
    private MTableView               feeRateView;
    private MTableView               settledBalanceView;

    private CircleImageView          userSignImage;
    private TextView                 dishName;
    private TextView                 dateTime;
    private TextView                 statusText;
    private MTableView               feeMountView;

    public BillDetailViewHolder(BaseActionBarActivity activity, View view, BillDetailController uiController){
        this(activity, view, uiController, false);
    }

    public BillDetailViewHolder(BaseActionBarActivity activity, View view, BillDetailController uiController,
                                boolean isSimpleMode){
        super(activity, view, uiController);
        // Simple mode only takes effect below API level 16. On newer devices a requested true is
        // dropped, so isSimpleMode() returns false.
        this.isSimpleMode = isSimpleMode && Build.VERSION.SDK_INT < 16;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (view != null) {
            // This runs after super.onAttach so the base widgets already exist. None of these
            // lookups are null-checked, so the layout must contain every id used here. The rows
            // start hidden, and bindBillDetail decides which ones to show.
            feeRateView = findById(view, R.id.detail_fee_rate);

            settledBalanceView = findById(view, R.id.detail_settled_balance);
            settledBalanceView.setVisibility(View.GONE);

            balanceView = findById(view, R.id.detail_to_be_batched_balance);
            balanceView.setVisibility(View.GONE);

            feeMountView = findById(view, R.id.detail_to_be_batched_fee);
            feeMountView.setVisibility(View.GONE);


            commentKeyTV = findById(view, R.id.dishKey);
            commentKeyTV.setCompoundDrawablesWithIntrinsicBounds(dp2Px(activity,20), dp2Px(activity,20), dp2Px(activity,20), dp2Px(activity,20));
            commentKeyTV.setVisibility(View.GONE);

            commentTV = findById(view, R.id.dishVal);
            commentTV.setVisibility(View.GONE);

            userSignImage = findById(view, R.id.user_signature);
            dishName = findById(view, R.id.dish_name_header);
            dateTime = findById(view, R.id.datetime);
            statusText = findById(view, R.id.status_text);
        }
    }

    @Override
    public void onDetach() {
        // The base onDetach uses reloadLayout, which onAttach only assigns when a view exists, so
        // it is skipped without one.
        if (view != null) {
            super.onDetach();
        }
    }

    /**
     * Fills every detail widget from the bill and returns quietly if the bill or view is null. It
     * must run after onAttach, because it uses the widgets looked up there without checks.
     */
    @Override
    public void bindBillDetail(BillDetail bill) {
        if (bill == null || view == null) {
            return;
        }
        // 是否待处理账单
        boolean waiting = Boolean.TRUE.equals(needWaitingStatus.get(bill.getType() + bill.getStatus()));

        // 账单状态,使用红色文字提示
        Integer toastString = toastMessageMap.get(bill.getType() + bill.getStatus());

        // This local variable shadows the field. Without a toast message it is an alias for
        // status, which then carries the description and the logo. With one, status shows the bold
        // description and this.subStatus shows the red message beneath it.
        TextView subStatus = status;
        if (toastString != null) {
            subStatus = this.subStatus;
            status.setTextAppearance(activity, R.style.BillView);
            status.setText(bill.getStatusDesp());
            status.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);

            this.subStatus.setTextAppearance(activity, R.style.BillView_Medium_Red);
            this.subStatus.setText(toastString);
            this.subStatus.setVisibility(View.VISIBLE);

            statusLogo.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.GONE);
            subStatus.setText(bill.getStatusDesp());
            subStatus.setTextAppearance(activity,
                waiting ? R.style.BillView_Medium_Orange : R.style.BillView_Medium);
            subStatus.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);

            statusLogo.setImageResource(waiting ? R.drawable.mbillex_ic_detail_waiting
                : R.drawable.mbillex_ic_detail_done);
            statusLogo.setVisibility(View.VISIBLE);
            // For BANK and DEPOSIT bills, a non-null memo replaces the description set just above,
            // so these checks must stay after it.
            if (StringUtil.equals(BillType.BANK.name(), bill.getType())
                && bill.getMemoInfo() != null) {
                subStatus.setText(bill.getMemoInfo());
            }
            if (StringUtil.equals(BillType.DEPOSIT.name(), bill.getType())
                && bill.getMemoInfo() != null) {
                subStatus.setText(bill.getMemoInfo());
            }
        }

        // The balance, fee and settled-balance rows are always shown or hidden together.
        if (bill.isBalanceVisible()) {
            balanceView.setLeftText2(sysService.getRealCurrencyDesc(bill.getCurrency()));
            balanceView.setRightText(bill.getBalance());
            balanceView.setVisibility(View.VISIBLE);
            feeMountView.setVisibility(View.VISIBLE);
            settledBalanceView.setLeftText2(sysService.getRealCurrencyDesc(bill.getCurrency()));
            settledBalanceView.setRightText(bill.getSettledBalance());
            settledBalanceView.setVisibility(View.VISIBLE);
        } else {
            balanceView.setVisibility(View.GONE);
            feeMountView.setVisibility(View.GONE);
            settledBalanceView.setVisibility(View.GONE);
        }

        // 收款信息展示

        // Opposite账户名称
        oppositeName.setText(bill.getOpAccountName());
        // A BANK bill with no memo shows a fixed deposit-account label instead of the opposite
        // account.
        if (StringUtil.equals(BillType.BANK.name(), bill.getType())
            && bill.getMemoInfo() == null) {
            oppositeAccount.setText(R.string.bill_detail_deposit_account);
        } else {
            oppositeAccount.setText(bill.getOpAccount());
        }

        // 订单类型
        commentKeyTV.setVisibility(View.VISIBLE);
        commentKeyTV.setCompoundDrawablesWithIntrinsicBounds(dp2Px(activity,20), dp2Px(activity,20), dp2Px(activity,20), dp2Px(activity,20));
        // 支付方式
        if (!isSimpleMode) {
            // The channel icon is only set outside simple mode. In simple mode the logo keeps
            // whatever it already showed.
            oppositeLogo.setImageResource(isPayTypeResource(bill.getTradeType(), bill.getChannelId()));
        }
        // commentKeyTV is already visible at this point. If there is no memo and the trade type is
        // neither transfer nor red envelope, its text is left as it was and commentTV stays
        // hidden.
        if (!TextUtils.isEmpty(bill.getMemo())){ // 有无备注
            commentKeyTV.setText(bill.getTradeTypeDesp());
            commentTV.setText(bill.getMemo());
            commentKeyTV.setVisibility(View.VISIBLE);
            commentTV.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(PersonalBillType.TRANSFER, bill.getTradeType())
                || TextUtils.equals(PersonalBillType.REDENVELOPEFEED,bill.getTradeType())) { // 转账转红包无备注
            commentKeyTV.setText(bill.getTradeTypeDesp());  //转账, 转账给XXX
            commentKeyTV.setVisibility(View.VISIBLE);
        }
        dishName.setVisibility(View.GONE);

        // 付款方式
        setDetailRow(accountInfoLayout, R.id.account_info_payway, activity.getString(R.string.po_payway),
                     bill.getChannelDesp());

        // 交易订单号
        if (StringUtil.isNotEmpty(bill.getTradeNo())) {
            // With a trade number, the order and serial rows and the trade-number table are all
            // shown. Without one, the serial number fills the order row under a combined label,
            // and the table is hidden.
            setDetailRow(accountInfoLayout, R.id.account_info_ordersn,
                         activity.getString(R.string.po_ordersn), bill.getTradeNo());

            // 交易流水号
            setDetailRow(accountInfoLayout, R.id.account_info_serialnumber,
                         activity.getString(R.string.po_serialnumber), bill.getSerialNo());

            tradeNoView.setVisibility(View.VISIBLE);
            tradeNoView.setLeftText2(tradeNoLabelMap.get(bill.getType()));
            tradeNoView.setRightText(bill.getTradeNo());
            tradeNoView.setTag(bill.getTradeNo());
        } else {
            setDetailRow(accountInfoLayout, R.id.account_info_ordersn,
                         activity.getString(R.string.po_serialnumberordersn), bill.getSerialNo());
            tradeNoView.setVisibility(View.GONE);
        }

        // 创建时间
        setDetailRow(accountInfoLayout, R.id.account_info_date,
                     activity.getString(R.string.po_create_date), bill.getDatetimeString());

        // 付款时间
        setDetailRow(accountInfoLayout, R.id.account_info_paydate,
                     activity.getString(R.string.po_paydate), bill.getPayDatetimeString());

        // 实付金额
        setDetailRow(accountInfoLayout, R.id.account_info_totalamount,
            activity.getString(R.string.po_paysum), bill.getUserPayment());

        // 交易金额
        setRowValue(R.id.total_amount_width, activity.getString(R.string.po_des_principal));

        totalAmountInfo.setText(bill.getAmount());

        // 交易金额
        setDetailRow(accountInfoLayout, R.id.account_info_funamt,
                     activity.getString(R.string.po_des_principal), bill.getAmount());

        // 支付费率
        if (StringUtil.isNotEmpty(bill.getFeeRate())) {
            feeRateView.setVisibility(View.VISIBLE);
            feeRateView.setRightText(bill.getFeeRate());
        } else {
            feeRateView.setVisibility(View.GONE);
        }

        // 原订单信息
        if (bill.getTradePurpose() == TradePurpose.REFUND) {
            refundLayout.setVisibility(View.VISIBLE);
        } else {
            refundLayout.setVisibility(View.GONE);
        }

        // 服务费项

        if (null != bill.getExtensiveFeeMap() && !bill.getExtensiveFeeMap().isEmpty()) {
            // More than seven fee entries switch the fee block to a vertical, top-aligned layout.
            Integer length = bill.getExtensiveFeeMap().size();
            if (length > 7) {
                extendLayout.setOrientation(LinearLayout.VERTICAL);
                extendName.setGravity(Gravity.TOP);
                extendInfo.setGravity(Gravity.TOP);
                extendName.setTextAppearance(activity, R.style.BillView);
            }
            
            // The waived tag comes first, followed by each fee value in the map's iteration order,
            // concatenated with no separator.
            StringBuilder feeTips = new StringBuilder();
            if(bill.isFeeWaived()) {
                feeTips.append(bill.getDisWaivedFeeTag());
            }
            for (String feeKey : bill.getExtensiveFeeMap().keySet()) {
                feeTips.append(bill.getExtensiveFeeMap().get(feeKey));
            }
            extendInfo.setText(feeTips.toString());
            extendLayout.setVisibility(View.VISIBLE);
        } else {
            extendLayout.setVisibility(View.GONE);
        }

        // 交易备注和凭证
        if (StringUtil.isBlank(bill.getMemo()) && StringUtil.isBlank(bill.getVoucher())) {
            // setDetailRow ignores blank values, so in this branch both calls leave the row
            // untouched.
            setDetailRow(accountInfoLayout, R.id.account_info_payway,
                         sysService.ofApp().getResources().getString(R.string.po_remarks), "");
            setDetailRow(accountInfoLayout, R.id.account_info_payway,
                         sysService.ofApp().getResources().getString(R.string.po_ticket_info), "");
        } else {
            setDetailRow(accountInfoLayout, R.id.account_info_payway,
                         sysService.ofApp().getResources().getString(R.string.po_remarks),
                         bill.getMemo());
            setDetailRow(accountInfoLayout, R.id.account_info_payway,
                         sysService.ofApp().getResources().getString(R.string.po_ticket_info),
                         bill.getVoucher());
        }

        // 账单金额大小和颜色设置
        Integer colorId = amountColorMap.get(bill.getType() + bill.getStatus());
        if (colorId == null) {
            colorId = bill.isIn() ? R.color.bill_status_in_success : R.color.bill_status_out_success;
        }
        // 银行卡账单的默认状态单独设置颜色
        if (StringUtil.equals(BillType.BANK.name(), bill.getType())
            && StringUtil.equals(BillType.DEFAULT_STATUS, bill.getStatus())) {
            colorId = R.color.bill_status_success;
        }
        // Transfer and red-envelope bills clear the plain text and draw an icon beside the amount
        // instead. They use the same colour as the plain amount.
        if (PersonalBillType.TRANSFER.equals(bill.tradeType)) {
            amount.setText("");
            userSignImage.setVisibility(View.GONE);
            DrawableKeys keys = new DrawableKeys.Builder()
                    .setDrawableResId(R.drawable.personal_mbillex_transer).setRightMarginDpValue(12)
                    .setDrawableHeightDpValue(45).setDrawableWidthDpValue(45)
                    .setTextColor(activity.getResources().getColor(colorId)).setTextSizeSPValue(18)
                    .setText(bill.getAmount()).build();
            amount.setDrawableLeftText(keys);
        }else if (PersonalBillType.REDENVELOPEFEED.equals(bill.tradeType)){
            amount.setText("");
            // A tap opens another app's activity by explicit class name. Any failure, for instance
            // that app being absent, is only logged, so the tap does nothing.
            amount.setOnClickListener( new View.OnClickListener(){
                @Override public void onClick( View view ){
                    try {
                        Intent intent = new Intent("Android.intent.action.VIEW");
                        intent.setClassName("com.eg.android.AlipayGphone",
                                            "com.eg.android.AlipayGphone.sendredpacket.wallet.SendRedActivity");
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        SocialLogger.debug(e);
                    }
                }
            } );
            userSignImage.setVisibility(View.GONE);
            DrawableKeys keys = new DrawableKeys.Builder()
                    .setDrawableResId(R.drawable.personal_mbillex_redpacket).setRightMarginDpValue(12)
                    .setDrawableHeightDpValue(45).setDrawableWidthDpValue(45)
                    .setTextColor(activity.getResources().getColor(colorId)).setTextSizeSPValue(18)
                    .setText(bill.getAmount()).build();
            amount.setDrawableLeftText(keys);
        }else{
            amount.setText(bill.getAmount());
        }
        // This is applied after the branches so the plain-text amount gets the colour too.
        amount.setTextColor(activity.getResources().getColor(colorId));

        // 账单类型对应账单金额内容
      final Integer textRes = amountLabelMap.get(bill.getType() + bill.getStatus());
        // For external-account currencies the label is emptied and made INVISIBLE rather than
        // GONE, so it still takes up its space.
        if (sysService.isExtAccount(bill.getCurrency())) {
            amountKeyDesc.setText(StringUtil.EMPTY);
            amountKeyDesc.setVisibility(View.INVISIBLE);
        } else {
            amountKeyDesc.setText(textRes != null ? textRes : R.string.text_real_trade_amount_pay);
            amountKeyDesc.setVisibility(View.VISIBLE);
            amountKeyDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(activity.getResources().getString(
                        textRes != null ? textRes : R.string.text_real_trade_amount_pay));
                }
            });
        }

    }

    public boolean isSimpleMode() {
        return isSimpleMode;
    }

    public MTableView getFeeRateView() {
        return feeRateView;
    }

    @Override
    public void setMenuItem(MenuItem item) {
        menuItem = item;
    }

    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public void onMenuItemClick(MenuItem item) {

    }


    /**
     * 判断支付方式的资源图标，未匹配到渠道时返回ic_trade_others
     */
    private int isPayTypeResource(String payWay, String channelId) {
        if (!TextUtils.isEmpty(payWay)) {
            for (int i = 0; i < MBillConstants.BILL_RENDERER_PAYFROM_CHANNEL_IDS.length; i++) {
                if (MBillConstants.BILL_RENDERER_PAYFROM_CHANNEL_IDS[i].equals(channelId)) {
                    return MBillConstants.BILL_RENDERER_PAYFROM_CHANNEL_IDS_RESOURCE[i];
                }
            }
        }
        return R.drawable.mbillex_ic_po_trade_others;
    }

}
