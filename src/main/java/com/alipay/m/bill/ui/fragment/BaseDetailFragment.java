/*
 * Base screen for one bill's detail. It reads the bill number and type from the hosting activity's
 * intent, builds a controller over a BillDetailLoader, and registers itself as that loader's
 * observer. Subclasses must assign detailView before reload runs. reload puts the holder into its
 * loading state and asks the controller to load. Results then reach this observer through accepts
 * and onDataLoaded, which bind the bill or set an error state.
 */
package com.alipay.m.bill.ui.fragment;

import android.os.Bundle;

import com.alipay.m.bill.controller.BillDetailController;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.BillDetailLoader;
import com.alipay.m.bill.loader.DataObserver;
import com.alipay.m.bill.loader.req.BillTypeRequest;
import com.alipay.m.bill.loader.result.BillDetailResponse;
import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.bill.ui.view.detail.BillDetailHolder;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.BaseActionBarFragment;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.common.pattern.fragment.ActionBarFragmentController;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;
import com.alipay.m.infrastructure.mvc.repository.RepositoryResponse;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public abstract class BaseDetailFragment extends BaseActionBarFragment implements DataObserver {

    protected BillDetailHolder detailView;

    protected BillDetailController billLoader;

    protected ActionBarFragmentController actionBarController;

    private static final String TAG = "BaseDetailFragment";
    
    /**
     * Stays null when the no-argument constructor is used, and is then passed on as null to the
     * controller.
     */
    private UiDispatcher dispatcher;
    

    public BaseDetailFragment() {
    }
    
    public BaseDetailFragment(UiDispatcher dispatcher) {
    	this.dispatcher = dispatcher;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If either extra is blank, the activity is finished and billLoader is left null. The
        // observer is registered before the controller is built, so the loader already reports to
        // this fragment when the controller receives it.
        String billNo = getActivity().getIntent().getStringExtra("billNo");
        String type = getActivity().getIntent().getStringExtra("billType");
        if (!StringUtils.isBlank(billNo) && !StringUtils.isBlank(type)) {
        	BillDetailLoader loader = new BillDetailLoader();
        	loader.addObserver(this);
        	// valueOf needs the extra to equal a BillType constant name exactly, such as "PAY".
        	// Any other text throws IllegalArgumentException.
        	billLoader = new BillDetailController(getActivity(), loader, dispatcher, BillType.valueOf(type), billNo);
        } else {
        	getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null title leaves the action bar title unchanged. The host activity must be a
        // BaseActionBarActivity for the cast to succeed.
        if (getFragmentTitle() != null) {
            ((BaseActionBarActivity) getActivity()).getSupportActionBar().setTitle(getFragmentTitle());
        }
    }

    /**
     * Needs both detailView and billLoader to be set. The loading state is set first so the view
     * shows progress before any result arrives.
     */
    public void reload() {
    	detailView.setState(BillDetailHolder.STATE_LOADING);
        this.billLoader.loadBills();
    }    
    
	/**
	 * Claims a result only when at least one request is a BillTypeRequest. An empty request list
	 * gives false.
	 */
	@Override
	public boolean accepts(List<RepositoryRequest> requestList,
			List<RepositoryResponse> responseList) {
		boolean ret = false;
		for (RepositoryRequest r : requestList) {
			if (r instanceof BillTypeRequest) {
				ret = true;
				break;
			}
		}

		return ret;
	}

	@Override
	public void onDataLoaded(List<RepositoryRequest> requestList,
			List<RepositoryResponse> responseList) {
        // Only the first response is read, so the list must hold at least one. On success the
        // response is cast to BillDetailResponse and the bill is bound. An RPC exception with
        // result code 2 shows the network-error state, and every other failure shows the generic
        // failed state.
        if (responseList.get(0).isSuccess()) {
            BillDetailResponse response = (BillDetailResponse) (responseList.get(0));
            BillDetail bill = response.getBillDetail();
            detailView.bindBillDetail(bill);
		} else if (responseList.get(0).isRpcException() && responseList.get(0).getResultCode() == 2) {
            detailView.setState(BillDetailHolder.STATE_NETWORK_ERROR);
        } else {
            detailView.setState(BillDetailHolder.STATE_FAILED);
        }
	}
}
