/*
 * Stand-in for Yandex Mobile Ads, which no package registry here serves: only the members the app
 * calls, and no ads are fetched or shown.
 */
package com.yandex.mobile.ads.impl;

/** Listener set of the ads code. */
public final class m90 {

    /** An event handed to each listener. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
