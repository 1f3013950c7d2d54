/*
 * Concrete detail screen for trade-type bills. It inflates the layout and wraps it in a
 * BillDetailViewHolder, which is tied to the controller and uses this fragment as its refresh
 * callback. It reloads on every resume. It also adds a refund menu item, hands that item to the
 * holder, and picks the action-bar title from the bill type in the intent.
 */
package com.alipay.m.bill.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.view.detail.BillDetailViewHolder;
import com.alipay.m.bill.ui.view.detail.RefreshCallback;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.UiDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * The lint suppression is needed because of the constructor that takes a dispatcher. Android
 * recreates fragments through the no-argument constructor, and that path leaves the dispatcher
 * null.
 */
@SuppressLint("ValidFragment")
public class DetailFragment extends BaseDetailFragment implements RefreshCallback {

    private MenuItem refundMenuItem;

    @SuppressWarnings("serial")
	private Map<String, Integer> titleResIds = new HashMap<String, Integer>() {
    	{
    		put(BillType.PAY.name(), R.string.bill_detail_title_collector_pay);
    		put(BillType.REFUND.name(), R.string.bill_detail_title_collector_pay);
    		put(BillType.BANK.name(), R.string.bill_detail_title_collector_bank);
    		put(BillType.DEPOSIT.name(), R.string.bill_detail_title_collector_deposit);
    		put(BillType.CASHAGENT.name(), R.string.bill_detail_title_collector_cashagent);
    	}
    };

    public DetailFragment() {
    	super();
    }
    
    public DetailFragment(UiDispatcher dispatcher) {
    	super(dispatcher);	
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        TradeBillDetail mBillDetail = (TradeBillDetail) (getActivity().getIntent().getSerializableExtra("bill"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bill_detail_fragment, container, false);
        // billLoader was built in onCreate, which runs before this method.
        detailView = new BillDetailViewHolder((BaseActionBarActivity) getActivity(), rootView, billLoader, this);
        // The menu and the view can be created in either order. Each side therefore checks for the
        // other and hands over the refund item once both exist.
        if (refundMenuItem != null) {
            detailView.setMenuItem(refundMenuItem);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base onResume has set the title, so every return to the screen fetches
        // the bill again.
        this.reload();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.bill_detail_menu, menu);
        refundMenuItem = menu.findItem(R.id.action_refund);
        if (detailView != null) {
            detailView.setMenuItem(refundMenuItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.action_refund == id) {
            // The holder handles the refund action. The superclass still receives the event and
            // decides the return value.
            detailView.onMenuItemClick(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFragmentTitle() {
    	// Looks up the title with the raw billType extra, so the extra must match one of the map
    	// keys exactly.
    	String type = getActivity().getIntent().getStringExtra("billType");
        return getActivity().getString(titleResIds.get(type));
    }

	@Override
	public void refresh() {
		this.reload();
	}
    
}
