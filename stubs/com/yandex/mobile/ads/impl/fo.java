/*
 * Stand-in for Yandex Mobile Ads, which no package registry here serves: only the members the app
 * calls, and no ads are fetched or shown.
 */
package com.yandex.mobile.ads.impl;

/** Hands event values to their k9_2 receiver. */
public final class fo {

    public static void m(k9_2.a_2 source, int count, long timestamp, long duration, k9_2 receiver) {
        receiver.countChanged(source, count, timestamp, duration);
    }

    public static void c0(k9_2.a_2 source, boolean flag, k9_2 receiver) {
        receiver.flagChanged(source, flag);
    }

    public static void U(k9_2.a_2 source, boolean flag, k9_2 receiver) {
        receiver.stateChanged(source, flag);
    }
}
