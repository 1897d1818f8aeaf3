package app.quote.callbacks;

import android.app.ProgressDialog;

/**
 * Shows the progress dialog with the text, then hands back a new builder for the request URL.
 */
public class UrlBuilder {
    public static StringBuilder withProgress(ProgressDialog progressDialog, String text) {
        NetworkUtils.showProgress(progressDialog, text);
        return new StringBuilder();
    }
}
