// Stand-in for Google Mobile Ads (play-services-ads) MediaContent (type only).
package com.google.android.gms.ads;

public interface MediaContent {
}
