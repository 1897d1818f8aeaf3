/*
 * Volley error callback for the quote-edit request. It hides the activity's progress dialog and
 * logs the error under the CreateQuoteActivity tag, showing nothing to the user.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EditQuoteErrorListener implements Response.ErrorListener {

    public final CreateQuoteActivity activity;

    public EditQuoteErrorListener(CreateQuoteActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // hide the progress dialog
        NetworkUtils.dismissProgress(activity.progressDialog);

        Log.v("CreateQuoteActivity", ">>>>>>>>>>>>>" + error.toString());
    }
}
