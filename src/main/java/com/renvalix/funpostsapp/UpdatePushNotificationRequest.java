/*
 * Sends a user's new push notification setting to the server as two form fields, the user id and
 * the status, both fixed when the settings screen builds the request.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UpdatePushNotificationRequest extends StringRequest {
    public final Boolean pushNotificationStatus;
    public final int userId;
    public UpdatePushNotificationRequest(setting setting, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int userId, Boolean pushNotificationStatus) {
        super(method, url, listener, errorListener);
        this.userId = userId;
        this.pushNotificationStatus = pushNotificationStatus;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = new HashMap<String, String>();
        params.put("id_user",Integer.toString(userId));
        // The Boolean is unboxed here, so it must not be null; true is sent as "true" and false as
        // "false".
        params.put("status_push_notification",Boolean.toString(pushNotificationStatus));
        return params;
    }
}
