/*
 * Turns a newly issued FCM token into a POST to the backend's device registration script, pairing
 * the token with the Android device id given at construction. The reply and any error go to
 * listeners bound to the same MainActivity.
 */
package tokens;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnSuccessListener;
import com.renvalix.funpostsapp.MainActivity;
import com.renvalix.funpostsapp.R;
import com.renvalix.funpostsapp.RegisterDeviceRequest;

import app.quote.callbacks.RegisterDeviceErrorListener;
import app.quote.callbacks.MainActivityUserDataResponseListener;

/**
 * Registers this device with the backend once its FCM token arrives. The reply stores the user id
 * and push status.
 */
public class FcmTokenSuccessListener implements OnSuccessListener<String> {

    public final MainActivity activity;
    public final String androidDeviceId;

    public FcmTokenSuccessListener(MainActivity activity, String androidDeviceId) {
        this.activity = activity;
        this.androidDeviceId = androidDeviceId;
    }

    @Override
    public void onSuccess(String token) {
        // The endpoint is the host_name string resource with a fixed script path appended, so the
        // host can change without code edits.
        String url = activity.getResources().getString(R.string.host_name) + "/Control/control_android_register_user_device.php";
        RegisterDeviceRequest request = new RegisterDeviceRequest(activity, Request.Method.POST, url, new MainActivityUserDataResponseListener(activity),
                new RegisterDeviceErrorListener(activity), token, androidDeviceId);
        // A new request queue is created for each token delivered.
        Volley.newRequestQueue(activity).add(request);
    }
}
