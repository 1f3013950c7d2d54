/*
 * Hosts a RefundFragment for one bill, passing the TradeBillDetail from the intent extra "bill" on
 * as the fragment argument "bill". Leaving by Up or Back goes through leaveToDetail, which reopens
 * that bill in DetailActivity as a REFUND and closes this screen.
 */
package com.alipay.m.bill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.alipay.m.bill.MetaInfo;
import com.alipay.m.bill.R;
import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.fragment.RefundFragment;
import com.alipay.m.common.component.BaseActionBarActivity;
import com.alipay.m.infrastructure.monitor.MonitorLogAgent;

/**
 *
 * 提供退款入口
 *
 */
public class RefundActivity extends BaseActionBarActivity {
    private static final String TAG = "RefundActivity";
    /**
     * Kept after onCreate so leaveToDetail can read its biz number.
     */
    private TradeBillDetail    bill;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        setupActionBar();

        RefundFragment refund = new RefundFragment();

        Bundle args = new Bundle();
        // Null if the extra is missing; the fragment then gets a null argument and leaveToDetail
        // skips DetailActivity.
        bill = (TradeBillDetail) getIntent().getSerializableExtra("bill");
        args.putSerializable("bill", bill);
        refund.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.bills, refund);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "0005billDetailFragment",
                        "0005billRefundFragment", "detail_back_link", "收款详情－退款页返回键");
                // Up and Back both log the same click and leave through leaveToDetail.
                leaveToDetail();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                MonitorLogAgent.writeClickLog(MetaInfo.getBillAppId(), "0005billDetailFragment",
                        "0005billRefundFragment", "detail_back_link", "收款详情－退款页返回键");
                leaveToDetail();
                break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void leaveToDetail(){
        // Without a bill there is nothing to reopen, so the screen just finishes.
        if (bill != null) {
            Intent i = new Intent(this, DetailActivity.class);
            i.putExtra("billNo", bill.getBizNo());
            // REFUND is not CASH, so DetailActivity shows the bill in a DetailFragment.
            i.putExtra("billType", BillType.REFUND.name());
            startActivity(i);
        }
        // Called in both cases; from onKeyDown the key still reaches the base class afterwards.
        finish();
    }
}
