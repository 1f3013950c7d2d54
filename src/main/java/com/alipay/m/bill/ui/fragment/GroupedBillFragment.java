/*
 * Shows bills filtered by a selectable bill type, with a search box in the action bar. During
 * onCreate the fragment registers two local broadcast receivers. One sets needsReload on login and
 * the other sets needsRefresh on payment events, and onResume acts on those flags through
 * refreshIfNeeded. The category filter is created lazily and filled from BillExtService in
 * getFilterData: its names hold bill type names and its values hold display names, paired by
 * position. The selected name drives the controller, the search hint and the type of each search,
 * and filter changes and searches go through list state singletons rather than the controller.
 */
package com.alipay.m.bill.ui.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.R;
import com.alipay.m.bill.controller.GroupedBillListController;
import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.options.PayBillOptions;
import com.alipay.m.bill.ui.view.state.list.FilterBillListState;
import com.alipay.m.bill.ui.view.state.list.FreshBillListState;
import com.alipay.m.bill.ui.view.state.list.SwitchToSearchState;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.BaseFilterFragment;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

/**
 * The lint check is suppressed because of the constructor that takes a dispatcher; an instance
 * rebuilt through the no-argument constructor has a null uiDispatcher.
 */
@SuppressLint("ValidFragment")
public class GroupedBillFragment extends BaseFilterFragment implements SearchView.OnQueryTextListener {
	private BaseActionBarActivity	activity;

	GroupedBillListController		controller;
	private View					rootView;

	private PayBillOptions			billCategoryFilter;

	/**
	 * Elapsed realtime of the previous search submit, starting at 0, so the first submit always
	 * passes the 500 ms check.
	 */
	private long					lastQueryTime;

	private SearchView				searchView;
	private MenuItem				searchItem;

	private static final String		TAG	= "GroupedBillFragment";

	private UiDispatcher			uiDispatcher;

	/**
	 * Starts true, so the first onResume triggers a refresh; BillChangeReceiver sets it again and
	 * refreshIfNeeded clears it.
	 */
	boolean							needsRefresh	= true;

	/**
	 * Set by LoginReceiver; it is checked before needsRefresh, so a pending reload wins.
	 */
	boolean							needsReload		= false;

	/** Registered in init and unregistered in onDestroy. */
	private LoginReceiver			loginReceiver;
	private BillChangeReceiver		billChangeReceiver;

    public GroupedBillFragment() {
        super();
    }

    public GroupedBillFragment(UiDispatcher uiDispatcher) {
        super();
        this.uiDispatcher = uiDispatcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search item and view stay
        // null.
        setHasOptionsMenu(true);
        // Receivers are registered here, while the fragment is attached, so getActivity is
        // available for LocalBroadcastManager.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_bill_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller needs rootView, so it can only be built after onCreateView; it starts on
        // the type name at the filter's selected index.
        controller = new GroupedBillListController(activity, rootView,
        									uiDispatcher, getCategoryFilter().getNames()[getCategoryFilter().getSelectedIndex()]);
        LogCatLog.d(TAG, "Channels:" + AppInfo.getInstance().getmChannels());
        LogCatLog.d(TAG, "productId:" + AppInfo.getInstance().getProductID());

    }

	public void init() {
		LogCatLog.d(TAG, "Bill list start init");
		activity = (BaseActionBarActivity) getActivity();
        registerLoginReceiver();
        registerBillChangeReceiver();
	}

    @Override
    public void onResume() {
        LogCatLog.d(TAG, "onResume()");
        // The pending reload or refresh is triggered before the base class resumes.
        refreshIfNeeded();
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LogCatLog.d(TAG, "onCreateOptionsMenu()");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.bill_menu, menu);

		searchItem = menu.findItem(R.id.action_search);

		// The action view can be null, so the listener and default hint are set only when it
		// exists.
		searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		if (searchView != null) {
			searchView.setQueryHint(getActivity().getResources()
					.getString(R.string.bill_searchview_input_hint_default));
			searchView.setOnQueryTextListener(this);
		}

        // Replaces the default hint with the one for the current type, or hides the item for bank
        // bills.
        updateSearchHint(getCategoryFilter().getNames()[getCategoryFilter().getSelectedIndex()]);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogCatLog.d(TAG, "onOptionsItemSelected()");
        // Only the search item writes a click log; every item still goes to the base handling.
        if (R.id.action_search == item.getItemId()) {
            MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "",
                "0005billGroupedBillFragment",
                "bill_record_screen_search", "账本页面搜索");
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Both receivers were registered with the same manager in init, so both are removed here.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(billChangeReceiver);
		super.onDestroy();
	}

	/* Below registers two listeners for refresh, login and payment related. */

	private void registerLoginReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("LOGIN_MESSAGE_ACTION_KEY");
		loginReceiver = new LoginReceiver(this);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, filter);
	}

	private void registerBillChangeReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("PAYMENT_EVENT");
		billChangeReceiver = new BillChangeReceiver(this);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(billChangeReceiver, filter);
	}

    public void refreshIfNeeded() {
    	// With both flags set, only the reload runs and needsRefresh stays true, so the next
    	// resume also refreshes.
    	if (needsReload) {
    		// A reload always filters by the first bill type name.
    		controller.filterBillList(getCategoryFilter().getNames()[0]);
        	needsReload = false;
    	} else if (needsRefresh) {
        	LogCatLog.d(TAG, "展开列表页面，刷新列表.");
            FreshBillListState.getInstance().changeState();
            needsRefresh = false;
        }
    }

	@Override
	public String getFragmentTitle() {
		return null;
	}

	@Override
	public boolean onQueryTextChange(String input) {
		LogCatLog.d(TAG, "onQueryTextChange" + input);
		// Returning false leaves text changes to the SearchView's default handling.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String input) {
		// Debounce: with submits at 10000 ms and 10300 ms, the difference is 300, so the second
		// returns true without searching; the stored time still moves to 10300.
		long tempLastTime = this.lastQueryTime;
		this.lastQueryTime = SystemClock.elapsedRealtime();
		LogCatLog.d(TAG,
				"onQueryTextSubmit, buyerId = " + input + " lastTime = "
						+ tempLastTime + " thisTime = " + this.lastQueryTime);
		if ((this.lastQueryTime - tempLastTime) < 500) {
			return true;
		}
		// A blank query only shows a toast, and the state does not change.
		if (StringUtil.isNotBlank(input)) {
			// BillType.valueOf needs the selected name to match a BillType constant exactly.
			SwitchToSearchState.getInstance().changeState(input,
                BillType.valueOf(getCategoryFilter().getNames()[getCategoryFilter().getSelectedIndex()]));
		} else {
			activity.toast("请输入搜索条件", Toast.LENGTH_SHORT);
		}
		return true;
	}

	/**
	 * Whichever method runs first creates the filter with the default index, so callers never see
	 * null.
	 */
	private PayBillOptions getCategoryFilter() {
		if (null == billCategoryFilter) {
			billCategoryFilter = new PayBillOptions(PayBillOptions.DEFAULT_INDEX);
		}
		return billCategoryFilter;
	}

	@Override
	public List<String> getFilterData() {
		BillExtService billExtService = (BillExtService) AlipayMerchantApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(BillExtService.class.getName());
		// Display names become values and type names become names, so index i pairs a shown label
		// with its type.
		getCategoryFilter().setValues(
				billExtService.getLoaclBillNames().toArray(new String[0]));
		getCategoryFilter().setNames(
				billExtService.getLoaclBillTypes().toArray(new String[0]));
		return billExtService.getLoaclBillNames();
	}

	@Override
	public String getFilterTitle() {
		BillExtService billExtService = (BillExtService) AlipayMerchantApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(BillExtService.class.getName());
		// The title is the first display name, which matches the type names[0] that a reload uses.
		return billExtService.getLoaclBillNames().get(0);
	}

	@Override
	public void setFilterItem(int i) {
        // The index is stored first, then the hint is updated and the list is filtered with the
        // same type name.
        try {
            getCategoryFilter().setSelectedIndex(i);
            String billType = getCategoryFilter().getNames()[i];
            updateSearchHint(billType);
            FilterBillListState.getInstance().changeState(billType);
        } catch (IndexOutOfBoundsException e) {
            LogCatLog
                    .w(TAG, "type长度为" + getCategoryFilter().getNames().length + "，index为" + i);
        } catch (NullPointerException e) {
            LogCatLog.w(TAG, "billCategoryFilter = " + getCategoryFilter());
        }

	}

	/**
	 * Bank bills hide search; deposit and cash-agent bills get their own hints; every other type
	 * gets the default hint.
	 */
	private void updateSearchHint(String billType) {
		try {
            if (StringUtils.equals(billType, BillType.BANK.name())) {
                searchItem.setVisible(false);
            } else if (StringUtils.equals(billType, BillType.DEPOSIT.name())) {
                searchItem.setVisible(true);
                searchView.setQueryHint(getActivity()
                    .getResources().getString(
                        R.string.bill_searchview_input_hint_deposit));
            } else if (StringUtils.equals(billType, BillType.CASHAGENT.name())) {
                searchItem.setVisible(true);
                searchView.setQueryHint(getActivity()
                    .getResources().getString(
                        R.string.bill_searchview_input_hint_cashagent));
            } else {
		searchItem.setVisible(true);
		searchView.setQueryHint(getActivity()
				.getResources().getString(
						R.string.bill_searchview_input_hint_default));
            }
        } catch (NullPointerException e) {
            LogCatLog.w(TAG, "search view is null ");
        }
	}
}
