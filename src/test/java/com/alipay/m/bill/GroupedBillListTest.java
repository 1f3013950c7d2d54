/*
 * Exercises the grouped bill list from the host's start, with real taps and drags, on a data file
 * the test builds itself. setUp collects JSON trades through trade(), writes them with writeData()
 * to the file bill.data names, starts catching uncaught exceptions and starts as op1, so every
 * test begins with five stored types. Tests change the server's answers mid-test by adding trades
 * and writing again, or by deleting the file so the next load fails. They then read back both the
 * screen texts and the adapter's repository. After each step, assertState checks that the list's
 * state machine has returned to DefaultState.
 */
package com.alipay.m.bill;

import static com.alipay.m.bill.BillStart.find;
import static com.alipay.m.bill.BillStart.latestDialog;
import static com.alipay.m.bill.BillStart.nextStarted;
import static com.alipay.m.bill.BillStart.texts;
import static com.alipay.m.bill.BillStart.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.m.bill.repository.GroupedBillDataManager;
import com.alipay.m.bill.repository.model.TradeBillDetail;
import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.bill.ui.adapter.GroupedBillListAdapter;
import com.alipay.m.bill.ui.view.holder.GroupBillListViewHolder;
import com.alipay.m.bill.ui.view.state.list.BaseListState;
import com.alipay.m.bill.ui.view.state.list.DefaultState;
import com.alipay.m.bill.ui.widget.GroupedBillExpandableCommissionListView;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * The grouped bill list (jobs 2, 3, 4, 13) from the host's start, on a data file of its own: PAY
 * bills today and 25 in the last 30 days (two pages of 20), one older, and two of each other type.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupedBillListTest {
    /**
     * The billTypes answer written into every file, so setUp's updateBillType stores all five
     * types for op1 and the filter dialog lists these names in this order.
     */
    private static final String TYPES = "[{\"type\":\"PAY\",\"name\":\"收钱记录\"},{\"type\":\"REFUND\",\"name\":\"退款记录\"},"
        + "{\"type\":\"BANK\",\"name\":\"转账到卡记录\"},{\"type\":\"DEPOSIT\",\"name\":\"转账到账户记录\"},{\"type\":\"CASHAGENT\",\"name\":\"收款记录\"}]";
    /**
     * The footer text expected once the last page of the month has loaded.
     */
    private static final String END_TIP = "仅显示近30天的记录，更多记录请到商户后台查看";
    /**
     * The footer text shown after a failed load; tapping it retries.
     */
    private static final String RETRY_TIP = "交易记录加载失败，请重试";

    /**
     * The latest data file. Each writeData replaces it, and tests delete it to make the next
     * server read fail.
     */
    private File data;
    /**
     * One JSON object per trade, in insertion order. The on-screen order follows the creation
     * dates rather than this order, which is why T04, added last, shows first.
     */
    private final List<String> trades = new ArrayList<String>();
    /**
     * Everything thrown uncaught on any thread since setUp; the failure tests expect this to stay
     * empty.
     */
    private List<Throwable> uncaught;
    private Activity activity;
    private GroupedBillExpandableCommissionListView list;

    @Before
    public void setUp() throws Exception {
        // Today's three PAY trades are 5, 6 and 7 minutes old. T01 carries one 2.00 ticket, T02 a
        // 5.00 refund, and T03 is still waiting.
        trade("PAY", "T01", "SUCCESS", "交易成功", "甲一", "10.00", 0, 5,
            "\"tickets\":[{\"ticketNo\":\"K1\",\"ticketName\":\"券\",\"ticketAmount\":\"2.00\"}]");
        trade("PAY", "T02", "SUCCESS", "交易成功", "乙二", "20.00", 0, 6, "\"tradeRefundAmount\":\"5.00\"");
        trade("PAY", "T03", "WAIT", "等待付款", "丙三", "30.00", 0, 7, null);
        // M01 to M25 are 1 to 25 days old, with amounts of i.00. With pages of 20, the month group
        // first holds M01 to M20, and the next page adds M21 to M25.
        for (int i = 1; i <= 25; i++) {
            trade("PAY", String.format("M%02d", i), "SUCCESS", "交易成功", "买家" + i, i + ".00", i, 0, null);
        }
        // At 40 days old this trade is outside the 30 days, so it never shows. The full total is 3
        // + 25 = 28.
        trade("PAY", "OLD", "SUCCESS", "交易成功", "旧户", "99.00", 40, 0, null);
        // Each other type gets two trades, one today and one older, so every filter fills both
        // groups with one row each.
        trade("REFUND", "R01", "SUCCESS", "退款成功", "甲一", "5.00", 0, 9, "\"tradeRefundAmount\":\"5.00\",\"refundDate\":{\"minutesAgo\":3}");
        trade("REFUND", "R02", "SUCCESS", "退款成功", "乙二", "6.00", 4, 0, "\"tradeRefundAmount\":\"6.00\",\"refundDate\":{\"daysAgo\":3}");
        trade("BANK", "B01", "INIT", "审核中", "丁四", "500.00", 0, 8, "\"billDesc\":\"工商银行 尾号1234\",\"instId\":\"ICBC\"");
        trade("BANK", "B02", "SUCCESS", "转账成功", "戊五", "800.00", 2, 0, "\"billDesc\":\"招商银行 尾号5678\",\"instId\":\"CMB\"");
        trade("DEPOSIT", "D01", "INIT", "审核中", "己六", "150.00", 0, 8, "\"billDesc\":\"ji@example.com\"");
        trade("DEPOSIT", "D02", "SUCCESS", "转账成功", "庚七", "160.00", 4, 0, "\"billDesc\":\"geng@example.com\"");
        trade("CASHAGENT", "C01", "WAIT", "等待收款", "辛八", "40.00", 0, 8, "\"billDesc\":\"代理点收款\"");
        trade("CASHAGENT", "C02", "SUCCESS", "收款成功", "壬九", "41.00", 5, 0, "\"billDesc\":\"代理点收款\"");
        writeData();
        uncaught = BillHost.catchUncaught();
        // start must succeed because the file carries billTypes; otherwise no type list would be
        // stored.
        assertTrue(BillHost.start("op1", "2"));
        // the user's fingers: taps and drags put the window in touch mode
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void tearDown() {
        // The handler is restored before bill.data is cleared, so nothing caught late lands in
        // this test's list.
        BillHost.restoreUncaught();
        System.clearProperty("bill.data");
    }

    /** Job 2: the first resume loads today and the last 30 days expanded; a row opens its detail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLoadShowsTodayAndMonthGroups() throws Exception {
        open();
        // Today's rows show a creation time that begins with this date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> texts = texts(activity);
        // The header reads 30.00 over two trades: T01 10.00 + T02 20.00, both SUCCESS, while T03
        // WAIT is not counted. Next comes T01's 2.00 ticket, then T01's row: buyer, amount, logon
        // id and status.
        assertEquals(Arrays.asList("今日收款", "30.00元（2笔）", "使用优惠1笔", "2.00", "甲一", "10.00", "t01@example.com", "交易成功"),
            texts.subList(texts.indexOf("今日收款"), texts.indexOf("今日收款") + 8));
        assertTrue(texts.get(texts.indexOf("t01@example.com") + 2).startsWith(today));
        // T02's refund line sits three texts after its logon id.
        assertEquals("退款：5.00", texts.get(texts.indexOf("t02@example.com") + 3));
        assertTrue(texts.containsAll(Arrays.asList("丙三", "等待付款", "近30天", "收钱记录 \u25BE")));
        GroupedBillDataManager repository = adapter().getRepository();
        // Today's trades are 5, 6 and 7 minutes old, so the newest comes first.
        assertEquals(Arrays.asList("T01", "T02", "T03"), billNos(repository, 0));
        // The month group holds only the first page of 20, starting with M01, which is one day
        // old.
        assertEquals(20, billNos(repository, 1).size());
        assertEquals("M01", billNos(repository, 1).get(0));
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertState(DefaultState.class);
        BillStart.screenshot(activity, "grouped_list");
        // Dragging from 80% to 10% of the list height scrolls the content up, so the second
        // screenshot shows the list scrolled.
        drag(0.8f, 0.1f);
        BillStart.screenshot(activity, "grouped_list_pinned_header");

        // For a PAY row, DetailActivity gets billNo and billType but no serialized bill, unlike
        // the BANK row in the filter test.
        tap(textView("买家2"));
        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("M02", intent.getStringExtra("billNo"));
        assertEquals("PAY", intent.getStringExtra("billType"));
        assertFalse(intent.hasExtra("bill"));
        assertState(DefaultState.class);
    }

    /** Job 3: the bottom of the list loads the month's second page; a pull reloads. */
    @Test
    public void bottomLoadsNextPageAndPullRefreshes() throws Exception {
        open();
        // Reaching the bottom loads page two, bringing the month group to 25 rows and the total to
        // 3 + 25 = 28.
        scrollToBottom();
        assertEquals(25, billNos(adapter().getRepository(), 1).size());
        assertEquals(28, adapter().getRepository().getTotalBillCount());
        assertShows("买家25", END_TIP);
        assertState(DefaultState.class);

        // T04 is one minute old, so after the pull it heads today's group, and the header becomes
        // 10 + 20 + 40 = 70.00 over three SUCCESS trades.
        trade("PAY", "T04", "SUCCESS", "交易成功", "癸十", "40.00", 0, 1, null);
        writeData();
        scrollToTop();
        assertShows("今日收款", "甲一");
        // A drag down from 10% to 90% at the top of the list is a pull, which reloads from the
        // first page.
        drag(0.1f, 0.9f);
        assertEquals(Arrays.asList("T04", "T01", "T02", "T03"), billNos(adapter().getRepository(), 0));
        assertShows("70.00元（3笔）", "癸十");
        assertState(DefaultState.class);
    }

    /** Job 3, with today's list longer than a page: the month follows once today is complete. */
    @Test
    public void todayPagesBeforeTheMonth() throws Exception {
        // Adds T04 to T22, 14 to 32 minutes old, for 22 trades today. That is more than a page of
        // 20, so the first load shows only today's group.
        for (int i = 4; i <= 22; i++) {
            trade("PAY", String.format("T%02d", i), "SUCCESS", "交易成功", "今" + i, "1.00", 0, 10 + i, null);
        }
        writeData();
        open();
        assertEquals(1, adapter().getGroupCount());
        scrollToBottom();
        // scrollToBottom keeps dragging through today's second page into the month's two pages: 22
        // today and 25 in the month.
        assertEquals(22, billNos(adapter().getRepository(), 0).size());
        assertEquals(25, billNos(adapter().getRepository(), 1).size());
        assertEquals(2, adapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertShows("买家25", END_TIP);
        assertState(DefaultState.class);
    }

    /** Job 3: an empty answer shows the empty tip instead of the list. */
    @Test
    public void emptyAnswerShowsEmptyTip() throws Exception {
        // No trades at all, but billTypes are still written, so the stored types stay as they are.
        trades.clear();
        writeData();
        open();
        // Inside the LoadBillList view, the empty tip is the only visible text.
        assertEquals(Arrays.asList("近30天无记录"), texts(activity.findViewById(R.id.LoadBillList)));
        assertTrue(activity.findViewById(R.id.flowEmptyImg).isShown());
        assertFalse(list.isShown());
        assertState(DefaultState.class);
    }

    /** Job 3: a failed first load toasts its code's text and shows the retry footer; a retry loads. */
    @Test
    public void failedLoadShowsToastAndRetryFooter() throws Exception {
        // With no file, the server read fails, and the toast shows the text for that failure's
        // code.
        data.delete();
        open();
        assertEquals("网络无法连接", ShadowToast.getTextOfLatestToast());
        assertTrue(textView(RETRY_TIP).isShown());
        assertEquals(Collections.emptyList(), uncaught);
        assertState(DefaultState.class);

        writeData();
        tap(textView(RETRY_TIP));
        assertShows("今日收款", "甲一");
        // After the retry, the total is 23: the three today plus the first month page of 20.
        assertEquals(23, adapter().getRepository().getTotalBillCount());
        assertState(DefaultState.class);
    }

    /** Job 3: a failed page load offers a retry of that page from the footer. */
    @Test
    public void failedPageLoadRetriesFromFooter() throws Exception {
        open();
        // The file is deleted only after the first load, so just the next page fails.
        data.delete();
        scrollToBottom();
        assertEquals("网络无法连接", ShadowToast.getTextOfLatestToast());
        assertTrue(textView(RETRY_TIP).isShown());
        writeData();
        tap(textView(RETRY_TIP));
        assertEquals(25, billNos(adapter().getRepository(), 1).size());
        scrollToBottom();
        assertShows("买家25", END_TIP);
        assertState(DefaultState.class);
    }

    /** Job 3: after a failed page load, its retry still loads once a failed filter emptied the list. */
    @Test
    public void retryAfterFailedPageLoadAndFailedFilter() throws Exception {
        // Picking BANK while the file is still missing makes the filter's query fail too, leaving
        // the repository empty. The last child tapped below is the retry footer.
        open();
        data.delete();
        scrollToBottom();
        pickFilter(2);
        assertEquals(0, adapter().getRepository().getTotalBillCount());
        writeData();
        tap(list.getChildAt(list.getChildCount() - 1));
        assertEquals(Collections.emptyList(), uncaught);
        // B01 is today and B02 is two days old, so BANK gets one row in each group.
        assertEquals(Arrays.asList("B01"), billNos(adapter().getRepository(), 0));
        assertEquals(Arrays.asList("B02"), billNos(adapter().getRepository(), 1));
        assertShows("今日转账到卡", "500.00元（1笔）", "丁四", "戊五");
        assertState(DefaultState.class);
    }

    /** Job 4: the filter lists the local names; a pick re-queries that type and sets the search. */
    @Test
    public void filterPicksTypeAndRefundBoxSwitches() throws Exception {
        open();
        assertEquals(Arrays.asList("收钱记录", "退款记录", "转账到卡记录", "转账到账户记录", "收款记录"), filterNames());
        pickFilter(2);
        // BANK rows show billDesc and statusDesc. This type has neither a search box nor a refund
        // box.
        assertShows("今日转账到卡", "500.00元（1笔）", "丁四", "工商银行 尾号1234", "审核中", "戊五", "转账到卡记录 \u25BE");
        assertNull(searchView());
        assertFalse(activity.findViewById(R.id.refund_layout).isShown());
        assertState(DefaultState.class);
        tap(textView("丁四"));
        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("BANK", intent.getStringExtra("billType"));
        assertEquals("B01", intent.getStringExtra("billNo"));
        // For BANK the intent also carries the whole bill as a serialized TradeBillDetail.
        assertEquals("B01", ((TradeBillDetail) intent.getSerializableExtra("bill")).getBizNo());

        // Each row holds a filter index, a text expected on screen, a buyer from that type's trade
        // of today, and the search hint. Index 0 returns to PAY for the refund box below.
        String[][] expected = {{"3", "今日转账到账户", "己六", "输入收款人账户搜索"}, {"4", "今日代收款", "辛八", "输入付款人手机号搜索"},
            {"0", "今日收款", "甲一", "输入付款人账户搜索"}};
        for (String[] pick : expected) {
            pickFilter(Integer.parseInt(pick[0]));
            assertShows(pick[1], pick[2]);
            assertEquals(pick[3], searchView().getQueryHint().toString());
            assertState(DefaultState.class);
        }

        // Ticking the box lists the REFUND trades, R01 today and R02 four days old. Unticking it
        // brings back the PAY list.
        tap(activity.findViewById(R.id.refund_checkbox));
        assertEquals(Arrays.asList("R01", "R02"), billNos(adapter().getRepository(), 0, 1));
        assertFalse(texts(activity).contains("今日收款"));
        assertState(DefaultState.class);
        tap(activity.findViewById(R.id.refund_checkbox));
        assertEquals("PAY", adapter().getRepository().getBillType());
        assertShows("今日收款", "甲一");
        assertState(DefaultState.class);
    }

    /** Job 13: a payment refreshes the list on the next resume; a login takes the first type again. */
    @Test
    public void paymentAndLoginBroadcastsActOnNextResume() throws Exception {
        open();
        trade("PAY", "T04", "SUCCESS", "交易成功", "癸十", "40.00", 0, 1, null);
        writeData();
        // A plain pause and resume does not reload, so T04 is still hidden.
        pauseAndResume();
        assertFalse(texts(activity).contains("癸十"));
        // The payment broadcast alone changes nothing on screen; the reload waits for the next
        // resume.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("PAYMENT_EVENT"));
        BillHost.settle();
        assertFalse(texts(activity).contains("癸十"));
        pauseAndResume();
        assertShows("癸十", "70.00元（3笔）");
        assertState(DefaultState.class);

        pickFilter(2);
        // The login broadcast empties the repository at once. The next resume reloads the first
        // stored type, PAY, not the BANK that was picked.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("LOGIN_MESSAGE_ACTION_KEY"));
        BillHost.settle();
        assertEquals(0, adapter().getRepository().getTotalBillCount());
        pauseAndResume();
        assertEquals("PAY", adapter().getRepository().getBillType());
        assertShows("今日收款", "癸十");
        assertState(DefaultState.class);

        // a closed list no longer hears them
        int held = adapter().getRepository().getTotalBillCount();
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("LOGIN_MESSAGE_ACTION_KEY"));
        BillHost.settle();
        assertEquals(held, adapter().getRepository().getTotalBillCount());
    }

    private void open() throws Exception {
        // Opens with an empty bundle, so the list starts on its default type, and the list view is
        // taken from the started activity.
        activity = BillStart.open();
        list = (GroupedBillExpandableCommissionListView) activity.findViewById(R.id.bill_expandable_list_view);
    }

    private GroupedBillListAdapter adapter() {
        return (GroupedBillListAdapter) list.getExpandableListAdapter();
    }

    /** The list state machine's current state (the view holder's callback). */
    private static void assertState(Class<?> expected) throws Exception {
        // Reads the private viewHolder field of BaseListState through DefaultState's single
        // instance. The holder's callback class is the state the list is in now.
        Field viewHolder = BaseListState.class.getDeclaredField("viewHolder");
        viewHolder.setAccessible(true);
        assertEquals(expected, ((GroupBillListViewHolder) viewHolder.get(DefaultState.getInstance())).getCallback().getClass());
    }

    private static List<String> billNos(GroupedBillDataManager repository, int... groups) {
        List<String> numbers = new ArrayList<String>();
        for (int group : groups) {
            // Groups are read in the order given and their trade numbers concatenated.
            for (Object bill : repository.getGroupBillList(group).getBills()) {
                numbers.add(((TradeBillDetail) bill).getBizNo());
            }
        }
        return numbers;
    }

    private void trade(String type, String no, String status, String statusDesc, String buyer, String amount,
                       int daysAgo, int minutesAgo, String more) {
        // Builds one trade object. The logon id is derived from the lower-cased trade number,
        // realAmount equals totalAmount, and createDate is given as days and minutes ago. more is
        // appended as raw extra members, so it must be valid JSON members.
        trades.add("{\"type\":\"" + type + "\",\"tradeNo\":\"" + no + "\",\"bizTradeStatus\":\"" + status + "\",\"statusDesc\":\""
            + statusDesc + "\",\"buyerName\":\"" + buyer + "\",\"buyerLogonId\":\"" + no.toLowerCase() + "@example.com\",\"totalAmount\":\""
            + amount + "\",\"realAmount\":\"" + amount
            + "\",\"createDate\":{\"daysAgo\":" + daysAgo + ",\"minutesAgo\":" + minutesAgo + "}" + (more == null ? "" : "," + more) + "}");
    }

    private void writeData() throws Exception {
        // The file is shaped as billTypes plus a trades array; with no trades the array is simply
        // [].
        StringBuilder text = new StringBuilder("{\"billTypes\":" + TYPES + ",\"trades\":[");
        for (int i = 0; i < trades.size(); i++) {
            text.append(i == 0 ? "" : ",").append(trades.get(i));
        }
        // Each call writes a new temp file and repoints bill.data at it; data tracks the newest
        // one.
        data = BillHost.useData(text.append("]}").toString());
    }

    private void assertShows(String... expected) {
        BillStart.assertShows(texts(activity), expected);
    }

    private TextView textView(String text) {
        List<View> found = new ArrayList<View>();
        // findViewsWithText matches on containment, so only shown views whose text is exactly
        // equal are accepted. The first one wins, and a miss fails with the screen's texts.
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        throw new AssertionError("not on screen: " + text + " in " + texts(activity));
    }

    /** The SearchView while it is shown, else null. */
    private SearchView searchView() {
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        // Null also covers a SearchView that is present but not shown.
        return search != null && search.isShown() ? search : null;
    }

    private List<String> filterNames() {
        // The action bar's custom view opens the filter dialog; it is dismissed without a pick, so
        // the bill type stays unchanged.
        tap(((AppCompatActivity) activity).getSupportActionBar().getCustomView());
        AlertDialog dialog = latestDialog();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            names.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        dialog.dismiss();
        BillHost.settle();
        return names;
    }

    private void pickFilter(int index) {
        tap(((AppCompatActivity) activity).getSupportActionBar().getCustomView());
        ListView names = latestDialog().getListView();
        // Clicks the index-th child, which assumes every dialog row is laid out, so the child
        // index equals the list position.
        names.performItemClick(names.getChildAt(index), index, index);
        BillHost.settle();
    }

    private void pauseAndResume() {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        // Settling between pause and resume lets work posted on pause finish before the resume
        // runs.
        BillHost.settle();
        instrumentation.callActivityOnResume(activity);
        BillHost.settle();
    }

    private void scrollToBottom() {
        // Drags at most 30 times while the last row is still off screen, then once more so the
        // last rows are moved into view by a real drag.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            drag(0.8f, 0.1f);
        }
        drag(0.8f, 0.1f);
    }

    private void scrollToTop() {
        // Drags down at most 30 times while there is content above.
        for (int i = 0; i < 30 && list.canScrollVertically(-1); i++) {
            drag(0.3f, 0.9f);
        }
    }

    /** A tap in the middle of the view's part on screen. */
    private static void tap(View view) {
        Rect shown = new Rect();
        // Fails when no part of the view is on screen; the tap lands at the center of the visible
        // part.
        assertTrue(view.getGlobalVisibleRect(shown));
        touch(view.getRootView(), shown.exactCenterX(), shown.exactCenterY(), 0f, 0);
    }

    /** A slow finger drag over the list from one fraction of its height to another. */
    private void drag(float from, float to) {
        // Window coordinates match what the root view receives. For example, a list at y = 100 and
        // 1000 high with drag(0.8f, 0.1f) starts at y = 900 and moves -700 px in ten 70 px steps.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        touch(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * from,
            list.getHeight() * (to - from), 10);
    }
}
