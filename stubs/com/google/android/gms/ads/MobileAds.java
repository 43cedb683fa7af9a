// Stand-in for Google Mobile Ads (play-services-ads) MobileAds: initialization completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {}

    /** The older SDK's form, with the app id. */
    public static void initialize(Context context, String applicationId) {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }
}
