package com.alipay.m.bill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.m.infrastructure.AlipayMerchantApplication;
import com.alipay.m.infrastructure.integration.MerchantAppID;
import com.alipay.m.infrastructure.service.MSchemeService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part under Robolectric (the Android host) and starts the bill app,
 * then prints what is on screen and saves a screenshot. Run as the README says:
 * mvn -q test -Dtest=BillStart -Dbill.operatorId=... -Dbill.operatorType=2 -DkListDataSource=PAY ...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillStart {
    private static final String[] BUNDLE_KEYS = {"kDestinationTradeNo", "kDestinationOutTradeNo", "kListDataSource", "kBackToLauncher"};

    @Test
    public void start() throws Exception {
        BillHost.start(System.getProperty("bill.operatorId", "2088000000000001"), System.getProperty("bill.operatorType", "2"));
        Bundle bundle = new Bundle();
        for (String key : BUNDLE_KEYS) {
            if (System.getProperty(key) != null) {
                bundle.putString(key, System.getProperty(key));
            }
        }
        BillHost.context().startApp(MerchantAppID.BILL, bundle);
        Activity activity = showStartedActivity();
        if (activity != null) {
            System.out.println("activity: " + activity.getClass().getName());
            System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
            List<String> texts = new ArrayList<String>();
            visibleTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("texts: " + texts);
            System.out.println("screenshot: " + screenshot(activity, "start"));
        } else {
            System.out.println("activity: none (the URI below goes to the portal, another app)");
        }
        MSchemeService scheme = (MSchemeService) BillHost.context().findServiceByInterface(MSchemeService.class.getName());
        System.out.println("scheme URIs: " + scheme.getProcessedUris());
    }

    /** Creates and shows the activity the code last started, as the Android system would. */
    static Activity showStartedActivity() throws ClassNotFoundException {
        Intent intent = shadowOf(AlipayMerchantApplication.getInstance()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ResolveInfo info = AlipayMerchantApplication.getInstance().getPackageManager().resolveActivity(intent, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        BillHost.settle();
        return activity;
    }

    static void visibleTexts(View view, List<String> texts) {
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

    /** Draws the activity's window into target/screenshots/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return png;
    }
}
