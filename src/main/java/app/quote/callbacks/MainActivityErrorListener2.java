package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.MainActivity;

/**
 * Closes the progress dialog and only logs the error. No message dialog is shown.
 */
public class MainActivityErrorListener2 implements i1.p_2.a_2 {
    public final MainActivity activity;

    public MainActivityErrorListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i1.t_2 error) {
        NetworkUtils.dismissProgress(activity.progressDialog);
        Log.v("MainActivity", "Error 1 : " + error.toString() + new Throwable().getStackTrace()[0].getLineNumber());
    }
}
