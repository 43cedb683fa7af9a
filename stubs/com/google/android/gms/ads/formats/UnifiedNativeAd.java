// Stand-in for the older Google Mobile Ads native ad type (formats.UnifiedNativeAd); type only,
// never handed out.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
