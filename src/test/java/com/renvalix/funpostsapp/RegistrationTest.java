/*
 * Checks how the app registers a device with the backend and stores the reply, and also checks
 * single methods of the MultiFunction enum. setUp starts the backend before each test.
 * Screens.registeredUser then launches MainActivity and waits until NetworkUtils reports a
 * positive user id. The reply test feeds MainActivityUserDataResponseListener hand-written JSON.
 * Only a reply carrying extra_data.user_data.id_user stores a user and moves on to HomeActivity.
 * userData opens the same preferences file the app writes, named by a string resource.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.util.JsonReader;

import java.io.StringReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.quote.callbacks.MainActivityUserDataResponseListener;
import app.quote.callbacks.NetworkUtils;
import callbacks.MultiFunction;

/** Device registration and MultiFunction's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    private static SharedPreferences userData() {
        Context app = Screens.app();
        return app.getSharedPreferences(app.getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), Context.MODE_PRIVATE);
    }

    @Test
    public void startRegistersDeviceAndNextStartFindsSameUser() throws Exception {
        int userId = Screens.registeredUser();
        // After registration the push status is kept as the string "true", not as a boolean.
        assertEquals("true", userData().getString(Screens.app().getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST), ""));

        // Wiping the stored data makes the next launch register again. The device id set by
        // startBackend is unchanged, and the same user id comes back.
        userData().edit().clear().commit();
        assertEquals(userId, Screens.registeredUser());
    }

    @Test
    public void userDataRepliesWithoutUserStoreNothing() {
        // Offline, the activity cannot reach the backend itself, so only the replies fed below can
        // change the stored user.
        Screens.offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        MainActivityUserDataResponseListener listener = new MainActivityUserDataResponseListener(activity);
        for (String reply : new String[] {"{}", "{\"result\":\"false\",\"response\":\"Sorry! Device id is missing.\"}",
                "{\"result\":\"true\"}", "{\"result\":\"true\",\"extra_data\":{}}", "not json"}) {
            listener.onResponse(reply);
            // The reply is the assertion message, so a failure names its case. The id stays 0 for
            // every one of these, including text that is not JSON.
            assertEquals(reply, 0, NetworkUtils.getUserId(activity));
        }
        // The status arrives as " false " with spaces and is stored as "false", as the check two
        // lines down shows.
        listener.onResponse("{\"result\":\"true\",\"extra_data\":{\"user_data\":{\"id_user\":7,\"push_notification_status_user\":\" false \"}}}");
        assertEquals(7, NetworkUtils.getUserId(activity));
        assertEquals("false", userData().getString(activity.getString(R.string.SHARED_PREFERENCE_USER_PUSH_NOTIFICATION_STATUS_SINHALA_FUN_POST), ""));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void multiFunctionCallbacks() throws Exception {
        MultiFunction.TWO.onComplete(null);
        // onComplete with null logs, under the tag "MainActivity", a message starting "This is the
        // token".
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("This is the token")));
        assertEquals(403, MultiFunction.TWO.then(null));

        MatrixCursor cursor = new MatrixCursor(new String[] {"bytes"});
        cursor.addRow(new Object[] {new byte[] {1, 2, 3}});
        cursor.addRow(new Object[] {new byte[] {4, 5}});
        // a joins the byte column of every row in order, so rows of 3 and 2 bytes give the 5 bytes
        // shown. With no rows it gives an empty array.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) MultiFunction.TWO.a(cursor));
        assertArrayEquals(new byte[0], (byte[]) MultiFunction.TWO.a(new MatrixCursor(new String[] {"bytes"})));

        // c gives "" with no device-type feature and "watch" with the watch feature. Once
        // television is set as well it gives "tv", so television wins over watch.
        assertEquals("", MultiFunction.TWO.c(Screens.app()));
        shadowOf(Screens.app().getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", MultiFunction.TWO.c(Screens.app()));
        shadowOf(Screens.app().getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", MultiFunction.TWO.c(Screens.app()));

        r5.f_2 file = (r5.f_2) MultiFunction.FIVE.e(new JsonReader(new StringReader(
                "{\"filename\":\"log.txt\",\"size\":3,\"contents\":\"aGk=\",\"filename\":\"crash.txt\"}")));
        assertEquals("crash.txt", file.filename);
        assertArrayEquals("hi".getBytes(), file.contents);
        try {
            MultiFunction.FIVE.e(new JsonReader(new StringReader("{}")));
            throw new AssertionError("no error for a record without its properties");
        } catch (IllegalStateException expected) {
            // With both required properties absent, one exception names them together in order,
            // separated by a space.
            assertEquals("Missing required properties: filename contents", expected.getMessage());
        }
    }
}
