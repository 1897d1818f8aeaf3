/*
 * Requests the latest image quotes on behalf of a user, whose id, given at construction, is the
 * only form field sent; the listener receives the raw response string for the caller to parse.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.LatestImageQuoteFragment;

import java.util.HashMap;
import java.util.Map;

public class LoadLatestImageQuotesRequest extends StringRequest {
    public final int userId;
    public LoadLatestImageQuotesRequest(LatestImageQuoteFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {

        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        // A fresh map is built per call, e.g. {id_user=9} for user 9.
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
