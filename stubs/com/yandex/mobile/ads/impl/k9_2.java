/*
 * Stand-in for Yandex Mobile Ads, which no package registry here serves: only the members the app
 * calls, and no ads are fetched or shown.
 */
package com.yandex.mobile.ads.impl;

/** Receives the values that fo hands on. */
public interface k9_2 {
    void countChanged(a_2 source, int count, long timestamp, long duration);

    void flagChanged(a_2 source, boolean flag);

    void stateChanged(a_2 source, boolean flag);

    /** Where an event came from. */
    final class a_2 {
    }
}
