/*
 * Volley error callback that writes the error's text to the verbose log under the
 * CreateQuoteActivity tag, after a fixed marker prefix.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only logs the request error; no message reaches the user.
 */
public class DeleteAccountErrorListener implements Response.ErrorListener {


    /**
     * The activity argument is accepted but not stored, so this listener holds no state.
     */
    public DeleteAccountErrorListener(final CreateQuoteActivity activity) {


    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.v("CreateQuoteActivity", ">>>>>>>>>>>>>" + error.toString());
    }
}
