package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.QuoteHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Deletes the quote held in QuoteHolder.selectedQuote, sending only its id.
 */
public class DeleteQuoteRequest extends StringRequest {
    public DeleteQuoteRequest(CreateQuoteActivity quoteActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // The id is read when the body is built, so selectedQuote must still point at the quote to
        // delete at that moment.
        params.put("id_quote", Integer.toString(QuoteHolder.selectedQuote.id));
        return params;
    }

}
