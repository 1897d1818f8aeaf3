/*
 * Handles the server's reply to MainActivity's app-status check. It closes the progress dialog,
 * parses the JSON, and walks a chain of guards over result, extra_data and system_property_data.
 * Only the first entry of system_property_data is read. When that entry is named app_live_status
 * with value true, the user goes to HomeActivity, MainActivity finishes and the FCM token is
 * registered. A value other than true keeps the user on MainActivity with the offline message.
 * Each failed guard shows a message dialog and logs, and any parse exception ends in the generic
 * not-found dialog.
 */
package app.quote.callbacks;

import android.content.Intent;
import android.util.Log;

import com.renvalix.funpostsapp.HomeActivity;
import com.renvalix.funpostsapp.MainActivity;
import com.renvalix.funpostsapp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public class AppStatusResponseListener implements Response.Listener<String> {

    /**
     * Owning screen. It supplies the progress dialog, the message dialog and the context used for
     * navigation.
     */
    public final MainActivity activity;

    public AppStatusResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {

        try {

            // The dialog is closed before any parsing, so every early return below leaves no
            // spinner showing.
            NetworkUtils.dismissProgress(activity.progressDialog);

            JSONObject jObject = new JSONObject(result);

            if (jObject.isNull("result")) {

                activity.showMessageDialog("Sorry . Result data not found . ");
                Log.d("MainActivity", "onResponse: Sorry . Result data not found . " + new Throwable().getStackTrace()[0].getLineNumber());

                return;
            }

            // A result of "false" means the server rejected the request, and its response field
            // holds the text shown to the user.
            if (jObject.getString("result") == "false" || jObject.getString("result").equals("false")) {

                activity.showMessageDialog(jObject.getString("response"));
                Log.d("MainActivity", "onResponse: Sorry . " + jObject.getString("response") + new Throwable().getStackTrace()[0].getLineNumber());

                return;
            }

            // A result that is neither "false" nor "true" still opens HomeActivity and finishes
            // this screen, then shows the invalid-data dialog on the finishing activity.
            if (jObject.getString("result") != "true" && !jObject.getString("result").equals("true")) {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);

                activity.finish();

                activity.showMessageDialog("Sorry . Invalid Result data found");
                Log.d("MainActivity", "onResponse: Sorry . Sorry . Invalid Result data found" + new Throwable().getStackTrace()[0].getLineNumber());
                return;
            }

            if (jObject.isNull("extra_data")) {

                activity.showMessageDialog("Sorry . Extra data not found . ");
                Log.d("MainActivity", "onResponse: Sorry . Sorry . Extra data not found . " + new Throwable().getStackTrace()[0].getLineNumber());

                return;
            }

            JSONObject extraObject = jObject.getJSONObject("extra_data");

            if (extraObject.isNull("system_property_data")) {

                activity.showMessageDialog("Sorry . System Property data not found . ");
                Log.d("MainActivity", "onResponse: Sorry . Sorry . System Property data not found . " + new Throwable().getStackTrace()[0].getLineNumber());

                return;
            }

            // Expected shape: extra_data.system_property_data is an array of objects, each with
            // name_system_property and value_system_property.
            JSONArray propertyArray = extraObject.getJSONArray("system_property_data");

            // An empty array takes the outer else branch, which also opens HomeActivity and
            // finishes this screen before showing its dialog.
            if (propertyArray.length() > 0) {

                if (propertyArray.length() > 0) {

                    // only the first property is checked
                    JSONObject property = propertyArray.getJSONObject(0);

                    // Both fields must be present and non-null. Otherwise the app-status-missing
                    // dialog is shown and no navigation happens.
                    if (!property.isNull("name_system_property")
                            && !property.isNull("value_system_property")) {

                        // When the first property is not app_live_status, the code navigates home
                        // and registers the token as on success, but also shows a not-found
                        // dialog.
                        if (property.getString("name_system_property") != "app_live_status" && !property.getString("name_system_property").equals("app_live_status"))
                        {
                            Intent intent = new Intent(activity, HomeActivity.class);
                            activity.startActivity(intent);

                            activity.finish();

                            // finish() only schedules teardown, so the activity can still serve as
                            // the context for token registration here.
                            MainActivity.registerFcmToken(activity);

                            activity.showMessageDialog("Sorry . app live status not found . ");

                        } else if (property.getString("value_system_property") != "true" && !property.getString("value_system_property").equals("true"))
                        {
                            // A value other than "true", for example "false", means the app is
                            // offline. The user stays on MainActivity with the localized message,
                            // and no token is registered.
                            String message = activity.getResources().getString(R.string.message_app_is_offline);
                            activity.showMessageDialog(message);

                        } else {

                            // Success path: the name is app_live_status and the value is true.
                            Intent intent = new Intent(activity, HomeActivity.class);
                            activity.startActivity(intent);

                            activity.finish();

                            MainActivity.registerFcmToken(activity);

                        }

                    } else {

                        activity.showMessageDialog("Sorry . App status data not found . ");
                        Log.d("MainActivity", "onResponse: Sorry . Sorry . App status data not found . " + new Throwable().getStackTrace()[0].getLineNumber());
                    }
                }

            } else {

                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);

                activity.finish();

                activity.showMessageDialog("Sorry . system property array data not found . ");
                Log.d("MainActivity", "onResponse: Sorry . system property array data not found . " + new Throwable().getStackTrace()[0].getLineNumber());

            }

        } catch (Exception e) {

            // Any JSONException lands here, such as a malformed body, a missing key or a wrong
            // type. The dialog is dismissed again and the generic not-found message is shown.
            NetworkUtils.dismissProgress(activity.progressDialog);

            e.printStackTrace();
            activity.showMessageDialog("Sorry . Result data not found . ");

            Log.v("MainActivity", "Error 2 : " + e.toString() + new Throwable().getStackTrace()[0].getLineNumber());
        }
    }
}
