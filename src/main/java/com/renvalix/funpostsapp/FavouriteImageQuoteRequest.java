/*
 * Keeps the image quote id and user id given at construction and hands them to Volley as form
 * fields each time getParams is called; the request carries no add or remove flag, so the same two
 * fields are sent either way.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds an image quote to a user's favourites, or takes it out, by posting "id_image_quote" and
 * "id_user".
 */
public class FavouriteImageQuoteRequest extends StringRequest {

    public final String imageQuoteId;
    public final int userId;
    public FavouriteImageQuoteRequest(ImagePreviewActivity imagePreviewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String imageQuoteId, int userId) {
        super(method, url, listener, errorListener);
        this.imageQuoteId = imageQuoteId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        params.put("id_image_quote",imageQuoteId);
        // A user id of 12 is sent as the text "12".
        params.put("id_user",Integer.toString(this.userId));
        return params;
    }
}
