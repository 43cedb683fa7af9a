// Stand-in for Yandex Mobile Ads AdRequestError. The stand-in SDK never fills a request.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public class AdRequestError {
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }

    /** Posts the failure on the main looper, as the real SDK reports its results there. */
    public static void postNoFill(java.util.function.Consumer<AdRequestError> failure) {
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(new AdRequestError(NO_FILL, "No fill")));
    }
}
