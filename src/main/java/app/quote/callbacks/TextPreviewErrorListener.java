package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;

/**
 * Error callback that only logs. The activity argument is ignored and no UI is touched.
 */
public class TextPreviewErrorListener implements i1.p_2.a_2 {

    public TextPreviewErrorListener(TextPreviewActivity activity) {
    }

    @Override
    public void a(i1.t_2 error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
