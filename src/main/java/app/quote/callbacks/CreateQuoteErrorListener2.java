package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;

/**
 * On request failure, dismisses the progress dialog and logs the error. The user sees no message.
 */
public class CreateQuoteErrorListener2 implements i1.p_2.a_2 {

    public final CreateQuoteActivity activity;

    public CreateQuoteErrorListener2(CreateQuoteActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(i1.t_2 error) {

        // hide the progress dialog
        NetworkUtils.dismissProgress(activity.progressDialog);

        Log.v("CreateQuoteActivity", ">>>>>>>>>>>>>" + error.toString());
    }
}
