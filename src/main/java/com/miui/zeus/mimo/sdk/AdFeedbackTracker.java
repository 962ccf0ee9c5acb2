/*
 * Builds an event report URL from the ad's tracking URL and sends it as an HTTP request on one
 * background thread shared by all trackers, so reports leave one at a time in the order they were
 * made and never block the caller. A failed report is only logged.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Sends ad events to the tracking URL that the ad carries; the ad server behind it is not part of this library.
public class AdFeedbackTracker<T extends BaseAdInfo> {
    public static final String LOG_TAG = "AdFeedbackTracker";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public AdFeedbackTracker(Context context, String config) {
    }

    public void trackEvent(AdEvent event, T adInfo) {
        trackEventWithViewInfo(event, adInfo, null);
    }

    public void trackEventWithViewInfo(AdEvent event, T adInfo, PointF viewInfo) {
        // Parameters are appended after any query the tracking URL already has, e.g. CLICK for
        // upId up1 with a touch at (10, 20) adds event=click&upId=up1&x=10.0&y=20.0.
        Uri.Builder builder = Uri.parse(adInfo.trackUrl).buildUpon()
                .appendQueryParameter("event", event.value())
                .appendQueryParameter("upId", adInfo.getUpId());
        if (viewInfo != null) {
            builder.appendQueryParameter("x", String.valueOf(viewInfo.x))
                    .appendQueryParameter("y", String.valueOf(viewInfo.y));
        }
        // Built on the caller's thread, so the background task only needs the finished string.
        final String url = builder.build().toString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // a report that never gets an answer would hold back every later one
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // getResponseCode sends the request and waits for its status; the response
                    // body is never read.
                    LogUtils.d(LOG_TAG, url, " -> ", connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    // The exception goes last, and LogUtils passes it to the log as a stack trace
                    // rather than as text.
                    LogUtils.e(LOG_TAG, "track failed ", url, e);
                }
            }
        });
    }
}
