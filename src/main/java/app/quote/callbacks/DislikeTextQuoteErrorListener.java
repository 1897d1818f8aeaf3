/*
 * Volley error callback for a dislike request from TextPreviewActivity; it only logs the error
 * text, the activity argument is not stored, and nothing on screen changes.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DislikeTextQuoteErrorListener implements Response.ErrorListener {

    public DislikeTextQuoteErrorListener(TextPreviewActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
