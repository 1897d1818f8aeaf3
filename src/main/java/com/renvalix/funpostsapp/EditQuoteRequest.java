/*
 * Volley string request that sends an edited quote: the new text, new title and user id come from
 * the constructor, while the quote id is looked up from QuoteHolder.selectedQuote when the body is
 * built. Four form fields result: id_quote, text_quote, title_quote and id_user.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.QuoteHolder;

import java.util.HashMap;
import java.util.Map;

public class EditQuoteRequest extends StringRequest {
    public final String quoteText;
    public final String quoteTitle;
    public final int userId;
    public EditQuoteRequest(CreateQuoteActivity quoteActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String quoteText, String quoteTitle, int userId) {


        super(method, url, listener, errorListener);
        this.quoteText = quoteText;
        this.quoteTitle = quoteTitle;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // This is read when Volley builds the body, not at construction, so
        // QuoteHolder.selectedQuote must still be set then.
        params.put("id_quote", Integer.toString(QuoteHolder.selectedQuote.id));
        // Text and title go in as given; the title key here is "title_quote".
        params.put("text_quote",this.quoteText);
        params.put("title_quote",this.quoteTitle);
        params.put("id_user",Integer.toString(this.userId));
        return params;
    }
}
