/*
 * Settings screen whose one control is a switch for push notifications. The switch starts from the
 * saved preference string, and each change is sent to the server through an
 * UpdatePushNotificationRequest on a request queue the activity keeps; with no connection the
 * switch is flipped back and a message dialog is shown instead. The progress dialog and the switch
 * sit in static fields, so each new instance of the screen overwrites them. Back presses go to the
 * StartApp ad hook first, then to the normal back dispatcher.
 */
package com.renvalix.funpostsapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.startapp.sdk.adsbase.StartAppAd;

import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.SettingErrorListener;
import app.quote.callbacks.SettingResponseListener;
import app.quote.callbacks.UrlBuilder;

import java.util.ArrayList;

public class setting extends AppCompatActivity {

    public static ProgressDialog progressDialog;

    public static Switch pushNotificationSwitch;

    public RequestQueue requestQueue;


    @Override
    public void onBackPressed() {
        // The ad SDK sees the back press before the dispatcher finishes or pops the screen.
        StartAppAd.onBackPressed(this);

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        progressDialog = new ProgressDialog(this,R.style.style_progress_bar);

        pushNotificationSwitch = findViewById(R.id.id_switch_push_notification);

        String pushNotificationStatus = getApplicationContext()
                .getSharedPreferences(getResources().getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), Context.MODE_PRIVATE)
                .getString(getResources().getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST),"");

        // Only a stored value equal to "true", ignoring case, checks the switch; a missing
        // preference gives "" and so false. The state is set before the listener is attached, so
        // loading it sends no request.
        pushNotificationSwitch.setChecked(Boolean.parseBoolean(pushNotificationStatus));

        pushNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                final setting thisActivity = setting.this;
                final Boolean status = b;
                // Without a connection the switch is reverted instead of updating the server
                if(NetworkUtils.isNetworkConnected(thisActivity)){
                    final int userId = NetworkUtils.getUserId(thisActivity);
                    // The URL is the host_name string resource followed by the update script path;
                    // progressDialog is handed to UrlBuilder along with it.
                    String url = UrlBuilder.withProgress(progressDialog,"").append(thisActivity.getResources().getString(R.string.host_name))
                            .append("/Control/control_android_update_user_push_notification_status.php").toString();

                    new ArrayList<>();

                    String android_id = Settings.Secure.getString(thisActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    UpdatePushNotificationRequest updatePushNotificationRequest = new UpdatePushNotificationRequest(thisActivity, Request.Method.POST,
                            url, new SettingResponseListener(thisActivity),new SettingErrorListener(thisActivity), userId, status);

                    // Set before the request is queued: an initial timeout argument of 0, at most
                    // one retry and the default backoff multiplier.
                    updatePushNotificationRequest.setRetryPolicy(new DefaultRetryPolicy(
                            0,
                            1,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // One queue, made at the first change, serves every later change on this screen.
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(thisActivity);
                    }
                    requestQueue.add(updatePushNotificationRequest);
                }else{
                    // Setting the opposite value puts the switch back where it was before the tap,
                    // so the shown state does not change while offline.
                    pushNotificationSwitch.setChecked(!status);
                    String message = thisActivity.getResources().getString(R.string.messageNotValidConnection);
                    Log.d("setting_AAA", "updateSharedPreferenceStatusOnServer: ");
                    showMessage(message);
                }
            }
        });


        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar colour only takes effect once the translucent flag is cleared and the
        // system-bar-background flag is set, hence the order above.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorGradient_111));

    }
    /**
     * Shows message in a non-cancelable dialog built from layout_message; back presses and outside
     * taps do not close it, only the close image does, through the click listener set after
     * show().
     */
    public final void showMessage(String message){
        final AlertDialog.Builder diloagbuilder = new AlertDialog.Builder(setting.this);
        final View dialogView = getLayoutInflater().inflate(R.layout.layout_message,null);
        TextView textMessage = dialogView.findViewById(R.id.text_message_layout_message);
        textMessage.setText(message);
        ImageView imageViewCloseLayoutMessage = dialogView.findViewById(R.id.imageViewCloseLayoutMessage);
        diloagbuilder.setView(dialogView);
        diloagbuilder.setCancelable(false);
        final AlertDialog alertDialog = diloagbuilder.create();
        alertDialog.show();

        imageViewCloseLayoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });

    }
}
