/*
 * Volley error callback for a MainActivity request: it hands the activity's progress dialog to
 * NetworkUtils.dismissProgress and then logs the error text.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.MainActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AppStatusErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public AppStatusErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkUtils.dismissProgress(activity.progressDialog);
        // The number appended to the log text is this statement's own source line, read from the
        // first stack frame of a new Throwable.
        Log.v("MainActivity", "Error 1 : " + error.toString() + new Throwable().getStackTrace()[0].getLineNumber());
    }
}
