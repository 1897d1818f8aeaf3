package failures;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * When no FCM token can be had, the message is only logged and the device stays unregistered.
 */
public class FcmTokenFailureListener implements OnFailureListener {

    public static final FcmTokenFailureListener INSTANCE = new FcmTokenFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.d("MainActivity", "onFailure: " + e.getMessage());
    }
}
