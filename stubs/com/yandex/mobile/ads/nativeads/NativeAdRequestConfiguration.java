// Stand-in for Yandex Mobile Ads NativeAdRequestConfiguration.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    public static class Builder {
        /**
         * Drops the ad unit id, which Yandex Mobile Ads keeps.
         */
        public Builder(String adUnitId) {}

        public NativeAdRequestConfiguration build() { return new NativeAdRequestConfiguration(); }
    }
}
