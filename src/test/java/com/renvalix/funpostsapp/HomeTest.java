/*
 * Robolectric tests for HomeActivity that click its tiles and read the intent each click starts,
 * run the back-press flow through its exit dialogs, and check sharing and the options menu. The
 * opens helper returns the class name of the started activity, or null when a click starts none,
 * which is how the offline case is told apart.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import app.quote.callbacks.QuoteHolder;

/** Home's tiles, about-us, share, back and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private String opens(int tile) {
        home.findViewById(tile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        assertEquals(ImageQuoteListActivity.class.getName(), opens(R.id.linearLayoutImages));
        assertEquals(TextQuoteListActivity.class.getName(), opens(R.id.linearLayoutTextQuote));
        assertEquals(CreateQuoteActivity.class.getName(), opens(R.id.linearLayoutWriteQuote));
        assertEquals(setting.class.getName(), opens(R.id.linearLayoutSetting));
    }

    @Test
    public void offlineTilesShowMessageInstead() {
        // With no connection the tile starts nothing and shows the connection message in its
        // place.
        Screens.offline();
        assertNull(opens(R.id.linearLayoutSetting));
        assertEquals(home.getString(R.string.messageNotValidConnection), Screens.message());
    }

    @Test
    public void aboutUsDialogClosesWithItsIcon() {
        home.findViewById(R.id.linearLayoutAboutUs).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertNotNull(about.findViewById(R.id.imageViewCloseLayoutMessage));
        about.findViewById(R.id.imageViewCloseLayoutMessage).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void shareAppOffersChooserWithLink() {
        home.findViewById(R.id.linearLayoutShareApp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download the Fun Posts App"));
    }

    @Test
    public void backAsksBeforeExiting() {
        home.onBackPressed();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        // Closing the exit dialog with its icon leaves the activity running.
        confirmation.findViewById(R.id.imageViewCloseLayoutMessage).performClick();
        assertFalse(confirmation.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_layout_confirmation_before_app_exit).performClick();
        assertTrue(home.isFinishing());

        // A fresh activity is used because the first one is already finishing after the exit
        // confirmation.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.onBackPressed();
        Dialog otherApps = ShadowDialog.getLatestDialog();
        // The other-apps button ends the process, which Screens.endsProcess reports as true, and
        // before that starts an activity whose data is the publisher name string.
        assertTrue(Screens.endsProcess(() -> otherApps.findViewById(R.id.button_layout_confirmation_before_app_exit_other_apps).performClick()));
        assertEquals(again.getString(R.string.app_publisher_name), shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAfterManyActionsAsksForReviewThenExitConfirmation() throws Exception {
        // A high action count, here 51, makes back reset the counter to 0 and offer a review
        // first; the exit confirmation still appears, but later, so the test waits for it.
        QuoteHolder.actionCount = 51;
        home.onBackPressed();
        assertEquals(0, QuoteHolder.actionCount);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_layout_confirmation_before_app_exit) != null);
    }

    @Test
    public void optionsMenuIsShown() {
        // onCreateOptionsMenu must return true for the menu to be shown.
        assertTrue(home.onCreateOptionsMenu(new RoboMenu(home)));
    }
}
