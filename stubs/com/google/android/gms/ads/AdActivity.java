// Stand-in for Google Mobile Ads (play-services-ads) AdActivity: the SDK's full-screen ad screen
// (the app only compares an activity's class with it).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
