/*
 * Confirms account deletion. A click dismisses the confirmation dialog, and delete then reads the
 * stored user id. When an id exists, it posts a DeleteAccountRequest to the host's account-removal
 * script. The outcome arrives later on the response and error listeners built here.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.renvalix.funpostsapp.DeleteAccountRequest;
import com.renvalix.funpostsapp.R;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;

public class DeleteAccountClickListener implements View.OnClickListener {
   private final AlertDialog dialog;
   private final CreateQuoteActivity activity;
   
   public DeleteAccountClickListener(final CreateQuoteActivity activity, AlertDialog alertDialog) {
       this.activity = activity;
       this.dialog = alertDialog;
   }

    @Override
    public void onClick(View view) {
        // Dismiss the dialog
        dialog.dismiss();
        // Delete the user account and all of its data
        delete(activity);
    }
    
    public void delete(final CreateQuoteActivity activity){
        // getUserId returns 0 when no id is stored, so a fresh install lands in the id < 1 branch
        // and sends nothing.
        final int id = NetworkUtils.getUserId(activity);
        
                if (id < 1) {
                    
                    activity.showMessageDialog("Sorry! User id not found. Please check and try again. Thank you ");
                    
                } else {

                    // The endpoint is the host_name string resource followed by the removal script
                    // path, joined through UrlBuilder.
                    final String url = activity.getResources().getString(R.string.host_name);
					String strRequestUrl = UrlBuilder.withProgress(activity.progressDialog, "").append(url).append("/Control/control_android_remove_user_account_and_all_data.php").toString();

					// The reply goes to DeleteAccountResponseListener, which clears the stored user
					// id and push status on success.
					final Request request = new DeleteAccountRequest(activity, Request.Method.POST, strRequestUrl, new DeleteAccountResponseListener(activity), new DeleteAccountErrorListener(activity), id);

					Volley.newRequestQueue(activity).add(request);

					// The DefaultRetryPolicy arguments are an initial timeout of 0 ms, one retry
					// and a backoff multiplier of 1.0.
					request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                }
        
    }
}
