/*
 * Volley string request that sends a new text quote as form fields: the author's user id, the
 * quote text and its title. The values are fixed at construction and read back by getParams when
 * Volley builds the request body.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CreateTextQuoteRequest extends StringRequest {

    public final String quoteText;
    public final int userId;

    public CreateTextQuoteRequest(CreateQuoteActivity quoteActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId, String quoteText, String titleText) {
        super(method, url, listener, errorListener);
        this.userId = userId;
        this.quoteText = quoteText;
        this.titleText = titleText;
    }

    public final String titleText;

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        // The int id goes out as its decimal text, so user 42 is sent as "42".
        params.put("id_user",Integer.toString(userId));
        params.put("text_quote",quoteText);
        params.put("text_title",titleText);
        return params;
    }

}
