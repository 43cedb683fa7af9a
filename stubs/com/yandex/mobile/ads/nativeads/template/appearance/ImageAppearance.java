// Stand-in for Yandex Mobile Ads ImageAppearance (builder only).
package com.yandex.mobile.ads.nativeads.template.appearance;

import com.yandex.mobile.ads.nativeads.template.SizeConstraint;

public class ImageAppearance {
    public static class Builder {
        public Builder setWidthConstraint(SizeConstraint constraint) { return this; }

        public ImageAppearance build() { return new ImageAppearance(); }
    }
}
