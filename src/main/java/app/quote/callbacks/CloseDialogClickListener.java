/*
 * Dismisses the AlertDialog given to the constructor when the view is clicked; the activity
 * argument is accepted but never stored.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;

public class CloseDialogClickListener implements View.OnClickListener
{
    private final AlertDialog dialog;
    
    public CloseDialogClickListener(final CreateQuoteActivity activity, AlertDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // Dismiss the dialog
    this.dialog.dismiss();
    }
    
}
