/*
 * Drives a refund form for one trade bill. onAttach looks up and styles the views, onDetach
 * registers the button, text and focus listeners, and showDetail fills the form from a
 * TradeBillDetail. The package's helper classes hold this holder and read its package-private
 * fields, so showDetail must set tradeBillDetail before any of them run. submitRefund checks the
 * typed amount against the bill, then passes amount, memo and password to the RefundController
 * with a RefundResultHandler that reports the outcome.
 */
package com.alipay.m.bill.ui.view.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.RefundController;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.view.BaseBillView;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.widget.AutoResizeTextView;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.m.ui.widget.MInputBox;

import java.math.BigDecimal;

/**
 * Gets the activity and root view used throughout from BaseBillView.
 */
public class BillRefundViewHolder extends BaseBillView {

    private static final String     TAG                 = "BillRefundViewHolder";
    protected TextView              refundNameView;
    protected TextView              refundValueView;
    protected TextView              extendNameView;
    protected TextView              extendInfoView;
    protected TextView              totalAmountLabel;
    protected AutoResizeTextView    amountValue;
    protected TextView              amountLabel;
    protected TextView              totalAmountValue;
    protected LinearLayout          refundLayout;
    protected LinearLayout          extendLayout;
    private TextView                oppositeName;
    private TextView                oppositeLoginId;
    private TextView                refundPaypassLabel;
    /**
     * Package-private so the listeners, filler and watcher can read and fill it; its text is what
     * submitRefund parses.
     */
    MInputBox                       refundAmountInput;
    private MInputBox               refundMemoInput;
    private LinearLayout            billDetailLayout;
    private LinearLayout            userInfoLayout;
    private LinearLayout            lineBelowDetail;
    /**
     * RefundInputWatcher enables it only while amount and password are both non-blank;
     * submitRefund disables it before sending.
     */
    Button                          confirmButton;
    /**
     * Null until showDetail runs; submitRefund, the refund dialog listeners and RefundAmountFiller
     * all dereference it.
     */
    TradeBillDetail                 tradeBillDetail;
    MInputBox                       payPasswordInput;
    /**
     * Sends the refund and, for the result dialogs, opens the cashier or the bill detail.
     */
    RefundController                refundService;

    public BillRefundViewHolder(BaseActionBarActivity activity, View view,
                                RefundController refundService) {
        super(activity, view);
        this.refundService = refundService;
    }

    /**
     * Only finds views and sets their look; no listeners are attached here. Each looked-up id is
     * used without a null check, so the layout must contain them all.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onAttach() {
        // 对方
        oppositeName = (TextView) view.findViewById(R.id.opposite_name);
        oppositeLoginId = (TextView) view.findViewById(R.id.opposite_login_id);
        // 金额
        refundAmountInput = (MInputBox) view.findViewById(R.id.refund_amount_input);
        // The amount field takes focus first; the keyboard request below uses that field's window
        // token.
        refundAmountInput.getEtContent().requestFocus();
        refundAmountInput.getEtContent().setTextSize(TypedValue.COMPLEX_UNIT_PX,
            activity.getResources().getDimension(com.alipay.m.commonui.R.dimen.text_size_default_14));

        InputMethodManager inputMethodManager = (InputMethodManager) activity
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInputFromInputMethod(refundAmountInput.getEtContent()
            .getWindowToken(), InputMethodManager.SHOW_FORCED); // 弹出软键盘

        // 备注
        refundMemoInput = (MInputBox) view.findViewById(R.id.refund_memo);
        refundMemoInput.getEtContent().setTextSize(TypedValue.COMPLEX_UNIT_PX,
            activity.getResources().getDimension(com.alipay.m.commonui.R.dimen.text_size_default_14));
        // 支付密码
        payPasswordInput = (MInputBox) view.findViewById(R.id.pay_passwd_input);
        payPasswordInput.getEtContent().setTextSize(TypedValue.COMPLEX_UNIT_PX,
            activity.getResources().getDimension(com.alipay.m.commonui.R.dimen.text_size_default_14));
        refundPaypassLabel = (TextView) view.findViewById(R.id.refund_paypass_txt);
        LoginExtService loginExtService = (LoginExtService) AlipayMerchantApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LoginExtService.class.getName());
        // An operator type equal to the string "2" picks the operator variants of both label and
        // hint; any other value, null included, picks the default ones.
        String refundPaypassLabelTxt = "2".equals(loginExtService.getCurrentOperator()
            .getOperatorType()) ? activity
            .getString(R.string.text_name_refund_paypass_operator) : activity
            .getString(R.string.text_name_refund_paypass);
        refundPaypassLabel.setText(refundPaypassLabelTxt);
        String refundPaypassHint = "2".equals(loginExtService.getCurrentOperator()
            .getOperatorType()) ? activity
            .getString(R.string.refund_paypass_operator_hint) : activity
            .getString(R.string.refund_paypass_hint);
        payPasswordInput.setHint(refundPaypassHint);
        // 确认按钮
        confirmButton = (Button) view.findViewById(R.id.confirm);

        // 账单细节

        billDetailLayout = (LinearLayout) view.findViewById(R.id.bill_detail);
        billDetailLayout.setBackgroundResource(com.alipay.m.commonui.R.color.colorWhite);

        view.findViewById(R.id.dotted_line).setVisibility(View.GONE);
        view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
        lineBelowDetail = (LinearLayout) view.findViewById(R.id.line_below_detail);
        // 用户信息
        userInfoLayout = (LinearLayout) view.findViewById(R.id.user_info);
        userInfoLayout.setVisibility(View.GONE);
        amountLabel = (TextView) view.findViewById(R.id.amount_key_desc);
        amountLabel.setText(activity.getResources().getString(R.string.text_real_trade_amount_pay));
        amountValue = (AutoResizeTextView) view.findViewById(R.id.amount);
        totalAmountLabel = (TextView) view.findViewById(R.id.total_amount_name);
        totalAmountValue = (TextView) view.findViewById(R.id.total_amount_info);
        refundLayout = (LinearLayout) view.findViewById(R.id.detail_refund_layout);
        refundNameView = (TextView) view.findViewById(R.id.refund_name);
        refundValueView = (TextView) view.findViewById(R.id.refund_value);
        extendLayout = (LinearLayout) view.findViewById(R.id.detail_extend_layout);
        extendNameView = (TextView) view.findViewById(R.id.extend_name);
        extendInfoView = (TextView) view.findViewById(R.id.extend_info);
    }

    /**
     * Registers every input listener. One RefundInputWatcher instance serves both the amount and
     * password fields, so an edit to either re-checks both.
     */
    @Override
    public void onDetach() {
        confirmButton.setOnClickListener(new RefundButtonClickListener(this));

        final RefundInputWatcher watcher=new RefundInputWatcher(this);

        refundAmountInput.addTextChangedListener(watcher);
        refundAmountInput.setOnFocusChangeListener(new AmountFocusListener(this));

        payPasswordInput.addTextChangedListener(watcher);
        payPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    /**
     * Stores the bill, fills the counterparty line and shows the amount breakdown only when a
     * preference amount is present; it ends by logging and focusing the amount field, which is
     * filled 100 ms later.
     */
    public void showDetail(TradeBillDetail bill) {

        oppositeName.setText(bill.getOppositeName());
        oppositeLoginId.setText("  (" + bill.getOppositeLogonId() + ")");
        tradeBillDetail = bill;
        // A preference amount that is blank or the literal text "null" counts as absent; e.g.
        // "null" hides billDetailLayout and lineBelowDetail.
        if (StringUtil.isNotBlank(bill.getPreferenceAmount())
            && !StringUtil.equals(bill.getPreferenceAmount(), "null")) {

            billDetailLayout.setVisibility(View.VISIBLE);
            lineBelowDetail.setVisibility(View.VISIBLE);
            amountValue.setText(tradeBillDetail.getRealAmount());
            amountValue.reSizeText();
            amountLabel.setVisibility(View.VISIBLE);
            totalAmountLabel.setText(activity.getResources().getString(R.string.totalAmountInfo));
            totalAmountValue.setText(bill.getTotalAmount());
            extendLayout.setVisibility(View.VISIBLE);
            extendNameView.setVisibility(View.VISIBLE);
            extendInfoView.setVisibility(View.VISIBLE);
            extendNameView.setText(activity.getResources().getString(R.string.ticketAmountInfo));
            extendInfoView.setText(bill.getPreferenceAmount());
            // Refund row visibility is set only when the bill has a refund; otherwise it keeps the
            // layout's own state.
            if (bill.isHasRefund() == true) {
                if (StringUtil.isNotBlank(bill.getRefundAmount())
                    && !StringUtil.equals(bill.getRefundAmount(), "null")) {
                    refundLayout.setVisibility(View.VISIBLE);
                    refundNameView.setVisibility(View.VISIBLE);
                    refundValueView.setVisibility(View.VISIBLE);
                    refundNameView.setText(activity.getResources().getString(R.string.text_refund_amount));
                    refundValueView.setText(bill.getRefundAmount());
                } else {
                    refundLayout.setVisibility(View.GONE);
                    refundNameView.setVisibility(View.GONE);
                    refundValueView.setVisibility(View.GONE);
                }
            }
        } else {
            billDetailLayout.setVisibility(View.GONE);
            lineBelowDetail.setVisibility(View.GONE);
        }

        MonitorLogAgent.writeClickLog(
            MetaInfo.getBillAppId(),
            "",
            "0005billRefundFragment",
            "detail_refund_quota",
            "收款详情退款页退款金额");
        // A null text makes RefundAmountFiller fill in the full refundable amount.
        focusEditText(refundAmountInput.getEtContent(), null);

    }

    /**
     * Makes the field enabled, focusable and focused at once, then posts a RefundAmountFiller 100
     * ms later on a Handler bound to the calling thread's Looper, so the caller needs a Looper, as
     * the UI thread has. The filler writes into refundAmountInput whatever field is passed.
     */
    final void focusEditText(EditText amountInput, final String text) {
        //确保amountInput的焦点正常
        amountInput.setEnabled(true);
        amountInput.setFocusable(true);
        amountInput.setFocusableInTouchMode(true);
        amountInput.requestFocus();

        new Handler().postDelayed(new RefundAmountFiller(this, amountInput, text), 100);

    }

    /**
     * Any failed check returns with an alert or toast and leaves the button as it was; only when
     * every check passes is the button disabled and the request sent.
     */
    final void submitRefund() {
        final String amount = refundAmountInput.getText();
        final String memo = refundMemoInput.getText();
        final String payPass = payPasswordInput.getText();

        try {
            // Both bill amounts are parsed here too, so a non-numeric bill value lands in the same
            // catch as bad user input.
            BigDecimal refundAmount = new BigDecimal(amount);
            BigDecimal refundableAmount = new BigDecimal(tradeBillDetail.getRefundableAmount());
            BigDecimal realAmount = new BigDecimal(tradeBillDetail.getRealAmount());
            // compareTo returns -1, 0 or 1, so == 1 means strictly greater; with refundable
            // 100.00, 100.01 is rejected and exactly 100.00 passes.
            if (refundAmount.compareTo(refundableAmount) == 1) {
                activity.alert(null, "退款金额不能大于" + tradeBillDetail.getRefundableAmount() + "元", "确定",
                    null, null, null);
                return;
            }
            // compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected.
            if (refundAmount.compareTo(new BigDecimal(0)) == 0) {
                activity.alert(null, "退款金额不能为0", "确定", null, null, null);
                return;
            }
            // Catches amounts strictly between real and refundable. With real 80 and refundable
            // 100, 90 opens the dialog whose buttons refill 80 or 100, while 80 or 100 go straight
            // through.
            if (refundAmount.compareTo(realAmount) == 1
                    && refundAmount.compareTo(refundableAmount) == -1) {
                activity.alert(null, "优惠金额必须全退\n或者全不退", "仅退实收部分", new PartialRefundListener(
                    this), "全退", new FullRefundListener(this));
                return;
            }
        } catch (final NumberFormatException e) {
            // Also reached for an empty field, since new BigDecimal("") throws
            // NumberFormatException.
            activity.toast("金额输入错误，请重新输入", Toast.LENGTH_SHORT);
            refundAmountInput.setText("");
            return;
        }
        // Of the result callbacks only onFailure turns it back on; an edit to amount or password
        // also re-enables it through the watcher.
        confirmButton.setEnabled(false);
        final RefundResultHandler handler = new RefundResultHandler(this);

        // Sends the raw amount text, not the parsed value; a new handler per call ties the result
        // dialogs to this holder.
        refundService.refund(amount, memo, payPass, handler);
    }
}
