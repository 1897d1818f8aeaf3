/*
 * Click handler that dismisses its dialog, then calls finishAffinity. That finishes the activity
 * together with the activities below it in the same task that share its affinity.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;

public class FinishActivityClickListener implements View.OnClickListener {

    public final CreateQuoteActivity activity;
    public final AlertDialog dialog;

    public FinishActivityClickListener(CreateQuoteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        activity.finishAffinity();
    }
}
