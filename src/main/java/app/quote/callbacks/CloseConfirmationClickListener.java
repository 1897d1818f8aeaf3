/*
 * Closes a confirmation dialog when its view is clicked. The activity argument is accepted but not
 * stored, so only the dialog is kept.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;

public class CloseConfirmationClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CloseConfirmationClickListener(CreateQuoteActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
