/*
 * Wraps the image quote id and user id chosen at construction in a Volley string request;
 * getParams turns them into form fields and the server's reply string goes to the listener given.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Likes an image quote for a user by posting "id_image_quote" and "id_user".
 */
public class LikeImageQuoteRequest extends StringRequest {
    public final String imageQuoteId;
    public final int userId;
    public LikeImageQuoteRequest(ImagePreviewActivity imagePreviewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String imageQuoteId, int userId) {
        super(method, url, listener, errorListener);
        this.imageQuoteId = imageQuoteId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        params.put("id_image_quote",imageQuoteId);
        // Integer.toString gives plain decimal, so user 5 is sent as "5" and a negative id keeps
        // its minus sign.
        params.put("id_user",Integer.toString(this.userId));
        return params;

    }

}
