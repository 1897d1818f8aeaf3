package app.quote.callbacks;

import android.util.Log;

/**
 * Closes the fragment's progress dialog so a failed request does not leave it showing. Then logs
 * with the source line number.
 */
public class LatestTextQuoteErrorListener implements i1.p_2.a_2 {

    public final TrendingTextQuoteFragment fragment ;
    public LatestTextQuoteErrorListener(TrendingTextQuoteFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void a(i1.t_2 error) {
        NetworkUtils.dismissProgress(fragment.progressDialog);
        Log.v("LatestTextQuoteFragment", "Error 1 : " + error.toString() + new Throwable().getStackTrace()[0].getLineNumber());
    }
}
