// Stand-in for the AppsFlyer SDK (AppsFlyerLib): events are dropped; nothing reaches a network.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() { return instance; }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {}
}
