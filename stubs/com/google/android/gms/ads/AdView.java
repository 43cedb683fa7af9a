// Stand-in for Google Mobile Ads (play-services-ads) AdView: a plain FrameLayout so layouts can
// hold it; a banner request never fills (onAdFailedToLoad is posted).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public AdListener getAdListener() { return adListener; }

    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String id) {}

    public void setOnPaidEventListener(OnPaidEventListener listener) {}

    public void loadAd(AdRequest request) {
        NoFill.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
