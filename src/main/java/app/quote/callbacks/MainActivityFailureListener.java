/*
 * Failure callback that logs the exception's message and then calls
 * MainActivity.fetchSystemProperties, so the system-properties fetch still runs when the watched
 * operation fails.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.MainActivity;

public class MainActivityFailureListener implements d5.b_2 {
    public final MainActivity activity;

    public MainActivityFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Exception e) {
        Log.d("MainActivity", "onFailure: " + e.getMessage());
        MainActivity.fetchSystemProperties(activity);
    }
}
