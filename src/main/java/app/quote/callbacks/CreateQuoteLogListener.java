/*
 * A Volley error listener that writes the error's text at verbose level under the
 * CreateQuoteActivity tag, behind the same arrow marker as CreateQuoteErrorLogListener.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CreateQuoteLogListener implements Response.ErrorListener {

    public CreateQuoteLogListener(CreateQuoteActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("CreateQuoteActivity", new StringBuilder(">>>>>>>>>>>>>").append(error.toString()).toString());
    }
}
