package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.setting;

/**
 * On a request error, dismisses the static settings progress dialog and logs the error.
 */
public class SettingErrorListener implements i1.p_2.a_2 {
    public SettingErrorListener(setting setting) {

    }

    @Override
    public void a(i1.t_2 error) {

        NetworkUtils.dismissProgress(setting.progressDialog);

        Log.v("setting_AAA", ">>>>>>>>>>>>>" + error.toString());
    }
}
