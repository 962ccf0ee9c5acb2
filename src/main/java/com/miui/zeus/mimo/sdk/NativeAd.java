/*
 * Holds the callbacks a native ad reports its show and click to.
 */
package com.miui.zeus.mimo.sdk;

public class NativeAd {
    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }
}
