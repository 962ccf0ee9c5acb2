/*
 * Holds the callbacks a template ad reports show, click, dismissal and render failure to.
 */
package com.miui.zeus.mimo.sdk;

public class TemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int code, String msg);
    }
}
