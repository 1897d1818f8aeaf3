/*
 * Logs a failed Volley request at verbose level under the ImagePreviewActivity tag, using only the
 * error's text. It touches no UI and no progress dialog.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.ImagePreviewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ImagePreviewLogListener implements Response.ErrorListener {

    public ImagePreviewLogListener(ImagePreviewActivity imagePreviewActivity){
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("ImagePreviewActivity", error.toString());
    }
}
