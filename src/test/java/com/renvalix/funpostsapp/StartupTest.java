/*
 * Tests what MainActivity does at launch. With the backend live it moves on to HomeActivity.
 * Offline it shows a message whose close button exits the process. When an update is offered it
 * starts the update flow. The update test switches s4.b_2's offer on and turns it off in finally,
 * so later tests in the same JVM start without it. The last test drives AppStatusResponseListener
 * with a table of replies, each row giving the reply, the expected message and whether startup
 * goes home.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.quote.callbacks.AppStatusResponseListener;

/** Startup and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    @Test
    public void liveAppOpensHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity finishes only once the status reply arrives from another thread, so the
        // main looper is run until then.
        Screens.waitFor(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A successful start shows no message dialog.
        assertNull(Screens.message());
    }

    @Test
    public void offlineStartShowsMessageWhoseCloseEndsApp() {
        Screens.offline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.messageNotValidConnection), Screens.message());
        // Clicking close reaches System.exit, which endsProcess turns into a caught exception
        // instead of stopping the test JVM.
        assertTrue(Screens.endsProcess(() -> Screens.messageDialog().findViewById(R.id.imageViewCloseLayoutMessage).performClick()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offeredUpdateStartsFlowAndCancellingItEndsApp() throws Exception {
        s4.b_2.offerUpdate(true);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(activity);
            Screens.waitFor(() -> shadow.getLastIntentSenderRequest() != null);
            // The request code of the intent-sender launch equals the activity's
            // updateRequestCode, which onActivityResult later matches.
            assertEquals(activity.updateRequestCode, shadow.getLastIntentSenderRequest().requestCode);
            assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
            // Besides the intent-sender request, exactly one ordinary start is recorded, a VIEW
            // intent.
            assertNull(shadow.getNextStartedActivity());
            // A cancelled result for the update request code ends the process.
            assertTrue(Screens.endsProcess(() -> activity.onActivityResult(activity.updateRequestCode, Activity.RESULT_CANCELED, null)));
        } finally {
            s4.b_2.offerUpdate(false);
        }
    }

    @Test
    public void systemPropertyRepliesDecideWhereStartupGoes() {
        // Offline, the activity's own status request cannot answer, so only the fed replies decide
        // where startup goes.
        Screens.offline();
        String live = "{\"result\":\"true\",\"response\":\"ok\",\"extra_data\":{\"system_property_data\":[%s]}}";
        // Each row holds a reply, its expected message, and "home" or "stay". Some rows both show
        // a message and go home. Examples are a result of "maybe", an empty property array, and a
        // property list without app_live_status.
        String[][] cases = {
                {"{}", "Sorry . Result data not found . ", "stay"},
                {"{\"result\":\"false\",\"response\":\"Server busy\"}", "Server busy", "stay"},
                {"{\"result\":\"maybe\"}", "Sorry . Invalid Result data found", "home"},
                {"{\"result\":\"true\"}", "Sorry . Extra data not found . ", "stay"},
                {"{\"result\":\"true\",\"extra_data\":{}}", "Sorry . System Property data not found . ", "stay"},
                {String.format(live, ""), "Sorry . system property array data not found . ", "home"},
                {String.format(live, "{\"name_system_property\":\"app_live_status\"}"), "Sorry . App status data not found . ", "stay"},
                {String.format(live, "{\"name_system_property\":\"app_live_status\",\"value_system_property\":\"false\"}"),
                        Screens.app().getString(R.string.message_app_is_offline), "stay"},
                {String.format(live, "{\"name_system_property\":\"theme\",\"value_system_property\":\"dark\"}"),
                        "Sorry . app live status not found . ", "home"},
        };
        for (String[] reply : cases) {
            // A fresh activity is created for each row, without resume, so each row's start and
            // finishing are checked on their own.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
            new AppStatusResponseListener(activity).onResponse(reply[0]);
            assertEquals(reply[0], reply[1], Screens.message());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // "home" means HomeActivity was started and the activity is finishing, and "stay"
            // means neither happened.
            assertEquals(reply[0], reply[2].equals("home"), next != null && next.getComponent().getClassName().equals(HomeActivity.class.getName()));
            assertEquals(reply[0], reply[2].equals("home"), activity.isFinishing());
        }
    }
}
