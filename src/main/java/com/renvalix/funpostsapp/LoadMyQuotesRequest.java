/*
 * Fetches the quotes belonging to one user by sending that user's id as "id_user"; the id is
 * final, so another user needs a new request.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LoadMyQuotesRequest extends StringRequest {
    public final int userId;
    public LoadMyQuotesRequest(CreateQuoteActivity quoteActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId) {
        super(method, url, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // User 3 becomes the field id_user=3.
        params.put("id_user",Integer.toString(userId));
        return params;
    }
}
