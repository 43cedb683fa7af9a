// Stand-in for Yandex Mobile Ads NativeAdLoader: a request never fills (onAdFailedToLoad posted).
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}

    public void setNativeAdLoadListener(NativeAdLoadListener listener) { this.listener = listener; }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        AdRequestError.postNoFill(error -> { if (listener != null) listener.onAdFailedToLoad(error); });
    }
}
