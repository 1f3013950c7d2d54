/*
 * Shows the search results for one bill type and buyer id, both read from the host activity's
 * intent extras "billType" and "buyerId". The activity is captured in onCreate. The list
 * controller is built in onActivityCreated, once rootView exists, and refreshView then loads the
 * list.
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

public class SearchBillFragment extends BaseActionBarFragment {

    private BaseActionBarActivity activity;

    private SimpleBillListController billPresenter;

    private View rootView;

    private static final String TAG = "BillFragment";

    public SearchBillFragment() {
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
		rootView = inflater.inflate(R.layout.bill_fragment, container, false);
		return rootView;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dispatcher argument is null here; the type comes back through getSerializableExtra
        // and must be a BillType, or the cast fails.
        billPresenter = new SimpleBillListController(activity, rootView, null,
            (BillType) activity.getIntent().getSerializableExtra("billType"),
            activity.getIntent().getStringExtra("buyerId"));
        // The list loads only after the controller has both the view and the search keys.
        billPresenter.refreshView();
    }

	public void initActivity() {
		LogCatLog.d(TAG, "Bill list start init");
		// The activity is stored in onCreate because onActivityCreated uses it and its intent.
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
