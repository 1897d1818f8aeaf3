// Stand-in for the StartApp ad SDK's ads: no ad service here, so no ad shows.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.d("StartAppAd", "showAd");
    }

    public static void onBackPressed(Context context) {
        Log.d("StartAppAd", "onBackPressed");
    }
}
