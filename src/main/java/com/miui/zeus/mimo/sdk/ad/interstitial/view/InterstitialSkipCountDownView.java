/*
 * An empty type that templates return for their skip countdown.
 */
package com.miui.zeus.mimo.sdk.ad.interstitial.view;

public class InterstitialSkipCountDownView {
}
