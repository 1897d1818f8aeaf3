/*
 * Builds a Volley string request for the trending image quotes screen whose form body holds only
 * the user id; the fragment passed to the constructor is not kept.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.quote.callbacks.TrendingImageQuoteFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Only sends "id_user", the user id written in decimal. Each getParams call returns a newly built
 * map.
 */
public class LoadTrendingImageQuotesRequest extends StringRequest {
    public final int userId;
    public LoadTrendingImageQuotesRequest(TrendingImageQuoteFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {
        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // Negative ids keep their sign, so -1 becomes "-1"; Volley encodes this map only for
        // methods that carry a body.
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
