/*
 * Reacts to an interstitial ad closing on the home activity. It detaches itself from the spent ad,
 * clears the activity's reference to it, then asks the activity to load a fresh one.
 */
package app.listeners;

import com.ixnoren.vu10.activities.ActivityHome;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public final class AdDismissListener implements InterstitialAdEventListener {

    public final ActivityHome activity;

    public AdDismissListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        if(activity.interstitialAd != null) {
            activity.interstitialAd.setAdEventListener(null);
            activity.interstitialAd = null;
        }
        // Runs even when no ad was held, so every dismissal leads to a new load request.
        activity.loadInterstitialAd();
    }

    @Override public final void onAdFailedToShow(AdError error) { }
    @Override public final void onAdClicked() { }
    @Override public final void onAdShown() { }
    @Override public final void onAdImpression(ImpressionData data) { }
}
