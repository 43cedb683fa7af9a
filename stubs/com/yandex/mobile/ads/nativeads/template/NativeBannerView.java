// Stand-in for Yandex Mobile Ads NativeBannerView: a plain FrameLayout so layouts can hold it.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;

public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context) { super(context); }

    public NativeBannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void applyAppearance(NativeTemplateAppearance appearance) {}

    public void setAd(NativeAd ad) {}
}
