/*
 * Confirms an edit or delete of the selected quote from a confirmation dialog. The dialog is
 * dismissed first, then action picks the branch. For "edit" (case-insensitive), it checks the
 * selected quote, the trimmed title and body, and the user id, then posts to the edit endpoint.
 * Any other action checks the selected quote and user id, then posts to the remove endpoint. Each
 * failed check only shows a message dialog on CreateQuoteActivity.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.renvalix.funpostsapp.DeleteQuoteRequest;
import com.renvalix.funpostsapp.EditQuoteRequest;
import com.renvalix.funpostsapp.R;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;

public class QuoteSubmitClickListener implements View.OnClickListener {

    public final CreateQuoteActivity activity;
    public final AlertDialog dialog;
    /**
     * Compared case-insensitively with "edit". Every other value takes the delete branch, and a
     * null value throws.
     */
    public final String action;

    public QuoteSubmitClickListener(CreateQuoteActivity activity, AlertDialog dialog, String action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {

        // Dismissed before validation, so a failed check shows a new message dialog instead of
        // leaving the confirmation open.
        dialog.dismiss();

        if (action.equalsIgnoreCase("edit")) {

            if (QuoteHolder.selectedQuote == null) {

                activity.showMessageDialog("Please select valid quote and try again. Thank you ");

            } else if (activity.titleEditText.getText().toString().trim().length() == 0) {

                activity.showMessageDialog("Please fill valid story title and try again. Thank you ");

            } else if (activity.quoteEditText.getText().toString().trim().length() == 0) {

                activity.showMessageDialog("Please fill valid story and try again. Thank you ");

            } else {

                Log.d("CreateQuoteActivity", "editQuote: -------------");

                // Values below 1 mean no stored user; for example, 0 is rejected.
                int id_user = NetworkUtils.getUserId(activity);

                if (id_user < 1) {

                    activity.showMessageDialog("Sorry! User id not found. Please check and try again. Thank you ");

                } else {

                    // The builder takes the progress dialog first, then the host and endpoint path
                    // are appended to form the full URL.
                    String url = UrlBuilder.withProgress(activity.progressDialog, "")
                            .append(activity.getResources().getString(R.string.host_name))
                            .append("/Control/control_android_edit_user_text_quote.php").toString();

                    String quote = activity.quoteEditText.getText().toString().trim();
                    String title = activity.titleEditText.getText().toString().trim();

                    // The trimmed body, trimmed title and user id are passed, and the reply goes
                    // to the edit listeners.
                    Request request = new EditQuoteRequest(activity, Request.Method.POST, url, new EditQuoteResponseListener(activity),
                            new EditQuoteErrorListener(activity), quote, title, id_user);
                    Volley.newRequestQueue(activity).add(request);
                    // DefaultRetryPolicy(0, 1, 1.0F) sets an initial timeout of 0 ms, one retry
                    // and a backoff multiplier of 1.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
                }
            }

        } else {

            if (QuoteHolder.selectedQuote == null) {

                activity.showMessageDialog("Please select valid quote and try again. Thank you ");

            } else if (NetworkUtils.getUserId(activity) < 1) {

                activity.showMessageDialog("Sorry! User id not found. Please check and try again. Thank you ");

            } else {

                String url = UrlBuilder.withProgress(activity.progressDialog, "")
                        .append(activity.getResources().getString(R.string.host_name))
                        .append("/Control/control_android_remove_user_text_quote.php").toString();

                Request request = new DeleteQuoteRequest(activity, Request.Method.POST, url, new DeleteQuoteResponseListener(activity),
                        new DeleteQuoteErrorListener(activity));
                Volley.newRequestQueue(activity).add(request);
                request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
            }
        }
    }
}
