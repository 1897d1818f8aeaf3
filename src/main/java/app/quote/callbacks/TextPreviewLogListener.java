package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.TextPreviewActivity;

/**
 * Error listener that only logs. The activity argument is not kept.
 */
public class TextPreviewLogListener implements i1.p_2.a_2 {

    public TextPreviewLogListener(TextPreviewActivity textPreviewActivity){
    }

    @Override
    public void a(i1.t_2 error) {
        Log.v("TextPreviewActivity", error.toString());
    }
}
