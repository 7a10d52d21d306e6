/*
 * Starts AppsFlyer attribution for the app and sends in-app events to the SDK. Go reads the
 * developer key from the manifest meta-data, registers a listener that only logs conversion and
 * attribution results, then initializes and starts the SDK. The track methods log events against
 * the activity supplied by NJavaBase.
 */
package MD.NJavaAppsFlyer;

import MD.NJavaBase.NJavaBase;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppsFlyer {
    static final String TAG = "AppsFlyer";
    public static void Go() {
        final Activity context = NJavaBase.getActivity();
        String devKey;
        try {
            // The dev key is read from the application's manifest meta-data
            devKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("AF_DEV_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, init and start still run, but with an empty key.
            devKey = "";
        }
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            // Conversion failures are silently ignored, while attribution failures below are
            // logged.
            public void onConversionDataFail(String errorMessage) {/* Do nothing */}

            public void onAppOpenAttribution(Map<String, String> attributionData) {
                printMap(attributionData);
            }

            public void onAttributionFailure(String errorMessage) { Log.d(TAG, "error onAttributionFailure : " + errorMessage); }

            private void printMap(Map<String, String> attributionData) {
                for (String key : attributionData.keySet()) {
                    String value = attributionData.get(key);
                    Log.d(TAG, key + "=" + value);
                }
            }
        };
        // init registers the key and listener, and start then begins tracking, so this order
        // matters.
        AppsFlyerLib.getInstance().init(devKey, conversionListener, context.getApplicationContext());
        AppsFlyerLib.getInstance().start(context.getApplication());
    }
    public static void trackEvent(String eventName, Map<String, Object> eventValues)
    {
        AppsFlyerLib.getInstance().logEvent(NJavaBase.getActivity(), eventName, eventValues);
    }
    public static void trackEventJson(String eventName, String eventValues)
    {
        // fastjson's JSONObject implements Map<String, Object>, so it is passed on directly; for
        // example, {"price":2} becomes a map entry price=2.
        trackEvent(eventName, JSONObject.parseObject(eventValues));
    }
}
