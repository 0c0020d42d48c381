/*
 * Stand-in for Yandex Mobile Ads, which no package registry here serves: only the members the app
 * calls, and no ads are fetched or shown.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {

    /** Nothing to set up here, so initialization completes at once. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
