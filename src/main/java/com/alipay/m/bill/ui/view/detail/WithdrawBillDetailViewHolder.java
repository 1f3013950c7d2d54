/*
 * Renders a withdrawal bill on top of the shared bill detail holder: it labels the amount as a
 * withdrawal amount, shows a bank logo loaded from app assets by institution id, sets a status
 * icon from the status code, and fills the bank account and withdrawal info rows. bindBillDetail
 * casts the detail to WithdrawBillDetail, so it must only receive that type. The menu hooks do
 * nothing and no menu item is offered.
 */
package com.alipay.m.bill.ui.view.detail;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.BillDetailController;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.repository.model.WithdrawBillDetail;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.infrastructure.utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * @description: 提现账单详情UI的实现
 */
public class WithdrawBillDetailViewHolder extends BillDetailHolder {

    private static final String TAG = "WithdrawBillDetailViewHolder";

    public static final String PNG_SUFFIX = ".png";
    public static final String BANK_PREFIX = "bank/BANK_";

    private ImageView bankImage;   		// 银行logo


    public WithdrawBillDetailViewHolder(BaseActionBarActivity activity, View view, BillDetailController controller) {
        super(activity, view, controller);
        // Running onAttach here finds bankImage and sets the amount label before bindBillDetail
        // needs them.
        onAttach();
        onDetach();
    }

    /**
     * 初始化视图对象
     */
    @Override
    public void onAttach() {
        super.onAttach();
        amountKeyDesc.setText(R.string.text_withdraw_amount);
        bankImage = (ImageView) view.findViewById(R.id.bank_image);
    }

    @Override
    public void bindBillDetail(BillDetail detail) {
        setState(STATE_SUCCESS);
        oppositeName.setText(detail.getOppositeName());
        //显示图片
        String instId = ((WithdrawBillDetail) detail).getInstId();
        Bitmap bitmap = loadBankLogo(instId);
        // The logo is shown only when an asset was found and decoded; otherwise the image keeps
        // its current visibility.
        if(bitmap != null){
            bankImage.setVisibility(View.VISIBLE);
            bankImage.setImageBitmap(bitmap);
        }
        //显示提现金额
        amountKeyDesc.setText(R.string.text_withdraw_amount);
        showStatus((WithdrawBillDetail) detail);

        amount.setText(detail.getAmount());
        amount.reSizeText();
        // 显示交易状态
        amountKeyDesc.setVisibility(View.VISIBLE);

        //显示银行账户和提现信息
        setRowValue(R.id.name_bank_acount, activity.getResources().getString(R.string.text_name_bank_acount));
        setRowValue(R.id.cooperate_name, ((WithdrawBillDetail) detail).getInstAccountName());
        setRowValue(R.id.inst_name, detail.getOppositeName());
        setRowValue(R.id.bank_account, ((WithdrawBillDetail) detail).getCardNo());
        setRowValue(R.id.name_withdraw_info, activity.getResources().getString(R.string.text_name_withdraw_info));

        // The arrival time and creation time rows are always set, while the serial number row is
        // set only when the business number is not blank.
        setDetailRow(view, R.id.success_date, "到账时间", ((WithdrawBillDetail) detail).getSuccessDateDesc());

        if (StringUtil.isNotBlank(((WithdrawBillDetail) detail).getBizNo())){
            setDetailRow(view, R.id.bank_bill_no, "流水号", ((WithdrawBillDetail) detail).getBizNo());
        }

        setDetailRow(view, R.id.create_time, "创建时间", ((WithdrawBillDetail) detail).getGmtCreateDesc());
    }

    public void showStatus(WithdrawBillDetail detail) {
        // Each known code picks an icon: SUCCESS ok, SUBMIT_SETTLED wait, FAILURE x, CANCELED
        // alert; any other code leaves the icon unchanged, while the status text is set in every
        // case.
        if (StringUtil.equals("SUCCESS", detail.getStatus())) {
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_ok);
        }else if (StringUtil.equals("SUBMIT_SETTLED", detail.getStatus())){
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_wait);
        }else if (StringUtil.equals("FAILURE", detail.getStatus())) {
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_x);
        } else if (StringUtil.equals("CANCELED", detail.getStatus())) {
            statusLogo.setVisibility(View.VISIBLE);
            statusLogo.setBackgroundResource(R.drawable.icon_state_alert);
        }
        status.setText(detail.getStatusDesc());
    }

    private Bitmap loadBankLogo(String instId){
        AssetManager am = activity.getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = am.open(BANK_PREFIX + instId + PNG_SUFFIX);
            // A missing asset throws IOException, which is caught, and undecodable data makes
            // decodeStream return null, so the caller gets null in both cases.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }catch (IOException ex){

        }
        return bitmap;
    }

	@Override
	public void setMenuItem(MenuItem menuItem) {

	}

	@Override
	public void onMenuItemClick(MenuItem menuItem) {
	}

	@Override
	public MenuItem getMenuItem() {
		// Returns null, so no menu item is offered for withdrawal bills.
		return null;
	}

}
