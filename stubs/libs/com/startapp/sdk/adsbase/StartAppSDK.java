// Stand-in for the StartApp ad SDK: no ad service here, so it only logs what the app asks.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void setUserConsent(Context context, String type, long timestamp, boolean granted) {
        Log.d("StartAppSDK", "consent " + type + " = " + granted);
    }

    public static void init(Context context, String appId, boolean returnAds) {
        Log.d("StartAppSDK", "init " + appId);
    }

    public static void setTestAdsEnabled(boolean enabled) {
        Log.d("StartAppSDK", "test ads " + enabled);
    }
}
