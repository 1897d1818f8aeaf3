/*
 * Reads a dislike reply from the image preview screen and only writes log lines: the server's
 * response text on a false or missing result, fixed text otherwise, and nothing for a true result.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.ImagePreviewActivity;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Logs the outcome of a dislike from the image preview screen. The screen is untouched and the
 * activity argument is not kept.
 */
public class DislikeImageQuoteResponseListener implements Response.Listener<String> {

    public DislikeImageQuoteResponseListener(ImagePreviewActivity imagePreviewActivity){
    }

    @Override
    public void onResponse(String str) {
        // The equals calls are null-safe, so a null body passes them and the null test sends it to
        // the else branch.
        if (!"".equals(str) && !"null".equals(str) && str != null) {
            try {
                JSONObject json = new JSONObject(str);
                // Checked before result, so a reply without a usable "response" logs this fixed
                // text even when its result is true.
                if (json.isNull("response")) {
                    Log.d("ImagePreviewActivity", "onResponse: Sorry! Response not found. Please try again. Thank you ");
                } else if (json.isNull("result")) {
                    Log.d("ImagePreviewActivity", "onResponse: " + json.getString("response").toString());
                } else if (json.getString("result") == "false" || json.getString("result").equals("false")) {
                    Log.d("ImagePreviewActivity", "onResponse: " + json.getString("response").toString());
                } else if (json.getString("result") == "true" || json.getString("result").equals("true")) {
                } else {
                    Log.d("ImagePreviewActivity", "Image album date not successfully return");
                }
            } catch (Exception e) {
                // Any exception type lands here, not only JSONException.
                e.printStackTrace();
                Log.d("ImagePreviewActivity", "onResponse: JSON ERROR + " + e.toString());
            }
        } else {
            Log.d("ImagePreviewActivity", "onResponse: Sorry . Response data not found . ");
        }
    }
}
