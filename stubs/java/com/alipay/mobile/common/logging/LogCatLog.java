// Stand-in for the host framework's logger: writes to android.util.Log.
package com.alipay.mobile.common.logging;

import android.util.Log;

public class LogCatLog {
    private static final String TAG = "LogCatLog";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printStackTraceAndMore(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
