/*
 * Click handler that dismisses CreateQuoteActivity's dialog field. It checks isShowing first, so a
 * click on an already closed dialog does nothing.
 */
package app.quote.callbacks;

import android.view.View;

import com.renvalix.funpostsapp.CreateQuoteActivity;

public class DismissProgressClickListener implements View.OnClickListener {

    public final CreateQuoteActivity activity;

    public DismissProgressClickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.dialog.isShowing()) {

            activity.dialog.dismiss();
        }

    }
}
