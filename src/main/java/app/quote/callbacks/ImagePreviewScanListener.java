/*
 * Scan-completion callback that ignores the activity, the scanned path and the URI, so a finished
 * scan triggers nothing.
 */
package app.quote.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renvalix.funpostsapp.ImagePreviewActivity;

public class ImagePreviewScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public ImagePreviewScanListener(ImagePreviewActivity context) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
