// Stand-in for Yandex Mobile Ads NativeTemplateAppearance (builder only).
package com.yandex.mobile.ads.nativeads.template.appearance;

public class NativeTemplateAppearance {
    /**
     * Each method ignores its argument; Yandex Mobile Ads keeps these appearances.
     */
    public static class Builder {
        public Builder withBannerAppearance(BannerAppearance a) { return this; }

        public Builder withCallToActionAppearance(ButtonAppearance a) { return this; }

        public Builder withImageAppearance(ImageAppearance a) { return this; }

        public Builder withAgeAppearance(TextAppearance a) { return this; }

        public Builder withBodyAppearance(TextAppearance a) { return this; }

        public Builder withRatingAppearance(RatingAppearance a) { return this; }

        public Builder withTitleAppearance(TextAppearance a) { return this; }

        public NativeTemplateAppearance build() { return new NativeTemplateAppearance(); }
    }
}
