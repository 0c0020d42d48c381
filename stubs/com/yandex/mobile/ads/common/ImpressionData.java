/*
 * Stand-in for Yandex Mobile Ads, which no package registry here serves: only the members the app
 * calls, and no ads are fetched or shown.
 */
package com.yandex.mobile.ads.common;

public final class ImpressionData {
}
