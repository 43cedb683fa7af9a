// Stand-in for Yandex Mobile Ads InterstitialAd: never handed out, since requests never fill.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
