/*
 * Starts app-wide services when the process is created: it activates YandexMetrica with the key
 * from the API_key_metrica string resource, enables automatic activity tracking, then initializes
 * the mobile ads SDK with a listener that ignores completion.
 */
package com.ixnoren.vu10;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.common.MobileAds;

public class Application extends android.app.Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.API_key_metrica)).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        MobileAds.initialize(this, new AdsInitListener());
    }
}
