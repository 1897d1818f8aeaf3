package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;

/**
 * Only logs the view-update error. The activity argument is ignored and no UI changes.
 */
public class ViewUpdateErrorListener implements i1.p_2.a_2 {
    public ViewUpdateErrorListener(TextPreviewActivity activity) {
    }

    @Override
    public void a(i1.t_2 error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
