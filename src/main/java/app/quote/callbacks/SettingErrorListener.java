/*
 * On a failed settings request, closes the static progress dialog on the setting class and logs
 * the Volley error; the constructor argument is not kept.
 */
package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.setting;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SettingErrorListener implements Response.ErrorListener {
    public SettingErrorListener(setting setting) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        NetworkUtils.dismissProgress(setting.progressDialog);

        Log.v("setting_AAA", ">>>>>>>>>>>>>" + error.toString());
    }
}
