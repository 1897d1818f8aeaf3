package app.quote.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;

/**
 * Behaves like CloseDialogClickListener: it dismisses the dialog on click and does not store the
 * activity argument.
 */
public class DismissDialogClickListener implements View.OnClickListener
{
    private final AlertDialog dialog;
   /**
    * @param activity the calling activity
    * @param dialog   the dialog to dismiss on click
    */
   public DismissDialogClickListener(final CreateQuoteActivity activity, AlertDialog dialog)
   {
       this.dialog = dialog;
   }
    @Override
    public void onClick(View view) {
        // Dismiss the dialog
    this.dialog.dismiss();
    }
}
