/*
 * Drives LargeImageListView and the push-message service inside Robolectric, against the backend
 * replacement that Screens starts. The first test fills the latest-image grid through
 * ImageQuoteListActivity so the large list has images. It then checks that the toolbar title comes
 * from the "list_name" extra and that the home button finishes the screen. The second test empties
 * QuoteHolder.latestList so the screen falls back to HomeActivity. The push test feeds Firebase
 * messaging intents straight to fcmMessagingService and reads the posted notification from the
 * shadow NotificationManager.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.quote.callbacks.QuoteHolder;

/** LargeImageListView and a received push message. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void largeImageListTitledByListNameAndUpGoesBack() throws Exception {
        Screens.startBackend();
        Screens.registeredUser();
        ImageQuoteListActivity images = Robolectric.buildActivity(ImageQuoteListActivity.class).setup().get();
        ImageQuotesTest.filledGrid(images, R.id.recyclerViewLatestImageQuote);
        // Clearing the recorded starts here means any start found later was made by
        // LargeImageListView, not by the grid screen that filled the list.
        shadowOf(Screens.app()).clearNextStartedActivities();

        Intent intent = new Intent(Screens.app(), LargeImageListView.class).putExtra("list_name", "Latest images");
        LargeImageListView screen = Robolectric.buildActivity(LargeImageListView.class, intent).setup().get();
        assertEquals("Latest images", ((Toolbar) screen.findViewById(R.id.id_top_toolbar)).getTitle().toString());
        // No recorded start shows the screen stayed open because the list had images, unlike the
        // empty case below.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void largeImageListWithoutImagesGoesHome() {
        // latestList is static and keeps whatever an earlier test in this JVM put into it, so
        // clearing it makes the list certainly empty.
        QuoteHolder.latestList.clear();
        Intent intent = new Intent(Screens.app(), LargeImageListView.class).putExtra("list_name", "Latest images");
        LargeImageListView screen = Robolectric.buildActivity(LargeImageListView.class, intent).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pushMessageBecomesNotificationOpeningMainActivity() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New quotes").putExtra("gcm.notification.body", "Five new quotes today");
        // The service gets the messaging action intent directly, with the gcm.notification extras
        // carrying title and body, as start id 1.
        Robolectric.buildService(fcmMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New quotes", shadowOf(notification).getContentTitle());
        assertEquals("Five new quotes today", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // A message with only a data payload still gives a notification, without text.
        Robolectric.buildService(fcmMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("id_text_quote", "7")).create().startCommand(0, 2);
        // The data-only message is also read back under id 0, so it replaced the first
        // notification, and its title is null.
        assertNull(shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
    }
}
