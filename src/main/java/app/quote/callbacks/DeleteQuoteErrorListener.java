/*
 * Volley error callback for the delete-quote request of CreateQuoteActivity: it passes the
 * activity's progress dialog to NetworkUtils.dismissProgress and logs the error text, with no
 * message shown to the user.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DeleteQuoteErrorListener implements Response.ErrorListener {
    public final CreateQuoteActivity activity;

    public DeleteQuoteErrorListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkUtils.dismissProgress(activity.progressDialog);
        Log.v("CreateQuoteActivity", ">>>>>>>>>>>>>" + error.toString());
    }
}
