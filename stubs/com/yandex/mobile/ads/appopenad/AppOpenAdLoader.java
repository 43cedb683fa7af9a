// Stand-in for Yandex Mobile Ads AppOpenAdLoader: a request never fills (onAdFailedToLoad posted).
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {}

    public void setAdLoadListener(AppOpenAdLoadListener listener) { this.listener = listener; }

    /**
     * Always reports no fill; Yandex Mobile Ads can load ads.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        AdRequestError.postNoFill(error -> { if (listener != null) listener.onAdFailedToLoad(error); });
    }
}
