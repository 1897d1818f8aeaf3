/*
 * Registers the device with the server by sending the fcmToken and macAddress strings supplied by
 * the caller, together with a push notification status.
 */
package com.renvalix.funpostsapp;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterDeviceRequest extends StringRequest {

    public final String fcmToken;

    public final String macAddress;

    public RegisterDeviceRequest(MainActivity mainActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String fcmToken, String macAddress) {
        super(method, url, listener, errorListener);
        this.fcmToken = fcmToken;
        this.macAddress = macAddress;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        Map<String,String> params = new HashMap<String, String>();
        params.put("fcm_token_user",fcmToken);
        params.put("mac_address_user" ,macAddress);
        // The status field is always the literal "true", so a device is registered with push
        // notifications on; turning them off goes through UpdatePushNotificationRequest.
        params.put("push_notification_status_user","true");
        return params;
    }
}
