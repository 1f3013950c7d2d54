/*
 * Hosts a SearchBillFragment: it sets the shared main layout, sets up the action bar, then adds a
 * new fragment into the bills container.
 */
package com.alipay.m.bill.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.fragment.SearchBillFragment;
import com.alipay.m.common.component.BaseActionBarActivity;

public class SearchBillActivity extends BaseActionBarActivity {
    private static final String TAG = "SearchBillActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        setupActionBar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        SearchBillFragment billFragment = new SearchBillFragment();
        // R.id.bills comes from main_layout, so setContentView has to run before this add.
        fragmentManager.beginTransaction().add(R.id.bills, billFragment).commit();
    }
}
