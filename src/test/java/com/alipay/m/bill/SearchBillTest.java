/*
 * Robolectric tests of searching by buyer from the grouped bill list. setUp writes a bill data
 * file with 23 matching PAY trades and three that the search must drop, then opens the list.
 * submit types the query into the action bar SearchView and shows the search activity it starts.
 * Load failures are forced by pointing the "bill.data" property at a file that does not exist.
 * tearDown clears that property so later tests fall back to the default data.
 */
package com.alipay.m.bill;

import static com.alipay.m.bill.BillStart.assertShows;
import static com.alipay.m.bill.BillStart.find;
import static com.alipay.m.bill.BillStart.footer;
import static com.alipay.m.bill.BillStart.nextStarted;
import static com.alipay.m.bill.BillStart.rows;
import static com.alipay.m.bill.BillStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import com.alipay.m.bill.ui.fragment.GroupedBillFragment;
import com.alipay.m.common.widget.PullRefreshView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Job 5: search by buyer from the grouped list's action bar, and the simple list it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchBillTest {
    /**
     * trade() gives this buyer the name 买家甲 and any other buyer 买家乙.
     */
    private static final String BUYER = "buyer@example.com";

    /**
     * The file the last writeData produced; tests switch the property to its path plus ".missing"
     * and back.
     */
    private File data;
    private Activity bills;

    @Before
    public void setUp() throws Exception {
        // 23 PAY bills of BUYER in the last 30 days (two pages of 20), plus what the search must
        // leave out: BUYER's older bill and REFUND, and another buyer's bill
        StringBuilder trades = new StringBuilder();
        // Trade i is i days old and its amount is i.00, so S01 (1 day, 1.00) is the newest and
        // comes first, and S23 comes last.
        for (int i = 1; i <= 23; i++) {
            trades.append(trade("PAY", String.format("S%02d", i), BUYER, i)).append(',');
        }
        // OLD is 40 days back, outside the 30-day window; RF1 is REFUND while the search asks for
        // PAY; X1 has another buyer.
        trades.append(trade("PAY", "OLD", BUYER, 40)).append(',')
            .append(trade("REFUND", "RF1", BUYER, 1)).append(',')
            .append(trade("PAY", "X1", "other@example.com", 0));
        // The data is written before the list opens, so its first load already reads it.
        writeData(trades.toString());
        BillHost.start("op1", "2");
        bills = BillStart.open();
        // a device has been up for longer than the 500 ms the first submit is measured against
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        System.clearProperty("bill.data");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchByBuyerListsTheBuyersBillsPagesAndOpensDetail() throws Exception {
        Activity search = submit(BUYER);
        ListView list = find(search.getWindow().getDecorView(), ListView.class);
        // The first row is S01, hence amount 1.00.
        assertShows(texts(search), "买家甲", "1.00", "交易成功");
        BillStart.screenshot(search, "search_by_buyer");
        // A first page holds 20 of the 23 matching trades.
        assertEquals(20, rows(list).size());

        // the list comes to rest at its end: the next page is appended
        BillStart.restAtEnd(list);
        // After the second page all 23 appear newest first, S01 to S23, and none of the three
        // excluded trades.
        List<String> expected = new ArrayList<String>();
        for (int i = 1; i <= 23; i++) {
            expected.add(String.format("S%02d", i));
        }
        assertEquals(expected, rows(list));
        assertTrue(texts(footer(list)).contains("仅显示近30天的查询结果，更多记录请到商户后台查看"));

        // Row 1 is the second newest, S02.
        BillStart.clickRow(list, 1);
        Intent detail = nextStarted();
        assertEquals("com.alipay.m.bill.ui.DetailActivity", detail.getComponent().getClassName());
        assertEquals("S02", detail.getStringExtra("billNo"));
        assertEquals("PAY", detail.getStringExtra("billType"));
    }

    @Test
    public void buyerWithoutBillsShowsEmptyTextAndPullRefreshReloads() throws Exception {
        Activity search = submit("nobody@example.com");
        View root = search.getWindow().getDecorView();
        assertTrue(texts(root).contains("近30天暂无记录"));
        // For search the empty text appears without its image, unlike the withdrawal list's empty
        // case.
        assertEquals(View.GONE, root.findViewById(R.id.flowEmptyImg).getVisibility());

        // The new file is written after the screen shows the empty text, so only the pull gesture
        // can bring N1 in.
        writeData(trade("PAY", "N1", "nobody@example.com", 2));
        BillStart.touch(find(root, PullRefreshView.class), 100, 20, 400, 10);
        assertEquals(Arrays.asList("N1"), rows(find(root, ListView.class)));
        assertFalse(texts(root).contains("近30天暂无记录"));
    }

    @Test
    public void failedSearchToastsShowsRetryFooterAndRetryLoads() throws Exception {
        // Exceptions escaping other threads are collected instead of ending the test, and
        // restoreUncaught in finally undoes this even when an assertion fails.
        List<Throwable> crashes = BillHost.catchUncaught();
        try {
            // The file is made unreadable before the submit, so the very first load fails.
            System.setProperty("bill.data", data.getPath() + ".missing");
            Activity search = submit(BUYER);
            assertEquals("网络无法连接", ShadowToast.getTextOfLatestToast());
            ListView list = find(search.getWindow().getDecorView(), ListView.class);
            assertTrue(texts(footer(list)).contains("记录加载失败，请重试"));
            // on Android an exception escaping the loader's thread ends the process
            assertEquals(new ArrayList<Throwable>(), crashes);

            // The data comes back before the footer is clicked, so the retry loads the first page.
            System.setProperty("bill.data", data.getPath());
            footer(list).performClick();
            BillHost.settle();
            assertEquals(20, rows(list).size());
        } finally {
            BillHost.restoreUncaught();
        }
    }

    @Test
    public void secondSubmitWithin500msIsSwallowedAndBlankQueryToasts() throws Exception {
        // The fragment is called directly so each submit runs at the clock time the test sets,
        // without the SearchView.
        GroupedBillFragment fragment = (GroupedBillFragment) ((android.support.v7.app.AppCompatActivity) bills)
            .getSupportFragmentManager().findFragmentById(R.id.bills);
        fragment.onQueryTextSubmit(BUYER);
        // This first submit comes one second after setUp advanced the clock, past the 500 ms
        // window, and starts the search.
        assertEquals(BUYER, nextStarted().getStringExtra("buyerId"));

        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        fragment.onQueryTextSubmit(BUYER);
        // measured from the swallowed submit, not from the search: 600 ms after it, 300 after this
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        fragment.onQueryTextSubmit(BUYER);
        // At 300 ms and at 600 ms each submit fell within 500 ms of the one before it, so neither
        // started a search.
        assertNull(nextStarted());

        // 600 ms after the last submit the window has passed, so the blank query reaches the input
        // check and toasts rather than being swallowed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        fragment.onQueryTextSubmit("  ");
        assertNull(nextStarted());
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
    }

    /** Submits the query in the list's action bar SearchView and shows the search it opens. */
    private Activity submit(String query) throws Exception {
        // Passing true submits the query, as pressing search on the keyboard would.
        find(bills.getWindow().getDecorView(), SearchView.class).setQuery(query, true);
        Intent intent = BillStart.peekStarted();
        assertEquals(query, intent.getStringExtra("buyerId"));
        // billType is read as a serializable extra and compared through its string form.
        assertEquals("PAY", String.valueOf(intent.getSerializableExtra("billType")));
        return BillStart.showStartedActivity();
    }

    private void writeData(String trades) throws Exception {
        // Both bill types are listed, but only PAY trades belong to the search.
        String json = "{\"billTypes\":[{\"type\":\"PAY\",\"name\":\"收钱记录\"},{\"type\":\"REFUND\",\"name\":\"退款记录\"}],"
            + "\"trades\":[" + trades + "],\"withdrawals\":[]}";
        data = BillHost.useData(json);
    }

    /**
     * daysAgo sets the creation date, the refund date and the amount alike, which ties each row's
     * order to its amount.
     */
    private static String trade(String type, String tradeNo, String buyer, int daysAgo) {
        return "{\"type\":\"" + type + "\",\"tradeNo\":\"" + tradeNo + "\",\"bizTradeStatus\":\"SUCCESS\","
            + "\"statusDesc\":\"交易成功\",\"buyerName\":\"" + (buyer.equals(BUYER) ? "买家甲" : "买家乙")
            + "\",\"buyerLogonId\":\"" + buyer + "\",\"totalAmount\":\"" + daysAgo + ".00\","
            + "\"createDate\":{\"daysAgo\":" + daysAgo + "},\"refundDate\":{\"daysAgo\":" + daysAgo + "}}";
    }
}
