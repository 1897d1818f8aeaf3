/*
 * Carries a text quote id and a user id from construction to getParams, which Volley calls to
 * build the form-encoded body; success and failure are reported only through the two listeners
 * given.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Dislikes a text quote for a user by posting "id_text_quote" and "id_user".
 */
public class DislikeTextQuoteRequest extends StringRequest {
    public final String textQuoteId;
    public final int userId;

    public DislikeTextQuoteRequest(TextPreviewActivity textPreviewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String textQuoteId, int userId) {

        super(method, url, listener, errorListener);
        this.textQuoteId = textQuoteId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // The quote id is kept as a String and the user id as an int that is turned into text
        // here, e.g. 3 becomes "3".
        params.put("id_text_quote",textQuoteId);
        params.put("id_user",Integer.toString(this.userId));
        return params;

    }
}
