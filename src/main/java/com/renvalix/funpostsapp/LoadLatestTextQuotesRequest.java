/*
 * Volley string request for the latest text quotes that sends the user's id to the backend as the
 * form field id_user.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.LatestTextQuoteFragment;

import java.util.HashMap;
import java.util.Map;

public class LoadLatestTextQuotesRequest extends StringRequest {
    public final int userId;

    public LoadLatestTextQuotesRequest(LatestTextQuoteFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {
         super(method, url, listener, errorListener);
         this.userId = userId;
    }

    /**
     * Volley reads this map only for POST or PUT requests and sends it form-encoded, so userId 7
     * gives the body id_user=7.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
