/*
 * Handles the server's reply to an account deletion request. The progress dialog is closed first,
 * then the body is parsed as JSON and its 'result' value picks the path. A false result shows the
 * server's 'response' text. A true result removes the stored user id and push status, then shows
 * the final message. Any other value, or a parse failure, shows a fixed error dialog.
 */
package app.quote.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.renvalix.funpostsapp.R;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class DeleteAccountResponseListener implements Response.Listener<String> {
    private final CreateQuoteActivity activity;

    public DeleteAccountResponseListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseString) {

        // This runs before any branch, so every outcome closes the spinner, including an empty or
        // malformed body.
        NetworkUtils.dismissProgress(activity.progressDialog);


        if (responseString != "" && responseString != "null" && responseString != null) {
            JSONObject object = null;
            try {
                object = new JSONObject(responseString);


                // org.json get throws JSONException when 'result' is absent, so a missing key ends
                // in the catch below rather than in this if's else.
                if (object.get("result") != "" && object.get("result") != "null" && object.get("result") != null) {

                    // toString makes a JSON boolean and a JSON string match alike:
                    // {"result":false} and {"result":"false"} both give "false".
                    if (object.get("result").toString() == "false" || object.get("result").toString().equals("false")) {

                        String returnedResponse = object.getString("response");

                        activity.showMessageDialog(returnedResponse);

                        Log.d("CreateQuoteActivity", "onResponse: " + returnedResponse);

                    } else if (object.get("result").toString() == "true" || object.get("result").toString().equals("true")) {


                        // These are the same preference file and id key that
                        // NetworkUtils.getUserId reads, so afterwards it returns 0 and a later
                        // delete stops at its id < 1 check.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), Context.MODE_PRIVATE);
                        sharedPreferences.edit().remove(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_ID_SINHALA_FUN_POST)).commit();
                        sharedPreferences.edit().remove(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST)).commit();

                        // This runs only after both keys are committed, so the stored id is
                        // already gone when the final message appears.
                        CreateQuoteActivity.showFinalMessage(activity, activity.getResources().getString(R.string.messageOfLastAfterRemoveUserAccount));


                    } else {

                        activity.showMessageDialog("Sorry! Invalid Result status found. Please try again. Thank you ");

                        Log.d("CreateQuoteActivity", "onResponse: " + "Sorry! Invalid Result status found. Please try again. Thank you ");
                    }


                } else {
                    activity.showMessageDialog("Sorry! Result data not found. Please try again. thank you ");
                    Log.d("CreateQuoteActivity", "onResponse: " + "Sorry! Result data not found. Please try again. thank you ");
                }


            } catch (JSONException e) {
                // Parse errors, including a missing 'result' or 'response' key, show the generic
                // not-found dialog and are passed to ErrorLogger.
                e.printStackTrace();
                activity.showMessageDialog("Sorry! Result data not found. Please try again. thank you ");
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "CreateQuoteActivity");
            }


        } else {
            activity.showMessageDialog("Sorry! Response data not found. Please try again. thank you ");
            Log.d("CreateQuoteActivity", "onResponse: " + "Sorry! Response data not found. Please try again. thank you ");
        }
    }

}
