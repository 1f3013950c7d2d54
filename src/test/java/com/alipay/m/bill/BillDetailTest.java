/*
 * Robolectric tests of the bill detail screens, the ticket list, audit progress and back handling.
 * Each is driven through BillStart.startBill with an operator type, a trade number, a list type
 * and a kBackToLauncher value. Trades come from a JSON data source that useData replaces. The
 * bill.data system property can point it elsewhere, and restoreData clears that property after
 * every test. Assertions read the visible texts, view visibility, the options menu, started
 * intents, toasts, processed URIs and MonitorLogAgent log lines.
 */
package com.alipay.m.bill;

import static com.alipay.m.bill.BillHost.processedUris;
import static com.alipay.m.bill.BillStart.assertShows;
import static com.alipay.m.bill.BillStart.back;
import static com.alipay.m.bill.BillStart.startBill;
import static com.alipay.m.bill.BillStart.texts;
import static com.alipay.m.bill.BillStart.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.alipay.m.bill.extservice.model.BillType;
import com.alipay.m.bill.loader.req.BillTypeRequest;
import com.alipay.m.bill.loader.req.WithdrawBillListRequest;
import com.alipay.m.bill.repository.IncomeBillListRepository;
import com.alipay.m.bill.repository.TradeDetailRepository;
import com.alipay.m.bill.repository.WithdrawBillListRepository;
import com.alipay.m.bill.repository.WithdrawDetailRepository;
import com.alipay.m.bill.ui.BillActivity;
import com.alipay.m.bill.ui.BillAuditProgressActivity;
import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.bill.ui.TicketDetailActivity;
import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.m.infrastructure.mvc.repository.RepositoryRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 7, 8 and 14: the trade detail, its tickets, the audit progress and back to launcher. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {
    /**
     * The portal URI expected once for every exit to the launcher; it differs from the list
     * hand-off only in targetView.
     */
    private static final String BENCH = "alipaym://platformapi/startapp?appId=" + MerchantAppID.PORTAL
            + "&sourceId=" + MerchantAppID.BILL + "&targetView=bench";

    @After
    public void restoreData() {
        // A test that sets bill.data and then fails before clearing it would otherwise leave every
        // later test loading that file.
        System.clearProperty("bill.data");
    }

    /** Points the bill server at these trades; returns the data file's JSON. */
    private static String useData(String trades) throws Exception {
        // Only PAY and BANK types and no withdrawals. The JSON is returned so that a test can edit
        // one trade by string replacement and apply it again.
        String json = "{\"billTypes\":[{\"type\":\"PAY\",\"name\":\"收钱记录\"},{\"type\":\"BANK\",\"name\":\"转账到卡记录\"}],"
                + "\"trades\":[" + trades + "],\"withdrawals\":[]}";
        BillHost.useData(json);
        return json;
    }

    /**
     * Equal arguments give identical text, which is what lets pendingBillsReload find and replace
     * a trade inside the data string.
     */
    private static String bankTrade(String tradeNo, String status, String desc) {
        return "{\"type\":\"BANK\",\"tradeNo\":\"" + tradeNo + "\",\"bizTradeStatus\":\"" + status + "\",\"statusDesc\":\"" + desc
                + "\",\"buyerName\":\"张三\",\"billDesc\":\"中国工商银行 尾号1234\",\"totalAmount\":\"500.00\",\"realAmount\":\"500.00\","
                + "\"createDate\":{\"minutesAgo\":20}}";
    }

    /** Job 6: a collection seen by the main account (operator type 0). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tradeDetailShowsTheBill() throws Exception {
        // Operator type "0", no list type and no kBackToLauncher value.
        Activity detail = startBill("0", "P1001", null, null);

        assertTrue(detail instanceof DetailActivity);
        assertEquals("收款详情", title(detail));
        // The amounts are consistent: 100.00 ordered minus 10.00 off leaves 90.00 received.
        assertShows(texts(detail), "交易成功", "张三（zhangsan@example.com）", "实收金额", "90.00", "订单金额", "100.00",
                "优惠金额", "10.00", "收银员", "店铺收银小王", "备注", "两杯拿铁", "创建时间", "到账时间", "交易号", "P1001");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.status_logo).getVisibility());
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.action_refund).isVisible());
        // NATIVE graphics mode makes the screenshot render real pixels.
        BillStart.screenshot(detail, "detail");
    }

    /** Job 6: what each type and status adds: account, refund rows, the refund menu, the phone hint. */
    @Test
    public void detailFollowsTypeAndStatus() throws Exception {
        Activity refunded = startBill("2", "P1004", null, null);
        assertShows(texts(refunded), "退款金额", "5.00", "退款时间");
        assertFalse(texts(refunded).contains("收银员"));

        MenuItem refund = shadowOf(startBill("2", "P1002", null, null)).getOptionsMenu().findItem(R.id.action_refund);
        assertTrue(refund.isVisible());
        assertEquals("退款", refund.getTitle());

        Activity bank = startBill("2", "B3005", "BANK", null);
        assertEquals("转账到卡详情", title(bank));
        List<String> texts = texts(bank);
        assertShows(texts, "已退票", "转账到银行卡", "赵六", "中国工商银行 尾号4321", "退票时间", "流水号", "B3005", "银行订单号", "BK3005");
        String hint = bank.<android.widget.TextView>findViewById(R.id.toast_text).getText().toString();
        assertTrue(hint, hint.endsWith("付款人电话：13800138000"));
        // The payer phone hint opens a confirmation, and confirming starts ACTION_DIAL with a tel:
        // URI, which opens the dialer rather than placing the call.
        bank.findViewById(R.id.toast_text).performClick();
        assertShows(BillStart.dialogTexts(), "是否拨打13800138000", "拨打", "取消");
        BillStart.press(AlertDialog.BUTTON_POSITIVE);
        Intent dial = BillStart.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
    }

    /** Job 6: pending bills refresh by pull (DEAL) or by "点击查看结果" (INIT); refundable but REFUNDING has no menu. */
    @Test
    public void pendingBillsReload() throws Exception {
        String data = useData(bankTrade("B9001", "DEAL", "银行处理中") + "," + bankTrade("B9002", "INIT", "审核中") + ","
                + "{\"type\":\"PAY\",\"tradeNo\":\"P9003\",\"bizTradeStatus\":\"REFUNDING\",\"statusDesc\":\"退款中\",\"buyerName\":\"李四\","
                + "\"buyerLogonId\":\"lisi@example.com\",\"totalAmount\":\"9.00\",\"realAmount\":\"9.00\",\"refundable\":true,"
                + "\"refundableAmount\":\"9.00\",\"createDate\":{\"minutesAgo\":5}}");

        Activity dealing = startBill("2", "B9001", "BANK", null);
        assertShows(texts(dealing), "下拉刷新可查看最新转账结果", "银行处理中");
        // Assigning the edited string back to data means the later replace of B9002 works on data
        // in which B9001 is already successful.
        BillHost.useData(data = data.replace(bankTrade("B9001", "DEAL", "银行处理中"), bankTrade("B9001", "SUCCESS", "转账成功")));
        // Only the pull gesture reloads here; the new text must come from the swapped data.
        BillStart.touch(dealing.findViewById(R.id.pull_refresh_view), 100, 100, 500, 10);
        assertShows(texts(dealing), "转账成功");
        assertFalse(texts(dealing).contains("下拉刷新可查看最新转账结果"));

        Activity init = startBill("2", "B9002", "BANK", null);
        assertShows(texts(init), "审核中", "点击查看结果");
        BillHost.useData(data.replace(bankTrade("B9002", "INIT", "审核中"), bankTrade("B9002", "SUCCESS", "转账成功")));
        // settle runs between the click and the check, unlike after the pull gesture above.
        init.findViewById(R.id.refresh_container).performClick();
        BillHost.settle();
        assertShows(texts(init), "转账成功");

        // The trade is refundable with an amount, yet its REFUNDING status still hides the menu
        // item.
        assertFalse(shadowOf(startBill("2", "P9003", null, null)).getOptionsMenu().findItem(R.id.action_refund).isVisible());
    }

    /** Job 6: an unknown trade number is answered with status 0: the failed state and its toast. */
    @Test
    public void failedAnswerShowsFailedState() throws Exception {
        Activity detail = startBill("2", "X9999", null, null);

        assertEquals("账单详情加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.asset_flowtipview).getVisibility());
        // main_container becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.main_container).getVisibility());
    }

    /** Job 6: an RPC network error (code 2) shows the flow tip without a toast, leaves no uncaught error; its retry reloads. */
    @Test
    public void networkErrorShowsFlowTipWhoseRetryReloads() throws Exception {
        // Restoring in finally puts back the previous uncaught-exception handler even when
        // startBill throws.
        List<Throwable> uncaught = BillHost.catchUncaught();
        System.setProperty("bill.data", "missing.json");
        Activity detail;
        try {
            detail = startBill("2", "P1001", null, null);
        } finally {
            BillHost.restoreUncaught();
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());

        View flowTip = detail.findViewById(R.id.asset_flowtipview);
        assertEquals(View.VISIBLE, flowTip.getVisibility());
        assertShows(texts(flowTip), "网络连接失败，请检查网络后重试");
        // Unlike the failed answer above, no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Clearing the property before the retry makes it load the default data, which holds
        // P1001.
        System.clearProperty("bill.data");
        ArrayList<View> retry = new ArrayList<View>();
        flowTip.findViewsWithText(retry, "重试", View.FIND_VIEWS_WITH_TEXT);
        // When several views carry 重试, the last one found is clicked.
        retry.get(retry.size() - 1).performClick();
        BillHost.settle();
        assertEquals(View.GONE, flowTip.getVisibility());
        assertShows(texts(detail), "交易成功", "90.00");
    }

    /** Job 7: several tickets show the first with "more" and open the list; one ticket has no arrow. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ticketsOpenTheTicketList() throws Exception {
        Activity detail = startBill("2", "P1001", null, null);
        View table = detail.findViewById(R.id.ticket_info);
        assertShows(texts(table), "新客立减券等多项优惠");
        table.performClick();

        Activity tickets = BillStart.showStartedActivity();
        assertTrue(tickets instanceof TicketDetailActivity);
        assertEquals("优惠详情", title(tickets));
        // Each of the three tickets fills one row of the list adapter.
        assertEquals(3, ((ListView) tickets.findViewById(R.id.ticket_list_view)).getAdapter().getCount());
        assertShows(texts(tickets), "新客立减券", "TK01", "5.00", "满减券", "TK02", "3.00", "会员券", "TK03", "2.00");
        BillStart.screenshot(tickets, "tickets");

        View single = startBill("2", "P1002", null, null).findViewById(R.id.ticket_info);
        assertShows(texts(single), "满减券");
        // With a single ticket the row is not clickable at all.
        assertFalse(single.isClickable());
    }

    /** Job 8: a pending BANK or DEPOSIT status opens its audit steps; a CASHAGENT one does not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pendingStatusOpensAuditProgress() throws Exception {
        startBill("2", "B3003", "BANK", null).findViewById(R.id.detail_item_status).performClick();
        Activity bank = BillStart.showStartedActivity();
        assertTrue(bank instanceof BillAuditProgressActivity);
        assertEquals("当前状态", title(bank));
        // A BANK audit has five steps; the DEPOSIT one below has three.
        assertEquals(5, ((ListView) bank.findViewById(R.id.lv)).getAdapter().getCount());
        assertShows(texts(bank), "订单已提交至银行", "银行处理中", "转账成功");
        BillStart.screenshot(bank, "audit");

        startBill("2", "D4001", "DEPOSIT", null).findViewById(R.id.detail_item_status).performClick();
        Activity deposit = BillStart.showStartedActivity();
        assertEquals(3, ((ListView) deposit.findViewById(R.id.lv)).getAdapter().getCount());
        assertShows(texts(deposit), "订单已创建", "转账成功");

        View cashagent = startBill("2", "C5003", "CASHAGENT", null).findViewById(R.id.detail_item_status);
        // The CASHAGENT status row has no click listener, rather than a listener that does
        // nothing.
        assertFalse(cashagent.hasOnClickListeners());
    }

    /** Job 14: with kBackToLauncher, Up and Back on list and detail also open the portal bench. */
    @Test
    public void backToLauncher() throws Exception {
        Activity list = startBill("2", null, null, "true");
        assertTrue(list instanceof BillActivity);
        back(list);
        shadowOf(list).clickMenuItem(android.R.id.home);
        // On the list screen, Back and Up each process the bench URI once.
        assertEquals(Arrays.asList(BENCH, BENCH), processedUris());

        // Clearing the log makes clickLogs count only the taps from here on.
        ShadowLog.clear();
        Activity detail = startBill("2", "P1001", null, "true");
        shadowOf(detail).clickMenuItem(android.R.id.home);
        back(detail);
        assertEquals(Arrays.asList(BENCH, BENCH, BENCH, BENCH), processedUris());
        // Up and Back on the detail screen each log one click, so the count is 2.
        assertEquals(2, clickLogs("收款详情页返回键"));

        Activity plain = startBill("2", "P1001", null, null);
        back(plain);
        // Without kBackToLauncher, Back adds no URI but still logs a click.
        assertEquals(4, processedUris().size());
        assertEquals(3, clickLogs("收款详情页返回键"));

        Activity withdrawal = startBill("2", "W6001", "CASH", null);
        back(withdrawal);
        // Leaving the withdrawal detail adds no log line with that text.
        assertEquals(3, clickLogs("收款详情页返回键"));
    }

    /** Jobs 2, 6, 10 and 11: a repository takes a batch only when it can serve every request in it. */
    @Test
    public void repositoriesRefuseBatchesTheyCannotServe() {
        BillHost.start("op1", "2");
        WithdrawBillListRequest pay = new WithdrawBillListRequest();
        pay.setBillType(BillType.PAY);
        WithdrawBillListRequest cash = new WithdrawBillListRequest();
        cash.setBillType(BillType.CASH);
        BillTypeRequest payDetail = new BillTypeRequest();
        payDetail.setBillType(BillType.PAY);
        BillTypeRequest cashDetail = new BillTypeRequest();
        cashDetail.setBillType(BillType.CASH);

        // A batch of two PAY list requests is accepted because each request suits the income list
        // repository.
        assertTrue(IncomeBillListRepository.getInstance().accepts(Arrays.<RepositoryRequest>asList(pay, pay)));
        assertFalse(IncomeBillListRepository.getInstance().accepts(Arrays.<RepositoryRequest>asList(pay, payDetail)));
        // A list request with no bill type set is enough to reject the whole batch.
        assertFalse(IncomeBillListRepository.getInstance().accepts(Arrays.<RepositoryRequest>asList(pay, new WithdrawBillListRequest())));
        assertFalse(TradeDetailRepository.getInstance().accepts(Arrays.<RepositoryRequest>asList(pay, payDetail)));
        assertFalse(WithdrawBillListRepository.getInstance().accepts(Arrays.<RepositoryRequest>asList(pay, cash)));
        // Two detail requests are rejected when their bill types differ.
        assertFalse(WithdrawDetailRepository.getInstance().accepts(Arrays.<RepositoryRequest>asList(payDetail, cashDetail)));
    }

    /**
     * Counts MonitorLogAgent messages containing desc; the total keeps growing until ShadowLog is
     * cleared.
     */
    private static int clickLogs(String desc) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MonitorLogAgent")) {
            count += item.msg.contains(desc) ? 1 : 0;
        }
        return count;
    }
}
