/*
 * Robolectric tests of the withdrawal list that the bill service's displayWithdrawBill starts, its
 * paging and the withdrawal detail. setUp writes 23 withdrawals to a data file named by the
 * "bill.data" property and opens the bill list, which serves as the top activity.
 * displayWithdrawBill checks the started intent and returns the list on screen. Failed loads are
 * forced by pointing the property at a missing file and retried after pointing it back.
 */
package com.alipay.m.bill;

import static com.alipay.m.bill.BillStart.assertShows;
import static com.alipay.m.bill.BillStart.find;
import static com.alipay.m.bill.BillStart.footer;
import static com.alipay.m.bill.BillStart.peekStarted;
import static com.alipay.m.bill.BillStart.restAtEnd;
import static com.alipay.m.bill.BillStart.rows;
import static com.alipay.m.bill.BillStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.m.common.widget.FlowTipView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 10: BillExtService.displayWithdrawBill, the withdrawal list and the withdrawal detail. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawBillTest {
    /**
     * The file the last writeData produced, used to switch the property between it and a missing
     * path.
     */
    private File data;

    @Before
    public void setUp() throws Exception {
        // 23 withdrawals, one a day: two pages of the 20 rows the list asks for
        StringBuilder withdrawals = new StringBuilder();
        for (int i = 1; i <= 23; i++) {
            // Odd records use the first bank with a success status and even ones the second bank
            // still processing. Card is 6200 plus i, amount is 100 times i, age is i days: W02 has
            // card 6202 and 200.00 and is processing.
            boolean icbc = i % 2 == 1;
            // The comma goes before every record but the first, so the JSON array stays valid.
            withdrawals.append(i == 1 ? "" : ",").append(String.format("{\"instructionId\":\"W%02d\",\"instId\":\"%s\","
                + "\"instName\":\"%s\",\"cardNo\":\"%d\",\"instAccountName\":\"测试商户\",\"amount\":\"%d.00\","
                + "\"chargeFee\":\"1.50\",\"arriveInfo\":\"预计2小时内到账\",\"statusCode\":\"%s\",\"statusDesc\":\"%s\","
                + "\"createDate\":{\"daysAgo\":%d}}", i, icbc ? "ICBC" : "CMB", icbc ? "中国工商银行" : "招商银行",
                6200 + i, 100 * i, icbc ? "SUCCESS" : "SUBMIT_SETTLED", icbc ? "提现成功" : "处理中", i));
        }
        writeData(withdrawals.toString());
        BillHost.start("op1", "2");
        // another module shows the withdrawals from whatever activity is on top: the bill list here
        BillStart.open();
    }

    @After
    public void tearDown() {
        System.clearProperty("bill.data");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void displayWithdrawBillListsPagesAndOpensTheWithdrawalDetail() throws Exception {
        ListView list = displayWithdrawBill();
        Activity activity = (Activity) list.getContext();
        assertShows(texts(activity), "中国工商银行 - 尾号6201", "100.00", "提现成功", "招商银行 - 尾号6202", "200.00", "处理中");
        BillStart.screenshot(activity, "withdraw_list");
        // The first page holds 20 rows; resting at the end loads the other 3, with W23, the
        // oldest, last at index 22.
        assertEquals(20, rows(list).size());

        restAtEnd(list);
        assertEquals(23, rows(list).size());
        assertEquals("W23", rows(list).get(22));
        assertTrue(texts(footer(list)).contains("仅显示近30天的记录，更多记录请到商户后台查看"));

        // Row 1 is W02, and the detail intent marks it as billType CASH.
        BillStart.clickRow(list, 1);
        Intent intent = peekStarted();
        assertEquals("W02", intent.getStringExtra("billNo"));
        assertEquals("CASH", intent.getStringExtra("billType"));
        Activity detail = BillStart.showStartedActivity();
        View root = detail.getWindow().getDecorView();
        assertShows(texts(root), "处理中", "招商银行", "提现金额", "200.00", "测试商户", "6202", "预计2小时内到账", "W02");
        ImageView logo = (ImageView) root.findViewById(R.id.bank_image);
        assertEquals(View.VISIBLE, logo.getVisibility());
        // The detail shows a bank logo as a bitmap for the record's bank.
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);
        BillStart.screenshot(detail, "withdraw_detail");
    }

    @Test
    public void noWithdrawalsShowTheEmptyTextWithItsImage() throws Exception {
        // An empty string writes an empty withdrawals array.
        writeData("");
        View root = ((Activity) displayWithdrawBill().getContext()).getWindow().getDecorView();
        // Unlike the search's empty case, here the empty image is visible.
        assertTrue(texts(root).contains("近30天无转出记录"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.flowEmptyImg).getVisibility());
    }

    @Test
    public void failedLoadsOfTheNextPageAndTheDetailOfferARetryThatLoadsThem() throws Exception {
        ListView list = displayWithdrawBill();
        // The file is broken only after the first page has loaded, so just the next page fails and
        // the 20 rows stay.
        System.setProperty("bill.data", data.getPath() + ".missing");
        restAtEnd(list);
        assertEquals("网络无法连接", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(footer(list)).contains("记录加载失败，请重试"));
        assertEquals(20, rows(list).size());

        System.setProperty("bill.data", data.getPath());
        footer(list).performClick();
        BillHost.settle();
        // the retry goes on with the next page, keeping the first
        assertEquals(23, rows(list).size());

        // Broken again before opening the detail, so the detail's own load fails and shows the tip
        // with a retry button.
        System.setProperty("bill.data", data.getPath() + ".missing");
        BillStart.clickRow(list, 0);
        View root = BillStart.showStartedActivity().getWindow().getDecorView();
        FlowTipView tip = find(root, FlowTipView.class);
        assertEquals(View.VISIBLE, tip.getVisibility());
        System.setProperty("bill.data", data.getPath());
        find(tip, Button.class).performClick();
        BillHost.settle();
        // Row 0 is W01: 100.00 and card 6201.
        assertShows(texts(root), "中国工商银行", "100.00", "6201");
    }

    /** What another module does to show the withdrawals; returns the list on screen. */
    private ListView displayWithdrawBill() throws Exception {
        // This is the call another module makes; peekStarted lets the intent's action be checked
        // before the activity is shown.
        BillHost.billService().displayWithdrawBill();
        Intent intent = peekStarted();
        assertEquals("com.alipay.m.bill.withdraw", intent.getAction());
        Activity activity = BillStart.showStartedActivity();
        assertEquals("com.alipay.m.bill.ui.WithdrawBillActivity", activity.getClass().getName());
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        assertNotNull(list);
        return list;
    }

    private void writeData(String withdrawals) throws Exception {
        // The data has no trades, only one bill type and the given withdrawals.
        String json = "{\"billTypes\":[{\"type\":\"PAY\",\"name\":\"收钱记录\"}],\"trades\":[],"
            + "\"withdrawals\":[" + withdrawals + "]}";
        data = BillHost.useData(json);
    }
}
