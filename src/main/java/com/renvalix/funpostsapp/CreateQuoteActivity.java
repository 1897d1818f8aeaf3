/*
 * Drives the write-quote screen. Buttons wired in onCreate lead to submitQuote, loadMyQuotes,
 * confirmQuoteAction and the account-deletion confirmation. Submitting and loading first check the
 * form and the stored user id, then show progressDialog through UrlBuilder.withProgress and post a
 * Volley request whose listeners take over. The progressDialog and quoteDialog fields are how the
 * listeners reach this screen's dialogs. The user's quote list arrives through
 * MyQuotesResponseListener, which fills QuoteHolder.textQuotes before showQuoteList reads it.
 */
package com.renvalix.funpostsapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.quote.callbacks.CloseDialogClickListener;
import app.quote.callbacks.CreateQuoteErrorLogListener;
import app.quote.callbacks.CreateQuoteLogListener;
import app.quote.callbacks.CreateQuoteResponseListener;
import app.quote.callbacks.MyQuotesResponseListener;
import app.quote.callbacks.DeleteAccountClickListener;
import app.quote.callbacks.DismissDialogClickListener;
import app.quote.callbacks.CloseConfirmationClickListener;
import app.quote.callbacks.DismissProgressClickListener;
import app.quote.callbacks.FinishActivityClickListener;
import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.QuoteHolder;
import app.quote.callbacks.QuoteSubmitClickListener;
import app.quote.callbacks.UrlBuilder;
import app.ui.adapter.MyQuoteAdapter;

/**
 * Write-quote screen: submits a new quote, lists the user's own quotes to pick one into the form,
 * edits or deletes the picked quote, and deletes the user's account.
 */
public class CreateQuoteActivity extends AppCompatActivity implements MyQuoteAdapter.OnQuoteClickListener {

    /**
     * Created in onCreate and shared with the request listeners, which close it, so it must exist
     * before any request is sent.
     */
    public ProgressDialog progressDialog;
    /** The open edit or delete confirmation. */
    public AlertDialog dialog;
    /** The open list of the user's own quotes. */
    public AlertDialog quoteDialog;
    public EditText titleEditText, quoteEditText;
    public CheckBox checkBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_quote);

        // Made once per activity and reused for every request this screen sends.
        progressDialog = new ProgressDialog(this, R.style.style_progress_bar);

        titleEditText = findViewById(R.id.editTextTitleCreateQuote);
        quoteEditText = findViewById(R.id.editTextQuoteCreateQuote);
        checkBox = findViewById(R.id.checkBoxCreateQuote);

        // Each button only forwards to a method below. The edit and delete buttons differ only in
        // the message and the action string they pass.
        findViewById(R.id.buttonSubmitCreateQuote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitQuote();
            }
        });
        findViewById(R.id.buttonMyQuotesCreateQuote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMyQuotes();
            }
        });
        findViewById(R.id.buttonEditCreateQuote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmQuoteAction("Do you want to save these changes to the selected quote?", "edit");
            }
        });
        findViewById(R.id.buttonDeleteCreateQuote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmQuoteAction("Do you want to delete the selected quote?", "delete");
            }
        });
        findViewById(R.id.buttonDeleteAccountCreateQuote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete-account confirmation is wired here rather than through
                // confirmQuoteAction. Its confirm button gets DeleteAccountClickListener and its
                // close icon gets CloseConfirmationClickListener, and both are given the dialog.
                AlertDialog alertDialog = showConfirmation("Do you want to delete your account and all of its data?");
                alertDialog.findViewById(R.id.button_confirm_layout_confirmation).setOnClickListener(new DeleteAccountClickListener(CreateQuoteActivity.this, alertDialog));
                alertDialog.findViewById(R.id.imageViewCloseLayoutMessage).setOnClickListener(new CloseConfirmationClickListener(CreateQuoteActivity.this, alertDialog));
            }
        });
    }

    /**
     * Sends a new quote when the title, the quote and the stored user id are all there; otherwise
     * says which one is missing.
     */
    public final void submitQuote() {
        // Trimmed, so a title or quote of only spaces counts as empty: "  " becomes "", its length
        // is 0, and the first message is shown.
        String title = titleEditText.getText().toString().trim();
        String quote = quoteEditText.getText().toString().trim();
        // Checked after both fields, so a form with an empty title reports the title even when the
        // user id is also missing. Any id below 1, such as 0, is treated as absent.
        int userId = NetworkUtils.getUserId(this);
        if (title.length() == 0) {
            showMessageDialog("Please fill valid story title and try again. Thank you ");
        } else if (quote.length() == 0) {
            showMessageDialog("Please fill valid story and try again. Thank you ");
        } else if (userId < 1) {
            showMessageDialog("Sorry! User id not found. Please check and try again. Thank you ");
        } else {
            // The spinner is shown only here, after every check has passed, so a validation
            // message never appears over it. The URL is the host_name string resource followed by
            // the save path.
            String url = UrlBuilder.withProgress(progressDialog, "").append(getResources().getString(R.string.host_name))
                    .append("/Control/control_android_save_user_text_quote.php").toString();
            // A new request queue is made for each submit. The reply goes to
            // CreateQuoteResponseListener and failures go to CreateQuoteLogListener. The request
            // carries the user id, the quote and the title in that order.
            Volley.newRequestQueue(this).add(new CreateTextQuoteRequest(this, Request.Method.POST, url, new CreateQuoteResponseListener(this),
                    new CreateQuoteLogListener(this), userId, quote, title));
        }
    }

    /** Asks the backend for the user's own quotes; the reply opens them in a list. */
    public final void loadMyQuotes() {
        int userId = NetworkUtils.getUserId(this);
        // Returns before any spinner or request when no user id of 1 or more is stored.
        if (userId < 1) {
            showMessageDialog("Sorry! User id not found. Please check and try again. Thank you ");
            return;
        }
        String url = UrlBuilder.withProgress(progressDialog, "").append(getResources().getString(R.string.host_name))
                .append("/Control/control_android_get_user_text_quotes.php").toString();
        // On success MyQuotesResponseListener fills QuoteHolder.textQuotes and calls
        // showQuoteList, and failures go to CreateQuoteErrorLogListener.
        Volley.newRequestQueue(this).add(new LoadMyQuotesRequest(this, Request.Method.POST, url, new MyQuotesResponseListener(this),
                new CreateQuoteErrorLogListener(this), userId));
    }

    /** Asks before the picked quote is edited or deleted; the confirm button sends the request. */
    public final void confirmQuoteAction(String message, String action) {
        // The confirmation is kept in the dialog field. It is passed to QuoteSubmitClickListener
        // together with the action string, "edit" or "delete" from the buttons above.
        dialog = showConfirmation(message);
        dialog.findViewById(R.id.button_confirm_layout_confirmation).setOnClickListener(new QuoteSubmitClickListener(this, dialog, action));
        // The close icon's listener is given only the activity, not the dialog.
        dialog.findViewById(R.id.imageViewCloseLayoutMessage).setOnClickListener(new DismissProgressClickListener(this));
    }

    /** Opens a confirmation with the message; the caller sets what its button and close icon do. */
    public final AlertDialog showConfirmation(String message) {
        View view = getLayoutInflater().inflate(R.layout.layout_confirmation, null);
        ((TextView) view.findViewById(R.id.text_message_layout_message)).setText(message);
        // setCancelable(false) keeps the back key and outside taps from closing it, so only the
        // listeners the caller sets on its views can.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        alertDialog.show();
        return alertDialog;
    }

    /** Shows message in a dialog that only its close icon dismisses. */
    public final void showMessageDialog(String message) {
        // Each call opens a new dialog, so several messages in a row stack on screen.
        View view = getLayoutInflater().inflate(R.layout.layout_message, null);
        ((TextView) view.findViewById(R.id.text_message_layout_message)).setText(message);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        alertDialog.show();
        view.findViewById(R.id.imageViewCloseLayoutMessage).setOnClickListener(new DismissDialogClickListener(this, alertDialog));
    }

    /** The last message after the account is removed; closing it ends the app. */
    public static void showFinalMessage(CreateQuoteActivity activity, String message) {
        // Built like showMessageDialog but static, with the activity passed in, and its close icon
        // uses FinishActivityClickListener instead.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_message, null);
        ((TextView) view.findViewById(R.id.text_message_layout_message)).setText(message);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        alertDialog.show();
        view.findViewById(R.id.imageViewCloseLayoutMessage).setOnClickListener(new FinishActivityClickListener(activity, alertDialog));
    }

    /** Lists the user's own quotes; tapping one fills the form with it and closes the list. */
    public static void showQuoteList(CreateQuoteActivity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_my_quotes, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewLayoutMyQuotes);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter reads QuoteHolder.textQuotes, so the caller must have filled it first.
        MyQuoteAdapter adapter = new MyQuoteAdapter(activity, QuoteHolder.textQuotes);
        // Taps reach this activity through the OnQuoteClickListener it implements.
        adapter.listener = activity;
        recyclerView.setAdapter(adapter);
        // Unlike the other dialogs here, this one stays cancelable, so the back key or an outside
        // tap also closes it.
        activity.quoteDialog = new AlertDialog.Builder(activity).setView(view).create();
        activity.quoteDialog.show();
        // The close icon is found in the inflated view and is given quoteDialog to close.
        view.findViewById(R.id.imageViewCloseLayoutMessage).setOnClickListener(new CloseDialogClickListener(activity, activity.quoteDialog));
    }
}
