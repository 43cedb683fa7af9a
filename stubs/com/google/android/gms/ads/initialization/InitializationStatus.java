// Stand-in for Google Mobile Ads (play-services-ads) InitializationStatus (type only).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
