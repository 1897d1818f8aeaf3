package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.FavourTextQuoteFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user id as "id_user" to load that user's favourite text quotes. Each call builds a
 * new HashMap.
 */
public class LoadFavouriteTextQuotesRequest extends StringRequest {
    public final int userId;

    public LoadFavouriteTextQuotesRequest(FavourTextQuoteFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {
        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
