package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only logs the view-update error. The activity argument is ignored and no UI changes.
 */
public class ViewUpdateErrorListener implements Response.ErrorListener {
    public ViewUpdateErrorListener(TextPreviewActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
