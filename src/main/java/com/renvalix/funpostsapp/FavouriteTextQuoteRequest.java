/*
 * Stores a text quote id and a user id, both final, and returns them as a new form-field map from
 * getParams; no add or remove flag is sent, only these two fields.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a text quote to a user's favourites, or takes it out, by posting "id_text_quote" and
 * "id_user".
 */
public class FavouriteTextQuoteRequest extends StringRequest {
    public final String textQuoteId;
    public final int userId;
    public FavouriteTextQuoteRequest(TextPreviewActivity textPreviewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String textQuoteId, int userId) {
        super(method, url, listener, errorListener);
        this.textQuoteId = textQuoteId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // The quote id is put in as the String it was given, without being parsed.
        params.put("id_text_quote",textQuoteId);
        params.put("id_user",Integer.toString(this.userId));
        return params;
    }
}
