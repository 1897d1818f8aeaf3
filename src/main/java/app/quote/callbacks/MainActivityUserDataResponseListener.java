/*
 * Handles the user-data reply to MainActivity's request. After result and extra_data guards, it
 * reads extra_data.user_data. It stores id_user and the trimmed push_notification_status_user in
 * private SharedPreferences, then opens HomeActivity. Each failure only logs: the user sees
 * nothing and stays on MainActivity.
 */
package app.quote.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.renvalix.funpostsapp.HomeActivity;
import com.renvalix.funpostsapp.MainActivity;
import com.renvalix.funpostsapp.R;

import org.json.JSONObject;
import com.android.volley.Response;

public class MainActivityUserDataResponseListener implements Response.Listener<String> {

    public final MainActivity activity;

    public MainActivityUserDataResponseListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {

        Log.d("MainActivity", "onResponse: >>>>> " + result);

        try {

            // Unlike the app-status listener, this one never touches a progress dialog.
            JSONObject jObject = new JSONObject(result);

            if (jObject.isNull("result")) {

                return;
            }

            if (jObject.getString("result") == "false" || jObject.getString("result").equals("false")) {

                String message = jObject.getString("response");

                Log.d("MainActivity", "onResponse: Sorry . " + message + new Throwable().getStackTrace()[0].getLineNumber());

                return;
            }


            if (jObject.getString("result") != "true" && !jObject.getString("result").equals("true")) {

                Log.d("MainActivity", "onResponse: Sorry! System property data not found. Please try again. Thank you ");

                return;
            }


            if (jObject.isNull("extra_data")) {

                Log.d("MainActivity", "onResponse: Sorry! Nothing found in response. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                return;
            }


            if (jObject.isNull("extra_data")) {

                return;
            }

            JSONObject extraObject = jObject.getJSONObject("extra_data");

            if (extraObject.isNull("user_data")) {

                Log.d("MainActivity", "onResponse: Sorry! User data not found. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                return;
            }

            JSONObject jsonObject = extraObject.getJSONObject("user_data");

            // getInt also accepts a numeric string, for example "42" becomes 42. Non-numeric
            // values throw into the catch.
            int user_id = jsonObject.getInt("id_user");

            String push_notification_value = jsonObject.getString("push_notification_status_user").toString().trim();

            // Both the preference file name and the keys come from string resources, so other
            // screens must use the same resources to read these values.
            SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_ID_SINHALA_FUN_POST), user_id);
            editor.putString(activity.getResources().getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST), push_notification_value);
            // commit writes synchronously on this thread, so the values are persisted before
            // HomeActivity is launched.
            editor.commit();

            // Unlike AppStatusResponseListener, this does not finish MainActivity, so it stays on
            // the back stack.
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();

            Log.v("MainActivity", "Error 2 : " + e.toString() + new Throwable().getStackTrace()[0].getLineNumber());
        }
    }
}
