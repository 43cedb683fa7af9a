// Stand-in for Yandex Mobile Ads BannerAppearance (builder only).
package com.yandex.mobile.ads.nativeads.template.appearance;

public class BannerAppearance {
    public static class Builder {
        public Builder setBorderColor(int color) { return this; }

        public BannerAppearance build() { return new BannerAppearance(); }
    }
}
