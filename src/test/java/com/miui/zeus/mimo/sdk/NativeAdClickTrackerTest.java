/*
 * Checks NativeAdClickTracker bound to a plain view that fills the resumed activity: binding
 * reports a view event and records the launch activity, and a real touch reports a click and opens
 * the landing page. Clicks are refused without a touch, inside the click interval or with no ad; a
 * hidden view gets no show, and a released tracker gets none at all.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class NativeAdClickTrackerTest extends SdkTestBase {
    private final Listener listener = new Listener();
    private View adView;
    private NativeAdClickTracker tracker;

    @Before
    public void setUp() {
        adView = new View(activity);
        activity.setContentView(adView);
        tracker = new NativeAdClickTracker();
        tracker.setAdInfo(ad);
    }

    /**
     * Moves the main looper's clock forward by millis and runs what became due; 0 runs only what
     * is already queued.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch() {
        // A down and then an up 10ms later at (5, 5), a real touch, unlike performClick.
        adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        adView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
    }

    @Test
    public void reportsShowAndRealClick() throws Exception {
        tracker.bind(adView, listener);
        idle(0);
        assertEquals("event=view&upId=up1", nextReport());
        assertSame(activity, ad.getLaunchActivity());

        touch();
        assertEquals("event=click&upId=up1", nextReport());
        assertEquals(ad.landingPageUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("load_url"));
        assertEquals(List.of("show", "click"), calls);
    }

    @Test
    public void refusesClickWithoutTouchWithinIntervalOrWithoutAd() {
        tracker.bind(adView, listener);
        idle(0);
        adView.performClick();
        // Zero puts the last click far in the past, so the next touch is outside the interval; the
        // second touch follows at once and is refused.
        tracker.lastClickTime = 0;
        touch();
        touch();
        tracker.lastClickTime = 0;
        tracker.setAdInfo(null);
        touch();
        assertEquals(List.of("show", "click"), calls);
        // Drops the one landing page the single click opened; none may follow it.
        shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reportsShowOnceShownAndNotAfterRelease() {
        adView.setVisibility(View.GONE);
        tracker.bind(adView, listener);
        idle(1000);
        assertTrue(calls.isEmpty());
        adView.setVisibility(View.VISIBLE);
        idle(1000);
        assertEquals(List.of("show"), calls);

        NativeAdClickTracker released = new NativeAdClickTracker();
        adView.setVisibility(View.GONE);
        released.bind(adView, listener);
        // Released before the view is shown, so no second show reaches the listener.
        released.release();
        adView.setVisibility(View.VISIBLE);
        idle(1000);
        assertEquals(List.of("show"), calls);
    }
}
