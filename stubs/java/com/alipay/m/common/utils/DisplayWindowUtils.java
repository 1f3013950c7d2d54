// Stand-in for the host's display helper: the metrics of the activity's window.
package com.alipay.m.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayWindowUtils {

    private final Activity activity;

    public DisplayWindowUtils(Activity activity) {
        this.activity = activity;
    }

    public DisplayMetrics getDM() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
