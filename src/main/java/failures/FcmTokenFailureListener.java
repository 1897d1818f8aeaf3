package failures;

import android.util.Log;

/**
 * When no FCM token can be had, the message is only logged and the device stays unregistered.
 */
public class FcmTokenFailureListener implements c4.e_2 {

    public static final FcmTokenFailureListener INSTANCE = new FcmTokenFailureListener();

    @Override
    public void c(Exception e) {
        Log.d("MainActivity", "onFailure: " + e.getMessage());
    }
}
