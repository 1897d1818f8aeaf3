/*
 * Logs each Volley error for the image preview request at verbose level; the activity argument is
 * not stored and nothing is shown to the user.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.ImagePreviewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ImagePreviewErrorListener implements Response.ErrorListener {

    public ImagePreviewErrorListener(final ImagePreviewActivity activity) {


    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.v("ImagePreviewActivity", error.toString());
    }
}
