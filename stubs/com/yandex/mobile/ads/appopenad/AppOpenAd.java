// Stand-in for Yandex Mobile Ads AppOpenAd: never handed out, since requests never fill.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public interface AppOpenAd {
    void setAdEventListener(AppOpenAdEventListener listener);

    void show(Activity activity);
}
