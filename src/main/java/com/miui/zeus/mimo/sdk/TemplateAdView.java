/*
 * Hosts a full-size WebView for an ad's H5 template and lets the page call back into the SDK:
 * loadTemplate enables JavaScript, exposes a JsInterface under MimoTemplateAd, then loads the
 * HTML, and each page call is passed on to the action listener.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;

// Shows the ad's H5 template; the page calls back through JsInterface.
public class TemplateAdView extends EventRecordRelativeLayout {
    public static final String JS_INTERFACE_NAME = "MimoTemplateAd";

    public WebView webView;
    public TemplateAdViewController.TemplateAdActionListener actionListener;

    public TemplateAdView(Context context) {
        super(context, null);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTemplateUIControllerAdListener(TemplateAdViewController.TemplateAdActionListener listener) {
        actionListener = listener;
    }

    public void loadTemplate(String html) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loading, so the page can reach it from its first script.
        webView.addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
        // With a null base URL the page gets about:blank as its base.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Its methods run on a WebView background thread, not the main thread, and each needs the
     * action listener set before the page calls it.
     */
    public class JsInterface {
        @JavascriptInterface
        public void close() {
            actionListener.onClose();
        }

        @JavascriptInterface
        public void click(String id) {
            actionListener.onClick(id);
        }

        @JavascriptInterface
        public void privacy() {
            actionListener.onPrivacyClick();
        }

        @JavascriptInterface
        public void permission() {
            actionListener.onPermissionClick();
        }

        @JavascriptInterface
        public void introduction() {
            actionListener.onIntroductionClick();
        }

        @JavascriptInterface
        public boolean isAppInstalled(String packageName) {
            return actionListener.isAppInstalled(packageName);
        }
    }
}
