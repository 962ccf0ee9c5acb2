package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

// The SDK's stats server is not part of this library: each stats line goes to the log.
public class StatsReporter {
    public static final String LOG_TAG = "StatsReporter";

    public static void report(String upId, BaseAdInfo adInfo, String action, String event, long startTime, String msg) {
        LogUtils.i(LOG_TAG, "upId=", upId, ",action=", action, ",event=", event,
                ",cost=", System.currentTimeMillis() - startTime, ",msg=", msg);
    }
}
