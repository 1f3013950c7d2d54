/*
 * Checks the bill service that other modules look up through the application context, covering the
 * stored per-operator bill type lists, updateBillType's callback result and queryTradeSum's
 * totals. BillHost.start logs an operator in and stores that operator's types before each test.
 * The server's answers are steered through the bill.data system property, which names a JSON file;
 * a name with no file behind it makes the next server call fail.
 */
package com.alipay.m.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.model.BatchQueryReq;
import com.alipay.m.bill.extservice.model.TradeSumResp;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 12: the bill service other modules look up by its interface name. */
@RunWith(RobolectricTestRunner.class)
public class BillExtServiceTest {

    @After
    public void restoreData() {
        // useData and the failure cases set this property for the whole process, so it is cleared
        // after each test; otherwise the next test's first server call would read a stale or
        // missing file.
        System.clearProperty("bill.data");
    }

    @Test
    public void updateBillTypeStoresServerTypesPerOperator() throws Exception {
        assertTrue(BillHost.start("op1", "2"));
        BillExtService service = BillHost.billService();
        assertEquals(Arrays.asList("PAY", "REFUND", "BANK", "DEPOSIT", "CASHAGENT"), service.getLoaclBillTypes());
        assertEquals(Arrays.asList("收钱记录", "退款记录", "转账到卡记录", "转账到账户记录", "收款记录"), service.getLoaclBillNames());

        // a second operator keeps its own lists; the server's status 0 leaves only PAY stored
        BillHost.login("op2", "2");
        // op2 has never had types stored, so its list is null rather than empty; the lists are
        // kept per operator id.
        assertNull(service.getLoaclBillTypes());
        BillHost.useData("{\"billTypes\": []}");
        assertFalse(BillHost.updateBillType());
        assertEquals(Collections.singletonList("PAY"), service.getLoaclBillTypes());
        assertEquals(Collections.singletonList("收钱记录"), service.getLoaclBillNames());

        // an RpcException (unreadable data) also answers false
        System.setProperty("bill.data", "missing.json");
        // No file exists under this name, so the server read fails and the callback reports false
        // instead of the call throwing.
        assertFalse(BillHost.updateBillType());

        // Logging back in as op1 finds its five types from start, untouched by op2's update.
        BillHost.login("op1", "2");
        assertEquals(5, service.getLoaclBillTypes().size());
    }

    /**
     * A null callback is refused at once with IllegalArgumentException; no result is awaited.
     */
    @Test(expected = IllegalArgumentException.class)
    public void updateBillTypeRefusesNullCallback() {
        BillHost.start("op1", "2");
        BillHost.billService().updateBillType(null);
    }

    @Test
    public void queryTradeSumAnswersServerTotals() throws Exception {
        BillHost.start("op1", "2");
        BillHost.useData("{\"trades\": ["
                + "{\"type\": \"PAY\", \"tradeNo\": \"A\", \"bizTradeStatus\": \"SUCCESS\", \"totalAmount\": \"10.50\", \"createDate\": {\"daysAgo\": 1}},"
                + "{\"type\": \"PAY\", \"tradeNo\": \"B\", \"bizTradeStatus\": \"WAIT\", \"totalAmount\": \"2.00\", \"createDate\": {\"daysAgo\": 3}}]}");
        TradeSumResp sum = BillHost.billService().queryTradeSum(new BatchQueryReq());
        // Worked totals for an empty BatchQueryReq: two trades, 10.50 + 2.00 = 12.50; only A is
        // SUCCESS, so the success count is 1 and the success amount 10.50.
        assertEquals(2, sum.getTotalCount());
        assertEquals("12.50", sum.getTotalAmount());
        assertEquals(1, sum.getSuccessCount());
        assertEquals("10.50", sum.getSuccessAmount());

        System.setProperty("bill.data", "missing.json");
        // When the data file can't be read, queryTradeSum answers null rather than throwing.
        assertNull(BillHost.billService().queryTradeSum(new BatchQueryReq()));
    }
}
