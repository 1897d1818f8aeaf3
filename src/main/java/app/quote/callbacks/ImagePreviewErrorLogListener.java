package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.ImagePreviewActivity;

/**
 * Error listener that only logs. The activity argument is not kept.
 */
public class ImagePreviewErrorLogListener implements i1.p_2.a_2 {

    public ImagePreviewErrorLogListener(ImagePreviewActivity imagePreviewActivity){

    }

    @Override
    public void a(i1.t_2 error) {
        Log.v("ImagePreviewActivity", error.toString());
    }
}
