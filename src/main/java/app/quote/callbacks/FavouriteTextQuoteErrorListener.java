package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only logs the favourite error. The activity argument is ignored and no UI changes.
 */
public class FavouriteTextQuoteErrorListener implements Response.ErrorListener {
    public FavouriteTextQuoteErrorListener(TextPreviewActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
