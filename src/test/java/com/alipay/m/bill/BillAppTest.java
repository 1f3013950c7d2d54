/*
 * Robolectric tests of how the bill app is entered. Each test logs an operator in through
 * BillHost.start with an operator type and starts the app with a bundle through the host context.
 * It then checks the activity intent taken from nextStarted or the URIs the host processed. The
 * cases cover routing to the list, sending operator type "0" to the portal, picking the detail by
 * trade number and keeping one fragment across recreation.
 */
package com.alipay.m.bill;

import static com.alipay.m.bill.BillStart.bundle;
import static com.alipay.m.bill.BillStart.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alipay.m.bill.ui.BillActivity;
import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.bill.ui.fragment.GroupedBillFragment;
import com.alipay.m.infrastructure.integration.MerchantAppID;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the framework loads MetaInfo and starts BillApp, which routes by operator and bundle. */
@RunWith(RobolectricTestRunner.class)
public class BillAppTest {

    @Test
    public void operatorOpensGroupedBillList() throws Exception {
        assertTrue(BillHost.start("op1", "2"));
        // kBackToLauncher goes in as the string "true" and is read back on the activity's intent
        // as a boolean extra.
        BillHost.context().startApp(MetaInfo.getBillAppId(), bundle("kBackToLauncher", "true"));

        Activity activity = BillStart.showStartedActivity();
        assertTrue(activity instanceof BillActivity);
        assertTrue(activity.getIntent().getBooleanExtra("kBackToLauncher", false));
        // Pins the hand-written R value; its top byte 0x68 rather than 0x7f must also match the
        // resource table, since getString on the next line resolves it.
        assertEquals(0x68070001, R.string.my_bill_list);
        assertEquals(activity.getString(R.string.my_bill_list), BillStart.title(activity));
        assertTrue(((BillActivity) activity).getSupportFragmentManager().findFragmentById(R.id.bills) instanceof GroupedBillFragment);
    }

    @Test
    public void mainAccountIsSentToPortalWithTabName() {
        BillHost.start("op1", "0");
        BillHost.context().startApp(MerchantAppID.BILL, bundle("kListDataSource", "BANK"));

        // No activity starts for operator type "0"; the only effect is a processed portal URI.
        assertTrue(nextStarted() == null);
        List<String> uris = BillHost.processedUris();
        assertEquals(1, uris.size());
        // Splitting on & and taking index 2 fixes targetView as the third query parameter.
        assertEquals("targetView=bill", uris.get(0).split("&")[2]);
        Uri uri = Uri.parse(uris.get(0));
        assertEquals(MerchantAppID.PORTAL, uri.getQueryParameter("appId"));
        assertEquals(MerchantAppID.BILL, uri.getQueryParameter("sourceId"));
        // The tab is named by display text, not by the BANK code.
        assertEquals("转账到卡记录", uri.getQueryParameter("tabFilter"));

        // a tab the operator's bill types lack (the withdrawal list) opens the portal's default tab
        BillHost.context().startApp(MerchantAppID.BILL, bundle("kListDataSource", "CASH"));
        // The second start adds exactly one more URI and still starts no activity.
        assertEquals(2, BillHost.processedUris().size());
        assertNull(Uri.parse(BillHost.processedUris().get(1)).getQueryParameter("tabFilter"));
    }

    /** A screen recreated by the system (a rotation) holds one fragment, the one it restored. */
    @Test
    public void recreatedScreensKeepOneFragment() throws Exception {
        BillHost.start("op1", "2");
        BillHost.context().startApp(MerchantAppID.BILL, bundle());
        // The intent startApp produced builds the activity, and recreate() runs it through a
        // destroy and restore.
        FragmentActivity list = Robolectric.buildActivity(BillActivity.class, nextStarted()).setup().recreate().get();
        BillHost.settle();
        assertEquals(1, fragmentsIn(list, R.id.bills));

        BillHost.context().startApp(MerchantAppID.BILL, bundle("kDestinationTradeNo", "P1001"));
        FragmentActivity detail = Robolectric.buildActivity(DetailActivity.class, nextStarted()).setup().recreate().get();
        BillHost.settle();
        assertEquals(1, fragmentsIn(detail, R.id.detail_fragment_container));
        BillStart.assertShows(BillStart.texts(detail), "交易号", "P1001");
    }

    /**
     * Counts the fragments attached to one container; a fragment added again on restore would make
     * the result 2.
     */
    private static int fragmentsIn(FragmentActivity activity, int containerId) {
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            count += fragment.getId() == containerId ? 1 : 0;
        }
        return count;
    }

    @Test
    public void tradeNumberOpensDetailOfItsType() {
        BillHost.start("op1", "0");
        BillHost.context().startApp(MerchantAppID.BILL, bundle("kDestinationTradeNo", "P1001"));
        Intent pay = nextStarted();
        assertEquals(DetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("P1001", pay.getStringExtra("billNo"));
        assertEquals("PAY", pay.getStringExtra("billType"));
        // The default of true means this passes only if the extra was actually put as false.
        assertFalse(pay.getBooleanExtra("kBackToLauncher", true));

        // Here kListDataSource supplies the detail's bill type, while the first start, lacking it,
        // still got PAY.
        BillHost.context().startApp(MerchantAppID.BILL, bundle("kDestinationTradeNo", "W6001", "kListDataSource", "CASH"));
        Intent cash = nextStarted();
        assertNotNull(cash);
        assertEquals("CASH", cash.getStringExtra("billType"));
        assertEquals("W6001", cash.getStringExtra("billNo"));
    }
}
