/*
 * Shows the withdrawal bill list, using the same controller as search results but fixed to
 * BillType.CASH with no buyer id. The activity is captured in onCreate. The controller is built in
 * onActivityCreated once rootView exists, and switchToCash starts the cash list.
 */
package com.alipay.m.bill.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.SimpleBillListController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.BaseActionBarFragment;
import com.alipay.mobile.common.logging.LogCatLog;

public class WithdrawBillFragment extends BaseActionBarFragment {

    private BaseActionBarActivity activity;

    private SimpleBillListController billPresenter;

    private View rootView;

    private static final String TAG = "WithdrawBillFragment";

    public WithdrawBillFragment() {
        super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        initActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.outbill_fragment, container, false);
		return rootView;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dispatcher is null and no buyer id is given; CASH fixes the bill type.
        billPresenter = new SimpleBillListController(activity, rootView, null, BillType.CASH);
        // The list starts through switchToCash rather than refreshView.
        billPresenter.switchToCash();
    }

	public void initActivity() {
        LogCatLog.d(TAG, "Bill list start init");
		activity = (BaseActionBarActivity) getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public String getFragmentTitle() {
		return null;
	}

}
