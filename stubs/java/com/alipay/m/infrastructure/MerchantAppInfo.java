// Stand-in for the merchant host's app information; the channels are the host's (AppInfo).
package com.alipay.m.infrastructure;

import com.alipay.mobile.common.info.AppInfo;

public class MerchantAppInfo {
    private static final MerchantAppInfo instance = new MerchantAppInfo();

    public static MerchantAppInfo getInstance() {
        return instance;
    }

    public String getmChannels() {
        return AppInfo.getInstance().getmChannels();
    }
}
