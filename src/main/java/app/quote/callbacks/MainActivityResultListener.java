/*
 * Result callback for MainActivity. It casts the result to s4.a_2, and when its field a equals 2
 * and a(s4.c_2.c(1)) returns non-null, it calls activity.appComponent.b with that object, 1, the
 * activity and activity.updateRequestCode. Otherwise, or if that call throws
 * IntentSender.SendIntentException, it falls back to MainActivity.fetchSystemProperties.
 */
package app.quote.callbacks;

import android.content.IntentSender;

import com.renvalix.funpostsapp.MainActivity;

public class MainActivityResultListener implements d5.c_2 {
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(Object result) {
        s4.a_2 appUpdateInfo = (s4.a_2) result;
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(s4.c_2.c(1)) != null) {
            try {
                activity.appComponent.b(appUpdateInfo, 1, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                MainActivity.fetchSystemProperties(activity);
            }
        } else {
            MainActivity.fetchSystemProperties(activity);
        }
    }
}
