/*
 * Starts the bill app the way the host does and reports what appears, and also holds the UI
 * helpers the other tests import. Started activities are taken from Robolectric's record of
 * started intents and driven through their lifecycle by showStartedActivity. Every helper that
 * acts on the UI ends with BillHost.settle, so loads finish before the next read. The text helpers
 * walk the visible views depth first, and touch sends synthetic motion events to a root view so
 * the app's own touch handling runs.
 */
package com.alipay.m.bill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.m.bill.repository.model.BillDetail;
import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.integration.MerchantAppID;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part under Robolectric (the Android host) and starts the bill app,
 * then prints what is on screen and saves a screenshot. Run as the README says:
 * mvn -q test -Dtest=BillStart -Dbill.operatorId=... -Dbill.operatorType=2 -DkListDataSource=PAY ...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillStart {
    /**
     * Each key is copied from a system property of the same name into the start bundle, and only
     * when that property is set.
     */
    private static final String[] BUNDLE_KEYS = {"kDestinationTradeNo", "kDestinationOutTradeNo", "kListDataSource", "kBackToLauncher"};

    @Test
    public void start() throws Exception {
        // Without the properties, a fixed operator id and operator type "2" are used.
        BillHost.start(System.getProperty("bill.operatorId", "2088000000000001"), System.getProperty("bill.operatorType", "2"));
        Bundle bundle = new Bundle();
        for (String key : BUNDLE_KEYS) {
            if (System.getProperty(key) != null) {
                bundle.putString(key, System.getProperty(key));
            }
        }
        BillHost.context().startApp(MerchantAppID.BILL, bundle);
        Activity activity = showStartedActivity();
        // Null means startApp left no activity intent in the record, so nothing in this process is
        // on screen.
        if (activity != null) {
            System.out.println("activity: " + activity.getClass().getName());
            System.out.println("title: " + title(activity));
            System.out.println("texts: " + texts(activity));
            System.out.println("screenshot: " + screenshot(activity, "start"));
        } else {
            System.out.println("activity: none (the URI below goes to the portal, another app)");
        }
        System.out.println("scheme URIs: " + BillHost.processedUris());
    }

    static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        // Takes the values as key, value pairs: bundle("a", "1", "b", "2") gives a=1 and b=2. An
        // odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    /** The host starts the bill app with these bundle keys and values; returns the activity it started. */
    static Activity open(String... keyValues) throws ClassNotFoundException {
        BillHost.context().startApp(MerchantAppID.BILL, bundle(keyValues));
        return showStartedActivity();
    }

    /** The host's start for an operator of this type, then open() with these bundle values. */
    static Activity startBill(String operatorType, String tradeNo, String type, String backToLauncher) throws Exception {
        BillHost.start("2088000000000001", operatorType);
        // A null argument still puts its key into the bundle, with a null value.
        return open("kDestinationTradeNo", tradeNo, "kListDataSource", type, "kBackToLauncher", backToLauncher);
    }

    /**
     * Removes the intent from Robolectric's queue; peekStarted leaves it there.
     */
    static Intent nextStarted() {
        return shadowOf(AlipayMerchantApplication.getInstance()).getNextStartedActivity();
    }

    static Intent peekStarted() {
        return shadowOf(AlipayMerchantApplication.getInstance()).peekNextStartedActivity();
    }

    /** Creates and shows the activity the code last started, as the Android system would. */
    static Activity showStartedActivity() throws ClassNotFoundException {
        // Consumes the intent, so a second call for the same start returns null.
        Intent intent = shadowOf(AlipayMerchantApplication.getInstance()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The activity class is found by resolving the intent against the app's manifest and is
        // then loaded by name.
        ResolveInfo info = AlipayMerchantApplication.getInstance().getPackageManager().resolveActivity(intent, 0);
        // setup() drives create, start, post-create, resume and visibility, as the system would
        // for a fresh launch.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        BillHost.settle();
        return activity;
    }

    static void visibleTexts(View view, List<String> texts) {
        // A view that isn't VISIBLE is skipped together with its whole subtree. Texts are
        // collected in pre-order, parent before children, and empty TextViews are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        visibleTexts(view, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static void assertShows(List<String> texts, String... expected) {
        // Order and duplicates don't matter: each expected text only has to appear somewhere. The
        // failure message lists everything that was found.
        assertTrue(texts + " lacks " + Arrays.toString(expected), texts.containsAll(Arrays.asList(expected)));
    }

    static String title(Activity activity) {
        // The activity must be an AppCompatActivity with a support action bar. A null title comes
        // back as the string "null".
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    static AlertDialog latestDialog() {
        // The latest dialog shown anywhere in the process, which is not necessarily one from this
        // activity.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static List<String> dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }

    static void press(int button) {
        // button is a dialog button constant such as DialogInterface.BUTTON_POSITIVE.
        latestDialog().getButton(button).performClick();
        BillHost.settle();
    }

    static void back(Activity activity) {
        // Only the key-down event is delivered; no key-up follows.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The first view of the type in the tree, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the given view itself is checked first, then each child subtree in
        // turn, and the first match ends the search.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The trade numbers of a simple list's rows, in order. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        // Counts only the rows before the footers, which assumes the list has no header rows.
        // Every data row must be a BillDetail.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(((BillDetail) list.getItemAtPosition(i)).getBizNo());
        }
        return rows;
    }

    static View footer(ListView list) {
        return shadowOf(list).getFooterViews().get(0);
    }

    /** The list comes to rest at its end. */
    static void restAtEnd(ListView list) {
        // Calls the list's scroll listener directly with the idle state, as if a scroll had just
        // stopped; the list itself does not move.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        BillHost.settle();
    }

    static void clickRow(ListView list, int position) {
        // Builds a fresh row view from the adapter rather than using the one on screen, then
        // clicks its up_linearlayout child.
        list.getAdapter().getView(position, null, list).findViewById(R.id.up_linearlayout).performClick();
    }

    /** A finger down at (x, y) on the view, moved by dy in the given steps, resting, then lifted. */
    static void touch(View root, float x, float y, float dy, int steps) {
        // All events share one down time and are spaced 50 ms apart. For example, dy = -300 over
        // 10 steps moves 30 px per step for 500 ms, rests 500 ms, then lifts 50 ms later.
        long down = SystemClock.uptimeMillis();
        long t = down;
        root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            t += 50;
            root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        // With steps 0 the gesture is a tap: a down, then an up 50 ms later at the same point.
        if (steps > 0) {
            // the finger rests before it lifts, so the list does not fling
            t += 500;
            root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        // The up event lands at the final point, y + dy, so a drag ends exactly where its last
        // move went.
        root.dispatchTouchEvent(MotionEvent.obtain(down, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        BillHost.settle();
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // This needs a laid-out window, since a zero width or height makes createBitmap throw.
        // Real pixels are drawn only under the NATIVE graphics mode that BillStart declares.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        // The folder is created relative to the working directory, normally the module root when
        // run by Maven.
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        // The stream is closed even when compress throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return png;
    }
}
