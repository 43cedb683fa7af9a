// Stand-in for Yandex Mobile Ads RewardedAdLoader: a request never fills (onAdFailedToLoad posted).
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {}

    public void setAdLoadListener(RewardedAdLoadListener listener) { this.listener = listener; }

    /**
     * Always reports no fill; Yandex Mobile Ads can load ads.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        AdRequestError.postNoFill(error -> { if (listener != null) listener.onAdFailedToLoad(error); });
    }
}
