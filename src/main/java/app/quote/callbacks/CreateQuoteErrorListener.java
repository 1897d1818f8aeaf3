package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;

/**
 * Only logs the request error; no message reaches the user.
 */
public class CreateQuoteErrorListener implements i1.p_2.a_2 {


    public CreateQuoteErrorListener(final CreateQuoteActivity activity) {


    }

    @Override
    public void a(i1.t_2 error) {

        Log.v("CreateQuoteActivity", ">>>>>>>>>>>>>" + error.toString());
    }
}
