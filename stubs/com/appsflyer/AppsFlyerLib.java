// Stand-in for the AppsFlyer SDK, which no registry here serves: it logs what it is handed and sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    static final String TAG = "AppsFlyerLib";
    static final AppsFlyerLib instance = new AppsFlyerLib();
    String devKey;
    public static AppsFlyerLib getInstance() { return instance; }
    /**
     * Ignores the listener; the real SDK invokes it.
     */
    public void init(String devKey, AppsFlyerConversionListener listener, Context context) { this.devKey = devKey; }
    public void start(Context context) { Log.d(TAG, "start " + devKey); }
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "logEvent " + eventName + " " + eventValues);
    }
}
