/*
 * Reports the result of an edit sent from CreateQuoteActivity through the activity's message
 * dialog. The "result" field picks the outcome: "false" shows the server's "response", "true"
 * shows it and resets the form, and any other value shows a fixed message. Parse failures also go
 * to ErrorLogger.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Handles the reply to an edit of the picked quote. The progress dialog closes first, before any
 * parsing. Unlike CreateQuoteResponseListener, a body failing the first check shows a message, and
 * the checkbox is left as it is.
 */
public class EditQuoteResponseListener implements Response.Listener<String> {
    public final CreateQuoteActivity activity ;

    public EditQuoteResponseListener(CreateQuoteActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onResponse(String resultStr) {
        NetworkUtils.dismissProgress(activity.progressDialog);
        // The literals are the receivers of equals, so a null body passes the first two tests
        // without throwing and is stopped by the third. It then gets the "Response data not found"
        // message.
        if (!"".equals(resultStr) && !"null".equals(resultStr) && resultStr != null) {
            try {
                JSONObject json = new JSONObject(resultStr);
                // A missing "result" or "response" key throws JSONException and shows a message.
                if (json.get("result") != "" && json.get("result") != "null" && json.get("result") != null) {
                    // A JSON boolean and a string both become "false" through toString, so
                    // {"result":false} and {"result":"false"} both land here.
                    if (json.get("result").toString() == "false" || json.get("result").toString().equals("false")) {
                        String message = json.getString("response").toString();
                        activity.showMessageDialog(message);
                        Log.d("CreateQuoteActivity", "onResponse: " + message);
                    } else if (json.get("result").toString() == "true" || json.get("result").toString().equals("true")) {
                        activity.showMessageDialog(json.getString("response").toString());
                        activity.titleEditText.setText("");
                        activity.quoteEditText.setText("");
                        // QuoteHolder.pendingQuote is cleared only on a "true" result; every other
                        // branch leaves it and the text fields unchanged.
                        QuoteHolder.pendingQuote = null;
                    } else {
                        activity.showMessageDialog("Sorry! Invalid Result status found. Please try again. Thank you ");
                        Log.d("CreateQuoteActivity", "onResponse: Sorry! Invalid Result status found. Please try again. Thank you ");
                    }
                } else {
                    activity.showMessageDialog("Sorry! Result data not found. Please try again. thank you ");
                    Log.d("CreateQuoteActivity", "onResponse: Sorry! Result data not found. Please try again. thank you ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showMessageDialog("Sorry! Result data not found. Please try again. thank you ");
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "CreateQuoteActivity");
            }
        } else {
            activity.showMessageDialog("Sorry! Response data not found. Please try again. thank you ");
            Log.d("CreateQuoteActivity", "onResponse: Sorry! Response data not found. Please try again. thank you ");
        }
    }
}
