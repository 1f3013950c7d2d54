/*
 * Hosts a TicketDetailFragment and passes it the serializable "list" extra from the launching
 * intent, as an argument under the same key.
 */
package com.alipay.m.bill.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alipay.m.bill.R;
import com.alipay.m.bill.ui.fragment.TicketDetailFragment;
import com.alipay.m.common.component.BaseActionBarActivity;

public class TicketDetailActivity extends BaseActionBarActivity {

    private static final String TAG = "TicketInfoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        setupActionBar();


        FragmentManager fragmentManager = getSupportFragmentManager();
        TicketDetailFragment billFragment= new TicketDetailFragment();
        Bundle bundle = new Bundle();
        // If the intent has no "list" extra, null is stored and the fragment gets an empty value
        // under that key.
        bundle.putSerializable("list", getIntent().getSerializableExtra("list"));
        // Arguments are set before the transaction commits, so they are in place when the fragment
        // is attached.
        billFragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.bills, billFragment).commit();
    }
}
