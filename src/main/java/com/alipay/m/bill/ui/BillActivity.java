/*
 * Shows the bill list by hosting a GroupedBillFragment in the R.id.bills container of main_layout.
 * When started with the boolean extra kBackToLauncher set, the Up button and the Back key first
 * open the portal app's bench view through a scheme URL and then still pass the event to the base
 * class.
 */
package com.alipay.m.bill.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.fragment.GroupedBillFragment;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.m.infrastructure.service.MSchemeService;

/**
 *
 * 账单列表
 *
 */
public class BillActivity extends BaseActionBarActivity {
    private static final String TAG = "BillActivity";

    private boolean backToLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        setupActionBar();

        // Built on every create, but added only when there is no saved state; on recreation this
        // instance is dropped.
        GroupedBillFragment grouped = new GroupedBillFragment();
        backToLauncher = getIntent().getBooleanExtra("kBackToLauncher", false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The grouped bill list is placed in the R.id.bills container of main_layout, unless a
        // recreated activity got it back from the saved state.
        if (savedInstanceState == null) {
            ft.add(R.id.bills, grouped);
        }
        ft.commit();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Called for every fragment attached to this activity, restored ones included, so the
        // title is applied again each time.
        super.onAttachFragment(fragment);

        // 设置TitleBar的左顶部title
        getSupportActionBar().setTitle(getResources().getString(R.string.my_bill_list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (backToLauncher) {
                    openPortalBench();
                }
                break;
            }
        }
        // Home is not consumed here: after the optional portal jump the item still reaches the
        // base class.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                if (backToLauncher) {
                    openPortalBench();
                }
                break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    private void openPortalBench(){
        // The query names the portal as the target app, this bill app as the source, and the bench
        // as the view to open; MSchemeService then resolves it.
        String url = "alipaym://platformapi/startapp?appId=" + MerchantAppID.PORTAL + "&sourceId="+ MerchantAppID.BILL + "&targetView=bench";
        MSchemeService schemeService=(MSchemeService) AlipayMerchantApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MSchemeService.class.getName());
        schemeService.process(Uri.parse(url));
    }
}
