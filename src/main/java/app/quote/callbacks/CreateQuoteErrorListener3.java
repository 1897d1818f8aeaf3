package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;

/**
 * Only closes the progress dialog and logs the error. The user gets no message dialog.
 */
public class CreateQuoteErrorListener3 implements i1.p_2.a_2 {
    public final CreateQuoteActivity activity;

    public CreateQuoteErrorListener3(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i1.t_2 error) {
        NetworkUtils.dismissProgress(activity.progressDialog);
        Log.v("CreateQuoteActivity", ">>>>>>>>>>>>>" + error.toString());
    }
}
