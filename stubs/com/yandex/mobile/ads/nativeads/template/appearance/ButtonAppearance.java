// Stand-in for Yandex Mobile Ads ButtonAppearance (builder only).
package com.yandex.mobile.ads.nativeads.template.appearance;

public class ButtonAppearance {
    /**
     * Every setter ignores its value; Yandex Mobile Ads applies it.
     */
    public static class Builder {
        public Builder setTextAppearance(TextAppearance appearance) { return this; }

        public Builder setNormalColor(int color) { return this; }

        public Builder setPressedColor(int color) { return this; }

        public Builder setBorderColor(int color) { return this; }

        public Builder setBorderWidth(float width) { return this; }

        public ButtonAppearance build() { return new ButtonAppearance(); }
    }
}
