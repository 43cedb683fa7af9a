// Stand-in for Yandex Mobile Ads InterstitialAdLoader: a request never fills (onAdFailedToLoad posted).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {}

    public void setAdLoadListener(InterstitialAdLoadListener listener) { this.listener = listener; }

    /**
     * Always reports no fill; Yandex Mobile Ads can load ads.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        AdRequestError.postNoFill(error -> { if (listener != null) listener.onAdFailedToLoad(error); });
    }
}
