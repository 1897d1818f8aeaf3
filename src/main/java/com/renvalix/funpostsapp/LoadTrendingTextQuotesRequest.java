/*
 * Requests trending text quotes for a user, sending only that user's id, set once at construction,
 * as the form field "id_user"; results and errors arrive through the two Volley listeners.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.TrendingTextQuoteFragment;

import java.util.HashMap;
import java.util.Map;

public class LoadTrendingTextQuotesRequest extends StringRequest {
    public final int userId;
    public LoadTrendingTextQuotesRequest(TrendingTextQuoteFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {
        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // Integer.toString gives decimal text, so 14 is sent as "14".
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
