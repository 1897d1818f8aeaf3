/*
 * Handles a failed trending text quote request by closing the fragment's progress dialog and then
 * logging the error. The log entry ends with the line number of the new Throwable's top frame,
 * which points into this method, appended with no separator.
 */
package app.quote.callbacks;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TrendingTextQuoteErrorListener implements Response.ErrorListener {

    public final TrendingTextQuoteFragment fragment ;
    public TrendingTextQuoteErrorListener(TrendingTextQuoteFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkUtils.dismissProgress(fragment.progressDialog);
        Log.v("LatestTextQuoteFragment", "Error 1 : " + error.toString() + new Throwable().getStackTrace()[0].getLineNumber());
    }
}
