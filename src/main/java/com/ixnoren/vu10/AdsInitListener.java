/*
 * Receives the mobile ads SDK's initialization-complete callback and ignores it.
 */
package com.ixnoren.vu10;

import com.yandex.mobile.ads.common.InitializationListener;

public final class AdsInitListener implements InitializationListener {
    @Override
    public final void onInitializationCompleted() {
    }
}
