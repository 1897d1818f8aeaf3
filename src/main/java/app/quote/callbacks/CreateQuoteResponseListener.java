/*
 * Handles the server reply to a quote-creation request by closing the activity's progress dialog,
 * parsing the JSON body and choosing a branch on its "result" field. Each parsed branch shows
 * either the server's "response" text or a fixed message in the activity's dialog. Only the "true"
 * branch also resets the form state.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class CreateQuoteResponseListener implements Response.Listener<String> {

    public final CreateQuoteActivity activity ;

    public CreateQuoteResponseListener(CreateQuoteActivity activity) {
        this.activity = activity ;
    }
    @Override
    public void onResponse(String resultStr) {
        NetworkUtils.dismissProgress(activity.progressDialog);
        Log.v("CreateQuoteActivity", "Data List > " + resultStr);
        // A body that fails this check is only logged, and unlike the parse paths no dialog is
        // shown.
        if (resultStr != "" && resultStr != "null" && resultStr != null) {
            try {
                JSONObject json = new JSONObject(resultStr);
                // A missing "result" or "response" key throws JSONException, and the catch shows
                // a message.
                if (json.get("result") != "" && json.get("result") != "null" && json.get("result") != null) {
                    // A JSON boolean false and the string "false" both have the text "false", so
                    // either one takes this branch; the same holds for "true" below.
                    if (json.get("result").toString() == "false" || json.get("result").toString().equals("false")) {
                        String message = json.getString("response").toString();
                        activity.showMessageDialog(message);
                        Log.d("CreateQuoteActivity", "onResponse: " + message);
                    } else if (json.get("result").toString() == "true" || json.get("result").toString().equals("true")) {
                        activity.showMessageDialog(json.getString("response").toString());
                        // Clearing QuoteHolder.pendingQuote together with the title, the quote and
                        // the checkbox leaves the screen empty after a successful save.
                        QuoteHolder.pendingQuote = null;
                        activity.titleEditText.setText("");
                        activity.quoteEditText.setText("");
                        activity.checkBox.setChecked(false);
                    } else {
                        Log.d("CreateQuoteActivity", "onResponse: Sorry! Result status not valid. Please try again. Thank you ");
                        activity.showMessageDialog(json.getString("response").toString());
                    }
                } else {
                    activity.showMessageDialog("Sorry! Result data not found. Please try again. Thank you ");
                    Log.d("CreateQuoteActivity", "onResponse: Sorry! Result data not found. Please try again. Thank you ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showMessageDialog("Sorry! Result data not found. Please try again. Thank you ");
                // ErrorLogger receives the exception, a message prefix and the tag used by the
                // other log calls here.
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "CreateQuoteActivity");
            }
        } else {
            Log.d("CreateQuoteActivity", "onResponse: Sorry . Response data not found . ");
        }
    }
}
