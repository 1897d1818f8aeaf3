/*
 * Parses the reply to a favourite request from TextPreviewActivity. A null body, a missing result
 * key, or a result other than true or false each lead only to a log line. A false result logs the
 * response field, and a true result reads the response field without using it.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Only logs the favourite outcome. The activity argument is ignored and nothing on screen
 * changes.
 */
public class FavouriteTextQuoteResponseListener implements Response.Listener<String> {

    public FavouriteTextQuoteResponseListener(TextPreviewActivity activity) {
    }

    @Override
    public void onResponse(String result) {
        // The raw body is logged before any check; a null body appears in the log as the text null
        // through string concatenation.
        Log.v("TextPreviewActivity", "view update response > " + result);
        if (result != "" && result != "null" && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // get throws JSONException when result is absent, so that case reaches ErrorLogger
                // rather than this else.
                if (jsonObject.get("result") != "" && jsonObject.get("result") != "null" && jsonObject.get("result") != null) {
                    if (jsonObject.get("result").toString() != "false" && !jsonObject.get("result").toString().equals("false")) {
                        if (jsonObject.get("result").toString() != "true" && !jsonObject.get("result").toString().equals("true")) {
                            Log.d("TextPreviewActivity", "Image album date not successfully return");
                        } else {

                            // Reading response only forces a JSONException if the key is missing;
                            // the value itself is dropped.
                            jsonObject.getString("response");
                        }
                    } else {
                        Log.d("TextPreviewActivity", jsonObject.get("response").toString());
                    }

                } else {
                    Log.d("TextPreviewActivity", "onResponse: Sorry . result data not found . ");
                }

            } catch (JSONException e) {
                e.printStackTrace();

                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON ERROR + "), "TextPreviewActivity");
            }
        } else {
            Log.d("TextPreviewActivity", "onResponse: Sorry . Response data not found . ");
        }
    }
}
