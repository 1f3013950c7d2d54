// Stand-in for the merchant host's scheme router. The apps it routes to (portal, cashier) are not
// part of this host, so it logs each URI and keeps it; getProcessedUris gives them back in order.
package com.alipay.m.infrastructure.service;

import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class MSchemeService {
    private static final String TAG = "MSchemeService";
    private final List<Uri> processedUris = new ArrayList<Uri>();

    public synchronized void process(Uri uri) {
        LogCatLog.i(TAG, "process " + uri);
        processedUris.add(uri);
    }

    public synchronized List<Uri> getProcessedUris() {
        return new ArrayList<Uri>(processedUris);
    }
}
