/*
 * Serves as the app's home screen: it wires six tappable panels to actions and handles the back
 * key. The image, text, write and settings panels each check connectivity with NetworkUtils. When
 * online they start their activity and then show a StartAppAd; when offline they open an error
 * dialog through showMessage. The About panel opens a dialog and the Share panel opens a share
 * chooser, and neither checks the network. On back press, the shared counter
 * QuoteHolder.actionCount decides between starting a review request and showing the exit
 * confirmation dialog. The "other apps" button in that dialog reaches direct_to_other_apps.
 */
package com.renvalix.funpostsapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;

import app.quote.callbacks.DismissClickListener;
import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.QuoteHolder;
import app.quote.callbacks.ReviewFlowCallback;

import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class HomeActivity extends AppCompatActivity {

    /**
     * The panels are bound in onCreate after setContentView and stay null until then, so listeners
     * can only be attached after those lookups.
     */
    public LinearLayout layoutImages, layoutTextQuote, layoutWriteQuote, layoutShareApp, layoutAboutUs, layoutSetting;
    /**
     * A new object is stored here each time onBackPressed takes the threshold branch; nothing else
     * in this class reads it.
     */
    public a5.d_2 reviewManager;

    @Override
    public void onBackPressed() {
        // The test is strictly greater than: a count of 50 shows the exit dialog and 51 takes this
        // branch. The counter is reset first, so later back presses show the exit dialog until the
        // count passes 50 again. This branch never shows the exit dialog.
        if (  QuoteHolder.actionCount > 50){
            QuoteHolder.actionCount=0;
            // The application context is preferred, and the activity itself is used only if that
            // comes back null.
            Context context = getApplicationContext();
            if (context == null) {
                context = HomeActivity.this;
            }
            reviewManager =new a5.d_2(new a5.g_2(context));

            // Request the in-app review flow.
            a5.g_2 reviewClient = reviewManager.a;
            y4.f_2 logger = a5.g_2.c;
            logger.d("requestInAppReview (%s)", reviewClient.b);
            d5.k_2 reviewTask;
            // Both branches leave reviewTask assigned, so the two listener registrations below run
            // in either case.
            if (reviewClient.a == null) {
                logger.b("Play Store app is either not installed or not the official version");
                reviewTask = d5.f_2.b(new t4.a_2(-1, 2));
            } else {
                d5.i_2 taskSource = new d5.i_2();
                reviewClient.a.b(new t4.g_2(reviewClient, taskSource, taskSource), taskSource);
                reviewTask = taskSource.a;
            }
            // The same task gets two ReviewFlowCallback listeners, built with 0 here and 1 below,
            // so one class serves both registrations.
            reviewTask.a(new ReviewFlowCallback(HomeActivity.this, 0));
            ReviewFlowCallback successCallback = new ReviewFlowCallback(HomeActivity.this, 1);
            reviewTask.b(d5.e_2.a, successCallback);
        }
        else
            showExitConfirmation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_home);


        layoutImages        = findViewById(R.id.linearLayoutImages);
        layoutTextQuote     = findViewById(R.id.linearLayoutTextQuote);
        layoutWriteQuote    = findViewById(R.id.linearLayoutWriteQuote);
        layoutShareApp      = findViewById(R.id.linearLayoutShareApp);
        layoutAboutUs       = findViewById(R.id.linearLayoutAboutUs);
        layoutSetting       = findViewById(R.id.linearLayoutSetting);


        /* Implement onclick for menu icons */

        layoutImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connectivity check comes before navigation. When offline, nothing is
                // launched and the user gets a non-cancelable message dialog instead.
                if(NetworkUtils.isNetworkConnected(HomeActivity.this)){
                    Intent intent = new Intent(HomeActivity.this, ImageQuoteListActivity.class);
                    startActivity(intent);
                    // The ad is requested right after startActivity returns, with the application
                    // context rather than the activity, while the new screen is starting.
                    StartAppAd.showAd(getApplicationContext());
                }else{
                    String message = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(message);
                    Log.d("HomeActivity", "onClick: "+message);
                }
            }
        });

        // Same online-only pattern as the images panel, leading to the text quote list.
        layoutTextQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtils.isNetworkConnected(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, TextQuoteListActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(getApplicationContext());
                }else{
                    String message = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(message);
                    Log.d("HomeActivity", "onClick: "+message);
                }
            }
        });

        // Same online-only pattern, leading to the quote creation screen.
        layoutWriteQuote .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtils.isNetworkConnected(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CreateQuoteActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(getApplicationContext());
                }else{
                    String message = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(message);
                    Log.d("HomeActivity", "onClick: "+message);
                }
            }
        });

        layoutAboutUs .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HomeActivity", "onClick: About App");
                Objects.requireNonNull(HomeActivity.this);
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                LayoutInflater layoutInflater = getLayoutInflater();

                // The view is inflated with no parent because the dialog takes ownership of it
                // through setView.
                View view1 = layoutInflater.inflate(R.layout.layout_about_us, null);

                builder.setView(view1);
                AlertDialog aboutAlertDialog = builder.create();
                aboutAlertDialog.show();

                // The close icon is looked up on the inflated view itself, so attaching its
                // listener after show() still works.
                ImageView imageViewCloseLayoutMessage = view1.findViewById(R.id.imageViewCloseLayoutMessage);
                imageViewCloseLayoutMessage.setOnClickListener(new DismissClickListener(HomeActivity.this, aboutAlertDialog));


            }
        });

        layoutShareApp .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HomeActivity", "onClick: Share App");
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                // The message is built from the app_name string plus a fixed store link, and the
                // chooser title reuses app_name.
                String shareMessage = "Download the ";
                shareMessage += getResources().getString(R.string.app_name);
                shareMessage += " App using this link. ";
                shareMessage += "https://play.google.com/store/apps/details?id=com.example.funpostsapp&hl=en";

                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(share,
                        getResources().getString(R.string.app_name) + " Share"));
            }
        });
        // Same online-only pattern, leading to the settings screen.
        layoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtils.isNetworkConnected(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, setting.class);
                    startActivity(intent);
                    StartAppAd.showAd(getApplicationContext());
                }else{
                    String message = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(message);
                    Log.d("HomeActivity", "onClick: "+message);
                }
            }
        });

        // Status Bar.
        Window window = this.getWindow();
        // Android applies setStatusBarColor only when the translucent flag is cleared and the
        // window draws system bar backgrounds, so all three calls are needed together.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorGradient_111));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        // Inflate our menu.
        this.getMenuInflater().inflate(R.menu.action_bar_menu, optionsMenu);

        // Returning true makes the inflated menu visible.
        return true;
    }


    /**
     * The dialog is not cancelable, so the back key and outside taps do nothing. Only the exit
     * button, the other-apps button or the close icon dismiss it.
     */
    public final void showExitConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_confirmation_befor_app_exit, null);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.show();
        ImageView imageViewCloseLayoutMessage = view.findViewById(R.id.imageViewCloseLayoutMessage);
        Button buttonExitApp =  view.findViewById(R.id.button_layout_confirmation_before_app_exit);
        buttonExitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // finishAffinity finishes this activity and any activities below it in the same
                // task.
                finishAffinity();
            }
        });

        Button button_layout_confirmation_before_app_exit_other_apps =  view.findViewById(R.id.button_layout_confirmation_before_app_exit_other_apps);
        button_layout_confirmation_before_app_exit_other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed first. When offline, a fresh message dialog replaces it
                // instead of leaving it open.
                if(NetworkUtils.isNetworkConnected(getApplicationContext())){
                    direct_to_other_apps();
                }else{
                    String message = getResources().getString(R.string.messageNotValidConnection);
                    Log.d("HomeActivity", "onClick: "+message);
                    showMessage(message);
                }
            }
        });

        imageViewCloseLayoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Each call builds a new non-cancelable dialog whose only way out is the close icon, so
     * repeated offline taps stack dialogs.
     */
    public final void showMessage(String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_message, null);

        TextView text_message_layout_message = view.findViewById(R.id.text_message_layout_message);
        text_message_layout_message.setText(message);
        ImageView imageViewCloseLayoutMessage = view.findViewById(R.id.imageViewCloseLayoutMessage);

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.show();
        imageViewCloseLayoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Connectivity is checked again here, even though its only caller in this class has already
     * checked it.
     */
    private void direct_to_other_apps() {
        if(NetworkUtils.isNetworkConnected(getApplicationContext())) {
            // The app_publisher_name string is parsed as the URI to view, so it must hold a full
            // URI for ACTION_VIEW to resolve.
            String directToAppUrl = getResources().getString(R.string.app_publisher_name);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(directToAppUrl));

            // open the publisher page in a fresh task, then exit the app
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // After the intent is handed off, the activity finishes and System.exit(0) ends the
            // process immediately.
            finish();
            System.exit(0);
        }else{
            String message = getResources().getString(R.string.messageNotValidConnection);
            Log.d("HomeActivity", "direct_to_other_apps: "+message);
            showMessage(message);
        }
    }
}
