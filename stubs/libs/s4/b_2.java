// Stand-in for Play Core's AppUpdateManager, answering as the store would for an app that it
// holds no newer version of: "no update". Only a test's own call to offerUpdate makes it offer one.
package s4;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

public class b_2 {
    private static boolean updateOffered;
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public static void offerUpdate(boolean offered) {
        updateOffered = offered;
    }

    public d5.k_2 a() {
        d5.k_2<a_2> task = new d5.k_2<>();
        if (!updateOffered) {
            task.g(new a_2(1, null));
        } else {
            Intent storePage = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            task.g(new a_2(2, PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE)));
        }
        return task;
    }

    /** Starts the update flow for result; the outcome comes back with requestCode. */
    public boolean b(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent flow = info.a(c_2.c(type));
        if (flow == null) return false;
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
