// Stand-in for Yandex Mobile Ads RatingAppearance (builder only).
package com.yandex.mobile.ads.nativeads.template.appearance;

public class RatingAppearance {
    public static class Builder {
        public Builder setProgressStarColor(int color) { return this; }

        public RatingAppearance build() { return new RatingAppearance(); }
    }
}
