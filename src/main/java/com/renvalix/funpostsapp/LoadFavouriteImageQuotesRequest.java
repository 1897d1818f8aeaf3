/*
 * Asks for one user's favourite image quotes by sending just the user id, fixed at construction,
 * as the form field "id_user"; the reply string goes to the listener.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.FavoImageQuoteFragment;

import java.util.HashMap;
import java.util.Map;

public class LoadFavouriteImageQuotesRequest extends StringRequest {
    public final int userId;

    public LoadFavouriteImageQuotesRequest(FavoImageQuoteFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {
        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // User 9 yields {id_user=9}.
        params.put("id_user",Integer.toString(this.userId));
        return params;
    }
}
