/*
 * Tests the push-notification switch on the setting screen against the backend replacement. setUp
 * registers this device first, so the stored status starts as "true" and the switch starts on. The
 * setting class exposes its switch and progress dialog as static fields, and the tests read them
 * directly. storedStatus reads the status string the app keeps in its user-data preferences,
 * giving "" when it is absent.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.SettingResponseListener;

/** The push-notification switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.registeredUser();
    }

    private String storedStatus() {
        return Screens.app().getSharedPreferences(Screens.app().getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), 0)
                .getString(Screens.app().getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST), "");
    }

    @Test
    public void switchSendsStatusToBackend() throws Exception {
        setting screen = Robolectric.buildActivity(setting.class).setup().get();
        assertTrue(setting.pushNotificationSwitch.isChecked());
        setting.pushNotificationSwitch.setChecked(false);
        // Turning the switch off sends a request answered on another thread. waitFor runs the main
        // looper until the reply has stored "false".
        Screens.waitFor(() -> "false".equals(storedStatus()));
        assertEquals("Push notification status updated.", Screens.message());
        assertFalse(setting.progressDialog.isShowing());
        // Registering the same device again with the status field set to true still returns
        // "false" in user_data, so the value the switch sent is what the backend holds.
        assertEquals("false", Screens.post("control_android_register_user_device.php",
                "mac_address_user=" + NetworkUtils.getAndroidId(screen) + "&fcm_token_user=t&push_notification_status_user=true")
                .getJSONObject("extra_data").getJSONObject("user_data").getString("push_notification_status_user"));
    }

    @Test
    public void offlineSwitchRevertsWithMessage() {
        setting screen = Robolectric.buildActivity(setting.class).setup().get();
        Screens.offline();
        setting.pushNotificationSwitch.setChecked(false);
        // Offline, the switch flips back on and the connection message is shown, so no change is
        // kept.
        assertTrue(setting.pushNotificationSwitch.isChecked());
        assertEquals(screen.getString(R.string.messageNotValidConnection), Screens.message());
    }

    @Test
    public void repliesWithoutUserDataLeaveStatus() {
        setting screen = Robolectric.buildActivity(setting.class).setup().get();
        SettingResponseListener listener = new SettingResponseListener(screen);
        listener.onResponse("{\"result\":\"true\",\"response\":\"ok\"}");
        // A reply without extra_data and one with an empty extra_data each give their own message.
        // A result that is neither "true" nor "false" shows the reply's response text.
        assertEquals("Sorry! Return user data not found. Please try again.", Screens.message());
        listener.onResponse("{\"result\":\"true\",\"response\":\"ok\",\"extra_data\":{}}");
        assertEquals("Sorry! User data not found. Please try again.", Screens.message());
        listener.onResponse("{\"result\":\"maybe\",\"response\":\"Try later\"}");
        assertEquals("Try later", Screens.message());
        // None of these replies changes the stored status or the switch.
        assertEquals("true", storedStatus());
        assertTrue(setting.pushNotificationSwitch.isChecked());
    }
}
