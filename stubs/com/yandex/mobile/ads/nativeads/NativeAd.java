// Stand-in for Yandex Mobile Ads NativeAd (type only; never handed out).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
