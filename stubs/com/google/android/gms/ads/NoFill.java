// Part of the Google Mobile Ads stand-in: a request never fills; the failure callback is posted on
// the main looper, as the real SDK reports its results there. Nothing reaches a network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {}

    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }

    public static LoadAdError error() {
        return LoadAdError.noFill();
    }
}
