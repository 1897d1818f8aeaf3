package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.MainActivity;

/**
 * On request failure, dismisses the progress dialog and only logs the error. No message is shown
 * to the user.
 */
public class MainActivityErrorListener implements i1.p_2.a_2 {

    public final MainActivity activity;

    public MainActivityErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    // Error
    @Override
    public void a(i1.t_2 error)
    {

        activity.progressDialog.dismiss();

        Log.v("MainActivity", "Error 1 : " + error.toString() + new Throwable().getStackTrace()[0].getLineNumber());
    }
}
