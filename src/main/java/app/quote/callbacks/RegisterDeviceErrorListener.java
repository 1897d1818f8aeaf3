/*
 * Volley error callback for a MainActivity request. It dismisses the activity's progress dialog
 * directly, without checking whether it is showing, and logs the error; nothing is shown to the
 * user.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.MainActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RegisterDeviceErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public RegisterDeviceErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    // Error
    @Override
    public void onErrorResponse(VolleyError error)
    {

        activity.progressDialog.dismiss();

        Log.v("MainActivity", "Error 1 : " + error.toString() + new Throwable().getStackTrace()[0].getLineNumber());
    }
}
