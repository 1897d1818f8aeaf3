package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.ImagePreviewActivity;

/**
 * Only logs the request error; nothing on screen changes.
 */
public class ImagePreviewErrorListener implements i1.p_2.a_2 {

    public ImagePreviewErrorListener(final ImagePreviewActivity activity) {


    }

    @Override
    public void a(i1.t_2 error) {

        Log.v("ImagePreviewActivity", error.toString());
    }
}
