/*
 * A launch screen that builds a shared component once, keeps the object it yields in appComponent
 * and queries it in both onCreate and onResume. When a resume query returns a result whose field a
 * is 3, it calls appComponent.b with updateRequestCode. Any non-OK result for that code closes the
 * whole app. onCreate also checks connectivity first: offline, it shows a dialog whose close
 * button exits the app, and skips the rest of setup. Static helpers take the activity as an
 * argument, one to obtain a Firebase messaging token and hand it on with the device's ANDROID_ID,
 * the other to POST a system-property request through Volley.
 */
package com.renvalix.funpostsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.quote.callbacks.AppStatusResponseListener;
import app.quote.callbacks.AppStatusErrorListener;
import app.quote.callbacks.MainActivityFailureListener;
import app.quote.callbacks.MainActivityResultListener;
import app.quote.callbacks.NetworkUtils;
import callbacks.MultiFunction;
import failures.FcmTokenFailureListener;
import tokens.FcmTokenSuccessListener;

import java.util.concurrent.Executor;

import t4.x0_2;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

    /**
     * Public because the static fetchSystemProperties shows it on the activity passed in. It is
     * created before the network check, so it exists even when onCreate returns early.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in onCreate before the connectivity check, so onResume can query it even when onCreate
     * returned early for lack of a connection.
     */
    public s4.b_2 appComponent;
    /**
     * Matched in onActivityResult. Any result code other than RESULT_OK for this request ends the
     * app.
     */
    public int updateRequestCode = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Log.d("MainActivity", "onCreate: ");


        progressDialog = new ProgressDialog(this, R.style.style_progress_bar);


        //getting the APP Update Component
        x0_2 updateComponent;
        // The lock on s4.d_2.class ensures only one caller builds s4.d_2.a; every later creation
        // of this activity reuses the stored instance.
        synchronized (s4.d_2.class) {
            if (s4.d_2.a == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                s4.i_2 updateModule = new s4.i_2(applicationContext == null ? this : applicationContext, 0);
                d4.b_2.g(updateModule, s4.i_2.class);
                s4.d_2.a = new x0_2(updateModule);
            }
            updateComponent = s4.d_2.a;
        }
        // The cast value is kept in appComponent, which onResume uses on every return to the
        // screen.
        s4.b_2 appUpdateManager = (s4.b_2) updateComponent.g.d();
        this.appComponent = appUpdateManager;


        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorGradient_111));


        //If Connection not found show Message.
        if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
            // Offline, the dialog is shown and onCreate returns before the task listeners are
            // attached and before the ad SDK is set up.
            String messageNoValidConnection = getResources().getString(R.string.messageNotValidConnection);
            Log.d("MainActivity", "onCreate: " + messageNoValidConnection);
            showMessageDialog(messageNoValidConnection);
            return;

        }


        //check application update start here.
        d5.k_2 appUpdateInfoTask = appUpdateManager.a();
        // Both listeners run on the same executor, d5.e_2.a, and receive this activity.
        MainActivityResultListener mainActivityResultListener = new MainActivityResultListener(this);
        Executor executor = d5.e_2.a;
        appUpdateInfoTask.c(executor, mainActivityResultListener);
        appUpdateInfoTask.b(executor, new MainActivityFailureListener(this));


        //call start app
        StartAppSDK.setUserConsent (this.getApplicationContext(),
                "pas",
                System.currentTimeMillis(),
                true);
        // Consent is recorded with the current time before the ad SDK is started with the
        // application id from resources.
        StartAppSDK.init(getApplicationContext(), getResources().getString(R.string.ApplicationIdStartApp), false);


    }

    @Override
    public void onResume() {
        super.onResume();
        //check any updates available.
        d5.k_2 appUpdateInfo = appComponent.a();

        // A fresh listener is attached on each resume, so every return to this screen repeats the
        // query.
        d5.c_2 inAppUpdateListener = new  d5.c_2() {

            @Override
            public void e(Object result) {
                s4.a_2 appUpdateInfo = (s4.a_2) result;
                // Only a result whose field a equals 3 leads to the call on appComponent; every
                // other value leaves the screen as it is.
                if (appUpdateInfo.a == 3) {
                    try {
                        appComponent.b(appUpdateInfo, 1, MainActivity.this, updateRequestCode);

                    } catch (IntentSender.SendIntentException e) {
                        // A failure to send is only printed, and the screen stays open.
                        e.printStackTrace();
                    }
                }


            }
        };

        appUpdateInfo.c(d5.e_2.a, inAppUpdateListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only updateRequestCode is handled here. Other request codes go straight to super.
        if (requestCode == updateRequestCode) { // Cancel
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();

                // Force application close
                finishAffinity();
                // finishAffinity closes this task's activities and System.exit then ends the
                // process, so no code after this point runs.
                System.exit(0);

            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * Static and takes the activity explicitly. Offline, it shows the exit dialog and returns
     * before any token work starts.
     */
    public static void registerFcmToken(MainActivity mainActivity) {
        //If Connection not found show Message.
        if (!NetworkUtils.isNetworkConnected(mainActivity.getApplicationContext())) {
            String messageNoValidConnection = mainActivity.getResources().getString(R.string.messageNotValidConnection);
            mainActivity.showMessageDialog(messageNoValidConnection);
            Log.d("MainActivity", "getLatestTextQuote: " + messageNoValidConnection);
            return;
        }

        // The device's ANDROID_ID is passed to the success listener together with the activity.
        String androidDeviceId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);


        FirebaseMessaging firebaseMessaging;
        // getInstance is called while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(e5.d_2.b());
        }

        // request the FCM registration token
        f6.a_2 instanceId = firebaseMessaging.b;
        Task<String> registrationToken;
        // When field b is set, its a() supplies the token task. Otherwise a TaskCompletionSource
        // is handed to a u2.c_2 run on executor h, and its task is used instead.
        if (instanceId != null) {
            registrationToken = instanceId.a();
        } else {
            TaskCompletionSource<String> tokenSource = new TaskCompletionSource<>();
            firebaseMessaging.h.execute(new u2.c_2(firebaseMessaging, tokenSource));
            registrationToken = tokenSource.getTask();
        }


        FcmTokenSuccessListener listener = new FcmTokenSuccessListener(mainActivity, androidDeviceId);
        // The success listener receives the token along with the activity and device id. Failures
        // go to the shared FcmTokenFailureListener.INSTANCE, and MultiFunction.TWO serves as both
        // the completion listener and the continuation.
        registrationToken
                .addOnSuccessListener(listener)
                .addOnFailureListener(FcmTokenFailureListener.INSTANCE)
                .addOnCompleteListener(MultiFunction.TWO)
                .continueWith(MultiFunction.TWO);


    }


    public static void fetchSystemProperties(MainActivity mainActivity) {
        // The URL is the host_name resource followed by a fixed path, so every environment change
        // goes through that string resource.
        String requestUrl = mainActivity.getResources().getString(R.string.host_name) + "/Control/admin_control_get_all_system_property_data.php";
        // The progress dialog is shown before the request is queued.
        NetworkUtils.showProgress(mainActivity.progressDialog, "");
        PlainRequest volleyStringRequest = new PlainRequest(mainActivity, Request.Method.POST, requestUrl, new AppStatusResponseListener(mainActivity), new AppStatusErrorListener(mainActivity));
        // Each call creates a new request queue, separate from any other in the app.
        Volley.newRequestQueue(mainActivity).add(volleyStringRequest);
    }



    public final void showMessageDialog(String message){
        AlertDialog.Builder alertDialoogeBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_message,null);
        TextView textViewMessage = (TextView)view.findViewById(R.id.text_message_layout_message);
        textViewMessage.setText(message);
        ImageView imageViewClose = (ImageView) view.findViewById(R.id.imageViewCloseLayoutMessage);


        alertDialoogeBuilder.setView(view);

        // Not cancelable, so the close icon is the only way out, and that icon ends the app. This
        // dialog is therefore terminal.
        alertDialoogeBuilder.setCancelable(false);
        //create alert dialog
        AlertDialog alertDialog = alertDialoogeBuilder.create();
        alertDialog.show();

        //alert dialog close button click listener
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Force application close
                finishAffinity();
                System.exit(0);

            }
        });
    }
}
