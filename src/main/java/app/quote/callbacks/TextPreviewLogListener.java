/*
 * A Volley error listener that writes the error text at verbose level under the
 * TextPreviewActivity tag and shows nothing to the user.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TextPreviewLogListener implements Response.ErrorListener {

    public TextPreviewLogListener(TextPreviewActivity textPreviewActivity){
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
