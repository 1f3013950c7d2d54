/*
 * Shows a withdrawal detail screen. onCreateView wraps the inflated layout in a
 * WithdrawBillDetailViewHolder stored in detailView. Every onResume calls reload after the base
 * class resumes, so the detail is fetched again whenever the screen returns.
 */
package com.alipay.m.bill.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.view.detail.WithdrawBillDetailViewHolder;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.UiDispatcher;

/**
 * Withdrawal detail. The inherited detailView is built on the inherited billLoader.
 */
@SuppressLint("ValidFragment")
public class WithdrawDetailFragment extends BaseDetailFragment {

    public WithdrawDetailFragment() {
        super();
    }

	public WithdrawDetailFragment(UiDispatcher uiDispatcher) {
		super(uiDispatcher);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.withdraw_detail_fragment,
                container, false);
        rootView.setTag(1);
		// The holder and the base class share billLoader, which is how reload reaches this view.
		this.detailView = new WithdrawBillDetailViewHolder(
                (BaseActionBarActivity) getActivity(), rootView, billLoader);
		return rootView;
	}

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only the first, so returning to the screen fetches the detail
        // again.
        reload();
    }

	@Override
	public String getFragmentTitle() {
        return getActivity().getString(R.string.bill_detail_title);
	}
}
