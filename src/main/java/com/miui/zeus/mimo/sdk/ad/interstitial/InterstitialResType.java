/*
 * Whether an interstitial ad shows an image or a video.
 */
package com.miui.zeus.mimo.sdk.ad.interstitial;

public enum InterstitialResType {
    IMAGE,
    VIDEO
}
