package app.quote.callbacks;

import android.util.Log;

import com.renvalix.funpostsapp.CreateQuoteActivity;

/**
 * Logs request errors behind a row of ">" characters. The activity argument is not kept.
 */
public class CreateQuoteLogListener implements i1.p_2.a_2 {

    public CreateQuoteLogListener(CreateQuoteActivity activity) {
    }

    @Override
    public void a(i1.t_2 error) {
        Log.v("CreateQuoteActivity", androidx.activity.result.a_2.a(">>>>>>>>>>>>>").append(error.toString()).toString());
    }
}
