/*
 * Plays the host's side for the tests and the start run under Robolectric. context() reaches the
 * app's MicroApplicationContext, and the bill, login and scheme services are looked up from it by
 * interface name. start must run first: it registers MetaInfo, logs the operator in and then calls
 * updateBillType, whose callback may arrive on a later looper turn. For that reason updateBillType
 * and settle poll through pause(), which runs the main looper and sleeps so worker threads can
 * finish. useData points the server at a JSON file, and catchUncaught and restoreUncaught bracket
 * a test that swaps the process-wide default handler.
 */
package com.alipay.m.bill;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.m.bill.extservice.BillExtService;
import com.alipay.m.bill.extservice.BillExtServiceCallBack;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.login.extservice.LoginExtService;
import com.alipay.m.login.extservice.model.OperatorInfo;
import com.alipay.m.infrastructure.service.MSchemeService;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's part, done as the framework does it before the bill app runs: it registers MetaInfo,
 * logs the operator in and has the bill service store that operator's bill types. Used by the start
 * (BillStart) and the tests, under Robolectric as the Android host.
 */
public final class BillHost {
    /**
     * Holds the default handler that was in place when catchUncaught last ran, and restoreUncaught
     * puts it back. Only one value is kept, so calling catchUncaught twice before restoring saves
     * the first collecting handler instead of the host's.
     */
    private static Thread.UncaughtExceptionHandler hostHandler;

    private BillHost() {
    }

    public static MicroApplicationContext context() {
        return AlipayMerchantApplication.getInstance().getMicroApplicationContext();
    }

    public static BillExtService billService() {
        return (BillExtService) context().getExtServiceByInterface(BillExtService.class.getName());
    }

    /** Writes the JSON to a temp file and points the bill server at it (bill.data); returns the file. */
    public static File useData(String json) throws IOException {
        File file = File.createTempFile("bills", ".json");
        // The file is removed when the JVM exits, but the bill.data property stays set until a
        // test clears it.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("bill.data", file.getPath());
        return file;
    }

    /** The URIs the scheme router was handed, in order. */
    public static List<String> processedUris() {
        List<String> uris = new ArrayList<String>();
        // The router's entries are turned into strings with toString, keeping the order it
        // recorded them in.
        for (Object uri : ((MSchemeService) context().findServiceByInterface(MSchemeService.class.getName())).getProcessedUris()) {
            uris.add(uri.toString());
        }
        return uris;
    }

    /** Collects what escapes any thread (on Android it ends the process) until restoreUncaught(). */
    public static List<Throwable> catchUncaught() {
        // The list is synchronized because the handler may be called from a worker thread while
        // the test thread reads it.
        final List<Throwable> caught = Collections.synchronizedList(new ArrayList<Throwable>());
        hostHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                caught.add(e);
            }
        });
        return caught;
    }

    public static void restoreUncaught() {
        Thread.setDefaultUncaughtExceptionHandler(hostHandler);
    }

    /** Registers MetaInfo and logs the operator in; returns updateBillType's result. */
    public static boolean start(String operatorId, String operatorType) {
        // The login comes before updateBillType, so the types the service stores are filed under
        // this operator.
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
        // A one-element array lets the anonymous callback hand back its result; null means the
        // callback has not run yet.
        final Boolean[] result = new Boolean[1];
        billService().updateBillType(new BillExtServiceCallBack() {
            @Override
            public void OnUpdateBillTypeResult(boolean isSuccess) {
                result[0] = isSuccess;
            }
        });
        // Polls for up to 10 seconds, running the main looper on every pass so a callback posted
        // there can run. If no answer arrives in that time, it fails with an AssertionError.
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
        // quiet counts idle checks in a row. Ten in a row, about 200 ms of sleeps, ends the wait,
        // and any busy check resets the count to 0. After 10 seconds it returns without failing,
        // even if the looper never went quiet.
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 10000; quiet < 10 && System.currentTimeMillis() < end; ) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            pause();
        }
    }

    private static void pause() {
        // Runs every task due on the main looper, then sleeps 20 ms so background loaders can post
        // their results. An interrupt is re-flagged rather than swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
