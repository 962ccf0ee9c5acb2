/*
 * Checks TemplateAdViewController.showAd, which puts a template view into a container, with the
 * page played by calling the JsInterface the view registered on its WebView. Showing adds the
 * view, loads the ad's HTML, reports a view and logs stats; a page click after a touch opens the
 * landing page and reports the touch point, and close removes the view and reports it. The app
 * page links open in WebViewActivity, install checks default to the ad's package, and a null ad,
 * an empty template, an unknown area or a destroyed controller give no show or click.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class TemplateAdViewControllerTest extends SdkTestBase {
    private final Listener listener = new Listener();
    private FrameLayout container;
    private TemplateAdViewController controller;

    @Before
    public void setUp() {
        container = new FrameLayout(activity);
        activity.setContentView(container);
        controller = new TemplateAdViewController();
        ad.h5Template = "<html>ad</html>";
    }

    private TemplateAdView.JsInterface showPage() {
        // Robolectric's WebView shadow keeps registered interfaces, so the test gets the object
        // the page would call.
        controller.showAd(ad, container, listener);
        return (TemplateAdView.JsInterface) shadowOf(controller.templateView.webView)
                .getJavascriptInterface(TemplateAdView.JS_INTERFACE_NAME);
    }

    private Intent nextStarted() {
        // Takes the next intent the activity started; null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsIsClickedAndClosed() throws Exception {
        TemplateAdView.JsInterface page = showPage();
        TemplateAdView view = controller.templateView;
        assertSame(view, container.getChildAt(0));
        assertEquals(ad.h5Template, shadowOf(view.webView).getLastLoadDataWithBaseURL().data);
        assertEquals("event=view&upId=up1", nextReport());
        assertFalse(ShadowLog.getLogsForTag(StatsReporter.LOG_TAG).isEmpty());

        // A down at (10, 20) on the template view gives the x and y the click report carries.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        page.click("button");
        Intent landing = nextStarted();
        assertEquals(WebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(ad.landingPageUrl, landing.getStringExtra("load_url"));
        assertEquals("event=click&upId=up1&x=10.0&y=20.0", nextReport());

        page.close();
        assertEquals(0, container.getChildCount());
        assertEquals("event=close&upId=up1", nextReport());
        assertEquals(List.of("show", "click", "dismissed"), calls);
    }

    @Test
    public void pageOpensAppPagesAndAsksForInstalledApps() {
        ad.appPrivacy = "https://example.com/privacy";
        ad.appPermission = "https://example.com/permission";
        ad.appIntroduction = "https://example.com/introduction";
        TemplateAdView.JsInterface page = showPage();
        page.privacy();
        Intent privacy = nextStarted();
        // Building the activity from the intent shows that the URL reaches its WebView, not only
        // the extra.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ad.appPrivacy, shadowOf(webView).getLastLoadedUrl());
        page.permission();
        assertEquals(ad.appPermission, nextStarted().getStringExtra("load_url"));
        page.introduction();
        assertEquals(ad.appIntroduction, nextStarted().getStringExtra("load_url"));

        // An empty name means the ad's own package, which is not installed yet.
        assertFalse(page.isAppInstalled(""));
        PackageInfo installed = new PackageInfo();
        installed.packageName = ad.packageName;
        shadowOf(activity.getPackageManager()).installPackage(installed);
        assertTrue(page.isAppInstalled(""));
        assertFalse(page.isAppInstalled("com.example.other"));
    }

    @Test
    public void refusesNullAdEmptyTemplateUnknownAreaAndClicksAfterDestroy() {
        // A null ad and an empty template each fail with 3008 and add nothing.
        controller.showAd(null, container, listener);
        ad.h5Template = "";
        controller.showAd(ad, container, listener);
        assertEquals(0, container.getChildCount());
        String refused = "3008 " + MimoAdError.ERROR_3008.ERROR_MSG;
        assertEquals(List.of(refused, refused), calls);

        calls.clear();
        ad.h5Template = "<html>ad</html>";
        TemplateAdView.JsInterface page = showPage();
        // An area name that no ClickAreaType matches gives no click.
        page.click("nowhere");
        controller.destroy();
        assertEquals(0, container.getChildCount());
        page.click("button");
        // After destroy, a click from the page opens nothing.
        assertNull(nextStarted());
        assertEquals(List.of("show"), calls);
    }
}
