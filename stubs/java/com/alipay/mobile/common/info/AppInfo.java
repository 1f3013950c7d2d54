// Stand-in for the host framework's app information: the product id is the host package name and
// the channels come from the manifest meta-data "channels" (null when absent). The host
// Application creates it.
package com.alipay.mobile.common.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfo {
    private static AppInfo instance;
    private final String productID;
    private final String mChannels;

    private AppInfo(String productID, String channels) {
        this.productID = productID;
        this.mChannels = channels;
    }

    public static synchronized void createInstance(Context context) {
        String channels = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                channels = metaData.getString("channels");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // own package: always found
        }
        instance = new AppInfo(context.getPackageName(), channels);
    }

    public static synchronized AppInfo getInstance() {
        return instance;
    }

    public String getProductID() {
        return productID;
    }

    public String getmChannels() {
        return mChannels;
    }
}
