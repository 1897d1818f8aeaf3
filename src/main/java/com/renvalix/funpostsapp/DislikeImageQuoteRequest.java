/*
 * Holds an image quote id and a user id, both fixed at construction, and turns them into two form
 * fields whenever Volley asks for the body.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Dislikes an image quote for a user by posting "id_image_quote" and "id_user".
 */
public class DislikeImageQuoteRequest extends StringRequest {
    public final String imageQuoteId;
    public final int userId;
    public DislikeImageQuoteRequest(ImagePreviewActivity imagePreviewActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String imageQuoteId, int userId) {
        super(method, url, listener, errorListener);
        this.imageQuoteId = imageQuoteId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        // The quote id is already a String and is put in as given, while the user id is converted,
        // so ids "15" and 3 give {id_image_quote=15, id_user=3}.
        params.put("id_image_quote",imageQuoteId);
        params.put("id_user",Integer.toString(this.userId));
        return params;
    }
}
