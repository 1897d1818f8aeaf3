/*
 * Handles the reply to a settings request. When 'result' is true and extra_data.user_data is
 * present, it reads push_notification_status_user, sets the static pushNotificationSwitch and
 * stores the flag in shared preferences. It then shows the server's 'response' text. Other
 * outcomes show a message or only log, and each path closes the static setting.progressDialog.
 */
package app.quote.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.renvalix.funpostsapp.R;
import com.renvalix.funpostsapp.setting;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class SettingResponseListener implements Response.Listener<String> {
	private final setting activity;

	public SettingResponseListener(setting activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String responseString) {

		if (responseString != "" && responseString != "null" && responseString != null) {

            try {
                JSONObject object = new JSONObject(responseString);

                // get throws JSONException when 'result' is missing, so that case goes to the
                // catch rather than to this if's else.
                if (object.get("result") != "" && object.get("result") != "null" && object.get("result") != null) {

					// {"result":false} and {"result":"false"} both match here, since a JSON
					// boolean's toString gives "false".
					if (object.get("result").toString() == "false" || object.get("result").toString().equals("false")) {

						// A false result only logs the server's text; the user sees no message.
						NetworkUtils.dismissProgress(setting.progressDialog);
						Log.d("setting_AAA", object.get("response").toString());

					} else if (object.get("result").toString() == "true" || object.get("result").toString().equals("true")) {


						if (object.isNull("extra_data")){

							NetworkUtils.dismissProgress(setting.progressDialog);

							activity.showMessage("Sorry! Return user data not found. Please try again.");

							Log.d("setting_AAA", "onResponse: " + "Sorry! Return user data not found. Please try again.");

						} else {

							JSONObject extra_data = object.getJSONObject("extra_data");

							if (extra_data.isNull("user_data")){

								NetworkUtils.dismissProgress(setting.progressDialog);

								activity.showMessage("Sorry! User data not found. Please try again." );

								Log.d("setting_AAA", "onResponse: " + "Sorry! User data not found. Please try again." );

							} else {

								JSONObject user_data = extra_data.getJSONObject("user_data");

								// org.json getBoolean accepts JSON booleans and the strings "true"
								// and "false"; any other value throws into the catch.
								boolean push_notification_status_user = user_data.getBoolean("push_notification_status_user");

								setting.pushNotificationSwitch.setChecked(push_notification_status_user);


								SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = sharedPreferences.edit();


								// The flag is stored as the string "true" or "false", so readers
								// of this key must use getString; SharedPreferences getBoolean on
								// it fails with a type error.
								editor.putString(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST), Boolean.toString(push_notification_status_user));
								editor.commit();



								// If 'response' is missing, this throws after the preference has
								// been committed, and the catch still closes the spinner.
								String returnedResponse = object.getString("response");
								activity.showMessage(returnedResponse);

								NetworkUtils.dismissProgress(setting.progressDialog);

							}
						}


					} else {

						// Any other 'result' value closes the spinner, then shows the server's
						// 'response' text.
						NetworkUtils.dismissProgress(setting.progressDialog);
						Log.d("setting_AAA", "Image album date not successfully return");

						String returnedResponse = object.getString("response");
						activity.showMessage(returnedResponse);
					}


				} else {

					Log.d("setting_AAA", "onResponse: " + "Sorry . result data not found . ");

					NetworkUtils.dismissProgress(setting.progressDialog);
				}


			} catch (JSONException e) {
                // Parse errors close the spinner and go to ErrorLogger without showing a message.
                if (setting.progressDialog.isShowing()) {
                    NetworkUtils.dismissProgress(setting.progressDialog);
                }
				e.printStackTrace();
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "setting_AAA");
            }


		} else {
			NetworkUtils.dismissProgress(setting.progressDialog);
			Log.d("setting_AAA", "onResponse: " + "Sorry . Response data not found . ");
		}
	}

}
