/*
 * Base for SDK tests: each test gets a resumed activity, an ad filled with test values, and its
 * own path on a shared local HTTP server whose requests land in a queue, so reports can be read
 * back in order. Listener callbacks are recorded as strings in calls.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// Starts the SDK as a host does, in a resumed activity, with a stand-in ad server on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    // One ad server for the run: a server stopped under a report in flight can leave that report hanging.
    private static HttpServer adServer;
    /**
     * A fresh path per test, removed after it, so each test's handler adds only to its own queue.
     */
    private final String trackPath = "/track" + System.nanoTime();
    protected Activity activity;
    protected BaseAdInfo ad = new BaseAdInfo();
    protected final List<String> calls = new ArrayList<>();

    protected class Listener implements TemplateAd.TemplateAdInteractionListener, NativeAd.NativeAdInteractionListener {
        public void onAdShow() {
            calls.add("show");
        }

        public void onAdClick() {
            calls.add("click");
        }

        public void onAdDismissed() {
            calls.add("dismissed");
        }

        public void onAdRenderFailed(int code, String msg) {
            calls.add(code + " " + msg);
        }
    }

    @Before
    public void startSdk() throws Exception {
        if (adServer == null) {
            // Port 0 lets the system pick a free port, which is read back for trackUrl.
            adServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            adServer.start();
        }
        adServer.createContext(trackPath, exchange -> {
            reports.add(exchange.getRequestURI().getRawQuery());
            // 204 with length -1 sends no body, so the client's status read returns at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        // Set before the activity is built, so the tracker registered here sees it resume.
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.upId = "up1";
        ad.packageName = "com.example.ad";
        ad.landingPageUrl = "https://example.com/landing";
        ad.trackUrl = "http://127.0.0.1:" + adServer.getAddress().getPort() + trackPath;
    }

    @After
    public void dropTrackPath() {
        adServer.removeContext(trackPath);
    }

    protected String nextReport() throws InterruptedException {
        // Waits up to 5 seconds, as reports go out on another thread; null on timeout fails the
        // assertion instead of hanging.
        return reports.poll(5, TimeUnit.SECONDS);
    }
}
