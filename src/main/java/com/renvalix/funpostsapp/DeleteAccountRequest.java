/*
 * Volley string request whose only form field is the user id, taken at construction and sent as
 * "id_user"; the reply string and any error go straight to the listeners passed in.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class DeleteAccountRequest extends StringRequest {
    public final int userId;
    public DeleteAccountRequest(CreateQuoteActivity quoteActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {

        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        // A fresh map is built on each call, e.g. userId 7 gives {id_user=7}.
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
