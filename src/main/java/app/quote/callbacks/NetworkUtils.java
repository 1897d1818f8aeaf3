/*
 * Static helpers shared by the screens and callbacks. They show and close a custom progress
 * dialog, read the device's ANDROID_ID, read the stored user id and test whether the active
 * network is connected. None of them keeps state of its own.
 */
package app.quote.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.renvalix.funpostsapp.R;

public class NetworkUtils {

    /**
     * The custom layout is set after show(), and the label is looked up in that layout, so these
     * steps must keep this order.
     */
    public static void showProgress(ProgressDialog progressDialog, String text) {
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.layout_progressbar_dialog_1);

        TextView idProgressBarText = progressDialog.findViewById(R.id.id_progress_bar_text);
        idProgressBarText.setText(text);

        // Blank text hides the label: "" or "   " trims to length 0 and becomes GONE, leaving only
        // the spinner.
        if (text.trim().length() == 0) {
            idProgressBarText.setVisibility(View.GONE);
        } else {
            idProgressBarText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The isShowing guard lets this be called on any path, even when the dialog was never shown.
     */
    public static void dismissProgress(ProgressDialog progressDialog){
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static String getAndroidId(Context context){
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    public static int getUserId(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), Context.MODE_PRIVATE);
        // Returns 0 when no id is stored; the delete flow treats anything below 1 as no user.
        int userId = sharedPreferences.getInt(context.getResources().getString(R.string.SHARED_PREFERENCE_USER_ID_SINHALA_FUN_POST), 0);
        return userId;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, and so false.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }
}
