/*
 * Hosts a WithdrawBillFragment: it sets the shared main layout, sets up the action bar, then adds
 * a new fragment into the bills container.
 */
package com.alipay.m.bill.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.fragment.WithdrawBillFragment;
import com.alipay.m.common.component.BaseActionBarActivity;

public class WithdrawBillActivity extends BaseActionBarActivity {
    private static final String TAG = "WithdrawBillActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        setupActionBar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        WithdrawBillFragment withdrawFragment = new WithdrawBillFragment();
        // The container R.id.bills comes from main_layout, which is why setContentView runs first.
        fragmentManager.beginTransaction().add(R.id.bills, withdrawFragment).commit();
    }
}
