/*
 * Stand-in for Yandex Mobile Ads, which no package registry here serves: only the members the app
 * calls, and no ads are fetched or shown.
 */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public final class InterstitialAd {
    public final String adUnitId;
    private InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports the ad shown and, as nothing stays on screen, dismissed. */
    public void show(Activity activity) {
        InterstitialAdEventListener target = listener;
        if (target != null) {
            target.onAdShown();
            target.onAdDismissed();
        }
    }
}
