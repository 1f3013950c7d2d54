// Stand-in for the merchant host's behaviour monitor: the records go to the log.
package com.alipay.m.infrastructure.monitor;

import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.LogCatLog;

public class MonitorLogAgent {
    private static final String TAG = "MonitorLogAgent";

    public static void writeClickLog(String appId, String from, String to, String seed, String desc) {
        LogCatLog.i(TAG, "click appId=" + appId + " from=" + from + " to=" + to + " seed=" + seed
                + " desc=" + desc);
    }

    public static void writeExtLog(String appId, BehaviourIdEnum behaviourId, String from, String to,
                                   String seed, String desc, String ext) {
        LogCatLog.i(TAG, behaviourId + " appId=" + appId + " from=" + from + " to=" + to + " seed="
                + seed + " desc=" + desc + " ext=" + ext);
    }
}
