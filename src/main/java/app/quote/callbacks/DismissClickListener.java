/*
 * A click listener that dismisses the AlertDialog passed to its constructor, so a close control
 * inside a custom dialog view can shut that dialog.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.renvalix.funpostsapp.HomeActivity;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog ;
    public DismissClickListener(HomeActivity activity , AlertDialog dialog) {
        this.dialog = dialog ;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
