/*
 * Volley string request with no body fields, for a call from the main activity where the URL alone
 * is enough.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class PlainRequest extends StringRequest {
    public PlainRequest(MainActivity mainActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // This request sends no parameters
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Volley treats a null map as having no parameters, so no body is encoded.
        return null;
    }
}
