/*
 * Robolectric tests of the refund screen, each starting from the detail of bill P1002 and its
 * refund menu item. The form is driven through submit and confirm. Each test then checks what
 * reached the cashier service and which dialog, toast or activity follows. The cashier is fetched
 * once in openRefund, and a test gives it its answer with setResponse before submitting; a test
 * that sets none gets the "service unavailable" failure.
 */
package com.alipay.m.bill;

import static com.alipay.m.bill.BillHost.processedUris;
import static com.alipay.m.bill.BillStart.assertShows;
import static com.alipay.m.bill.BillStart.dialogTexts;
import static com.alipay.m.bill.BillStart.press;
import static com.alipay.m.bill.BillStart.startBill;
import static com.alipay.m.bill.BillStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.alipay.m.bill.ui.DetailActivity;
import com.alipay.m.bill.ui.RefundActivity;
import com.alipay.m.cashier.extservice.CashierService;
import com.alipay.m.cashier.extservice.model.CashierRefundRequest;
import com.alipay.m.cashier.extservice.model.CashierRefundResponse;
import com.alipay.m.ui.widget.MInputBox;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the refund from the detail's menu through the cashier and its three outcomes. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * The refund activity the menu item starts; upAndBackReopenDetailAsRefund replaces it with the
     * second one it opens.
     */
    private Activity refund;
    /**
     * The cashier service the refund screen calls; tests load its next answer with setResponse and
     * read what was sent with getLastRequest.
     */
    private CashierService cashier;

    /** An operator opens the refundable P1002 and picks the refund menu item. */
    @Before
    public void openRefund() throws Exception {
        Activity detail = startBill("2", "P1002", null, null);
        shadowOf(detail).clickMenuItem(R.id.action_refund);
        refund = BillStart.showStartedActivity();
        // The menu click only records the start, and showStartedActivity brings the activity up;
        // idling the main looper 100 ms runs work posted up to that delay, so the form is filled
        // before the tests read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        cashier = (CashierService) BillHost.context().getExtServiceByInterface(CashierService.class.getName());
    }

    private MInputBox input(int id) {
        return (MInputBox) refund.findViewById(id);
    }

    /** The user types the amount (when given), a reason and the password, and confirms. */
    private void submit(String amount) {
        // A null amount keeps the prefilled maximum, so submit(null) requests the full 80.00.
        if (amount != null) {
            input(R.id.refund_amount_input).setText(amount);
        }
        // This reason is asserted as the request's refund reason in
        // refundSucceedsAndReturnsToDetail.
        input(R.id.refund_memo).setText("顾客退单");
        input(R.id.pay_passwd_input).getEtContent().requestFocus();
        input(R.id.pay_passwd_input).setText("112233");
        // Robolectric's getCurrentFocus answers only what the test sets: the box being typed in.
        shadowOf(refund).setCurrentFocus(input(R.id.pay_passwd_input).getEtContent());
        confirm();
    }

    private void confirm() {
        refund.findViewById(R.id.confirm).performClick();
        // Settling after the click lets the assertions that follow see the outcome of the submit.
        BillHost.settle();
    }

    /**
     * Result 1 is the success case, 0 the failure and 2 the exception case, as the tests below use
     * them.
     */
    private static CashierRefundResponse answer(int result, String message) {
        CashierRefundResponse response = new CashierRefundResponse();
        response.setResult(result);
        response.setErrorMsg(message);
        return response;
    }

    /**
     * Shared by the ok dialog, Up and Back: the refund screen finishes and the intent it left
     * reopens P1002's detail with billType REFUND.
     */
    private void assertOpensDetailAsRefund() throws Exception {
        assertTrue(refund.isFinishing());
        Intent intent = BillStart.peekStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P1002", intent.getStringExtra("billNo"));
        assertEquals("REFUND", intent.getStringExtra("billType"));
    }

    /** Job 9: the form shows the bill and the maximum; a full refund goes to the cashier; ok returns to the detail. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refundSucceedsAndReturnsToDetail() throws Exception {
        assertTrue(refund instanceof RefundActivity);
        assertEquals("申请退款", BillStart.title(refund));
        assertShows(texts(refund), "李四", "  (lisi@example.com)", "实收金额", "72.00", "订单金额", "80.00", "优惠金额", "8.00",
                "主账号支付密码");
        // The amount is prefilled with the full order amount, 80.00, which is also the maximum in
        // the hint.
        assertEquals("80.00", input(R.id.refund_amount_input).getText());
        assertEquals("最多可退80.00元", input(R.id.refund_amount_input).getEtContent().getHint().toString());
        assertEquals("请输入主账号的支付密码", input(R.id.pay_passwd_input).getEtContent().getHint().toString());
        BillStart.screenshot(refund, "refund");

        cashier.setResponse(answer(1, null));
        submit(null);
        CashierRefundRequest request = cashier.getLastRequest();
        // The request carries the amount, reason, password and trade number; the list fixes their
        // order for one comparison.
        assertEquals(Arrays.asList("80.00", "顾客退单", "112233", "P1002"),
                Arrays.asList(request.getAmount(), request.getRefundReason(), request.getPassword(), request.getTradeNo()));
        assertShows(dialogTexts(), "退款成功", "去收银", "查看详情");
        // The negative button is the one for viewing the detail; the positive one goes to the
        // cashier (see refundExceptionOffersRetry).
        press(AlertDialog.BUTTON_NEGATIVE);
        assertOpensDetailAsRefund();
    }

    /** Job 9: amounts over the maximum or zero are refused; one between the real and the full amount asks which. */
    @Test
    public void amountRules() throws Exception {
        // 90 is above the 80.00 maximum.
        submit("90");
        assertShows(dialogTexts(), "退款金额不能大于80.00元");
        submit("0.00");
        assertShows(dialogTexts(), "退款金额不能为0");

        // 75 lies between the real amount 72.00 and the full 80.00, so the screen asks whether to
        // refund the discount too.
        submit("75");
        assertShows(dialogTexts(), "优惠金额必须全退\n或者全不退", "仅退实收部分", "全退");
        // Positive takes the real amount only: the box becomes 72.00. Negative, below, refunds
        // all: 80.00.
        press(AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("72.00", input(R.id.refund_amount_input).getText());
        submit("75");
        press(AlertDialog.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("80.00", input(R.id.refund_amount_input).getText());
        // Every submit above was stopped at a dialog, so the cashier never got a request.
        assertNull(cashier.getLastRequest());
    }

    /** Job 9: result 0 toasts the cashier's message (the generic one for "系统异常") and lets the user try again. */
    @Test
    public void refundFailureToastsAndReenables() throws Exception {
        submit(null);
        // No response was set, so the toast names the cashier service as unavailable.
        assertEquals("退款失败：收银台服务不可用", ShadowToast.getTextOfLatestToast());
        // After a failure the confirm button is enabled again and the screen stays open, so the
        // user can retry.
        assertTrue(refund.findViewById(R.id.confirm).isEnabled());
        assertFalse(refund.isFinishing());

        cashier.setResponse(answer(0, "系统异常"));
        submit(null);
        // A cashier message of "系统异常" is replaced by the bare generic text.
        assertEquals("退款失败", ShadowToast.getTextOfLatestToast());

        // confirming again with no view focused (the keyboard closed) still submits
        shadowOf(refund).setCurrentFocus(null);
        CashierRefundRequest last = cashier.getLastRequest();
        confirm();
        // A different request object shows the second confirm really reached the cashier.
        assertNotSame(last, cashier.getLastRequest());
    }

    /** Job 9: result 2 offers retry, which submits again; then an ok's cashier button opens the cashier scheme. */
    @Test
    public void refundExceptionOffersRetry() throws Exception {
        cashier.setResponse(answer(2, "timeout"));
        submit(null);
        CashierRefundRequest first = cashier.getLastRequest();
        // Result 2 gives a dialog with retry and trade-detail buttons instead of a toast.
        assertShows(dialogTexts(), "网络繁忙，请稍后再试", "重试", "交易详情");

        cashier.setResponse(answer(1, null));
        // The ok answer is set before retry, so the retried request succeeds and shows the ok
        // dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        assertNotSame(first, cashier.getLastRequest());
        // Positive on the ok dialog is its cashier button: the host receives the cashier scheme
        // and the refund screen finishes.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("alipaym://platformapi/startapp?appId=0002cashier&sourceId=0005bill"), processedUris());
        assertTrue(refund.isFinishing());
    }

    /** Job 9: Up and Back leave the refund screen for the bill's detail as REFUND. */
    @Test
    public void upAndBackReopenDetailAsRefund() throws Exception {
        shadowOf(refund).clickMenuItem(android.R.id.home);
        assertOpensDetailAsRefund();

        // The detail opened by Up is shown so its refund menu item can open a second refund screen
        // for the Back case.
        Activity detail = BillStart.showStartedActivity();
        assertShows(texts(detail), "李四（lisi@example.com）", "72.00");
        shadowOf(detail).clickMenuItem(R.id.action_refund);
        refund = BillStart.showStartedActivity();
        BillStart.back(refund);
        assertOpensDetailAsRefund();
    }
}
