// Stand-in for Yandex Mobile Ads RewardedAd: never handed out, since requests never fill.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public interface RewardedAd {
    void setAdEventListener(RewardedAdEventListener listener);

    void show(Activity activity);
}
