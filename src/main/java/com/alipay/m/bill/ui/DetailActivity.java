/*
 * Shows one bill's detail in R.id.detail_fragment_container: a WithdrawDetailFragment when the
 * billType extra is CASH, otherwise a DetailFragment, both given a UiDispatcher bound to that
 * container. The fragment is saved and restored through the FragmentManager under the key
 * "fragment" so detailFragment keeps pointing at the attached instance. Up and Back write a click
 * log unless the container holds a WithdrawDetailFragment, and with kBackToLauncher set they also
 * open the portal bench before the base class handles the event.
 */
package com.alipay.m.bill.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.ui.fragment.BaseDetailFragment;
import com.alipay.m.bill.ui.fragment.DetailFragment;
import com.alipay.m.bill.ui.fragment.WithdrawDetailFragment;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.common.component.BaseActionBarFragment;
import com.alipay.m.common.component.UiDispatcher;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;
import com.alipay.m.infrastructure.service.MSchemeService;
import com.alipay.m.infrastructure.utils.StringUtil;
import com.alipay.mobile.common.logging.LogCatLog;

public class DetailActivity extends BaseActionBarActivity {

    private static final String TAG = "DetailActivity";
    private BaseDetailFragment detailFragment;
    private UiDispatcher    uiDispatcher;
    private boolean backToLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onepane_detail_activity);
        setupActionBar();

        String billType = getIntent().getStringExtra("billType");
        uiDispatcher = new UiDispatcher(this, R.id.detail_fragment_container);
        // A null type or any type other than CASH, REFUND from RefundActivity included, falls to
        // DetailFragment.
        if (StringUtil.equals(billType, BillType.CASH.name())) {
            detailFragment = new WithdrawDetailFragment(uiDispatcher);
        } else {
            detailFragment = new DetailFragment(uiDispatcher);
        }

        backToLauncher = getIntent().getBooleanExtra("kBackToLauncher", false);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A recreated activity gets its fragment back from the saved state (onRestoreInstanceState).
        if (savedInstanceState == null) {
            ft.add(R.id.detail_fragment_container, detailFragment);
        }
        ft.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = this.getSupportFragmentManager();
        if (null != fm && null != detailFragment){
            fm.putFragment(outState, "fragment", detailFragment);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(null != savedInstanceState){
            FragmentManager fm = this.getSupportFragmentManager();
            if(null != fm){
                detailFragment = (BaseDetailFragment) fm.getFragment(savedInstanceState, "fragment");
                LogCatLog.d(TAG, "onRestoreInstanceState,contentFragment =  "+ detailFragment);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                 // instanceof is false for a null lookup, so the log is also written when the
                 // container is empty; a withdraw detail is the one case that skips it.
                 if(!((BaseActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment_container) instanceof WithdrawDetailFragment)){
                    MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "0005billGroupedBillFragment",
                            "0005billDetailActivity", "cashier_detail_callback_link", "收款详情页返回键");
                }
                if (backToLauncher) {
                    openPortalBench();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                // Same check and log as the Up button, so Back and Up are counted alike.
                if(!((BaseActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment_container) instanceof WithdrawDetailFragment)){
                    MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "0005billGroupedBillFragment",
                            "0005billDetailActivity", "cashier_detail_callback_link", "收款详情页返回键");
                }
                if (backToLauncher) {
                    openPortalBench();
                }
                break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    private void openPortalBench(){
        // Builds the same portal bench URL as BillActivity and hands it to MSchemeService to open.
        String url = "alipaym://platformapi/startapp?appId=" + MerchantAppID.PORTAL + "&sourceId="+ MerchantAppID.BILL + "&targetView=bench";
        MSchemeService schemeService=(MSchemeService) AlipayMerchantApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MSchemeService.class.getName());
        schemeService.process(Uri.parse(url));
    }

}
