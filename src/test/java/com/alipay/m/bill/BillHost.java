package com.alipay.m.bill;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.BillExtServiceCallBack;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.m.login.extservice.model.OperatorInfo;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * The host's part, done as the framework does it before the bill app runs: it registers MetaInfo,
 * logs the operator in and has the bill service store that operator's bill types. Used by the start
 * (BillStart) and the tests, under Robolectric as the Android host.
 */
public final class BillHost {
    private BillHost() {
    }

    public static MicroApplicationContext context() {
        return AlipayMerchantApplication.getInstance().getMicroApplicationContext();
    }

    public static BillExtService billService() {
        return (BillExtService) context().getExtServiceByInterface(BillExtService.class.getName());
    }

    /** Registers MetaInfo and logs the operator in; returns updateBillType's result. */
    public static boolean start(String operatorId, String operatorType) {
        context().registerMetaInfo(new MetaInfo());
        login(operatorId, operatorType);
        return updateBillType();
    }

    public static void login(String operatorId, String operatorType) {
        ((LoginExtService) context().getExtServiceByInterface(LoginExtService.class.getName()))
                .login(new OperatorInfo(operatorId, operatorType, "1"));
    }

    /** Calls updateBillType as the host does after a login and waits for its callback. */
    public static boolean updateBillType() {
        final Boolean[] result = new Boolean[1];
        billService().updateBillType(new BillExtServiceCallBack() {
            @Override
            public void OnUpdateBillTypeResult(boolean isSuccess) {
                result[0] = isSuccess;
            }
        });
        for (long end = System.currentTimeMillis() + 10000; result[0] == null; ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("updateBillType never called back");
            }
            pause();
        }
        return result[0];
    }

    /**
     * Lets the main looper and the loaders' worker threads finish: returns once the main looper
     * has stayed idle for a while.
     */
    public static void settle() {
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 10000; quiet < 10 && System.currentTimeMillis() < end; ) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            pause();
        }
    }

    private static void pause() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
