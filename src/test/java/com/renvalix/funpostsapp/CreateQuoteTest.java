/*
 * Robolectric tests that drive CreateQuoteActivity against a running backend. Each test registers
 * a fresh user, fills and clicks the form, then asks the backend for the user's own quote list to
 * check what was stored. Helpers wrap the recurring steps of submitting, picking a row from the
 * my-quotes dialog and confirming a destructive button, each waiting until the activity's progress
 * dialog hides or the wanted dialog appears.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.QuoteHolder;

/** Write, list, edit and delete own quotes, and delete the account. */
@RunWith(RobolectricTestRunner.class)
public class CreateQuoteTest {

    /**
     * Id of the user registered for this test; backend lookups are keyed by it.
     */
    private int user;
    private CreateQuoteActivity screen;

    @Before
    public void setUp() throws Exception {
        // Order matters here: the backend is started before a user is registered against it, and
        // the activity is built last.
        Screens.startBackend();
        user = Screens.registeredUser();
        screen = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
    }

    private JSONArray ownQuotes() throws Exception {
        // Reads the user's text quotes straight from the backend rather than the UI; the array
        // sits under extra_data.text_quote_list, with the newest quote at index 0.
        return Screens.post("control_android_get_user_text_quotes.php", "id_user=" + user).getJSONObject("extra_data").getJSONArray("text_quote_list");
    }

    private void submit(String title, String quote) throws Exception {
        screen.titleEditText.setText(title);
        screen.quoteEditText.setText(quote);
        screen.findViewById(R.id.buttonSubmitCreateQuote).performClick();
        // Waiting for the progress dialog to hide means the backend round trip has ended before
        // any assertion reads the message or the backend.
        Screens.waitFor(() -> !screen.progressDialog.isShowing());
    }

    /** Opens "my quotes" and picks the row at position into the form. */
    private void pick(int position) throws Exception {
        screen.findViewById(R.id.buttonMyQuotesCreateQuote).performClick();
        Screens.waitFor(() -> screen.quoteDialog != null && screen.quoteDialog.isShowing());
        RecyclerView rows = screen.quoteDialog.findViewById(R.id.recyclerViewLayoutMyQuotes);
        // Measuring and laying out by hand gives the RecyclerView view holders to find; a 1000 by
        // 2000 area fits the few rows these tests create.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void confirm(int button) throws Exception {
        screen.findViewById(button).performClick();
        // Destructive buttons first show a confirmation dialog, and only its confirm button starts
        // the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_layout_confirmation).performClick();
        Screens.waitFor(() -> !screen.progressDialog.isShowing());
    }

    @Test
    public void submitSavesQuoteAndClearsForm() throws Exception {
        submit("Lunch", "Soup is just a hot salad.");
        // The expected messages end with a space, so they must match the app's text exactly.
        assertEquals("Your quote was saved. Thank you ", Screens.message());
        assertEquals("", screen.titleEditText.getText().toString());
        assertEquals("Lunch", ownQuotes().getJSONObject(0).getString("title_text_quote"));
        // A new quote is stored with the status pending.
        assertEquals("pending", ownQuotes().getJSONObject(0).getString("status_text_quote"));
    }

    @Test
    public void submitNeedsTitleQuoteAndUser() throws Exception {
        submit(" ", "Text");
        assertEquals("Please fill valid story title and try again. Thank you ", Screens.message());
        submit("Title", "");
        assertEquals("Please fill valid story and try again. Thank you ", Screens.message());
        // Clearing the user-data preferences removes the stored user id, so the third submit is
        // refused and, as the final check shows, no quote is stored.
        Screens.app().getSharedPreferences(screen.getString(R.string.SHARED_PREFERENCE_USER_DATA_SINHALA_FUN_POST), 0).edit().clear().commit();
        submit("Title", "Text");
        assertEquals("Sorry! User id not found. Please check and try again. Thank you ", Screens.message());
        assertEquals(0, ownQuotes().length());
    }

    @Test
    public void myQuotesListFillsFormWithPickedQuote() throws Exception {
        submit("First", "One.");
        submit("Second", "Two.");
        // Position 1 holds the first quote submitted, because the list puts the newest one,
        // Second, at position 0.
        pick(1);
        // Picking a row closes the dialog, fills the form and records the quote in
        // QuoteHolder.selectedQuote.
        assertFalse(screen.quoteDialog.isShowing());
        assertEquals("First", screen.titleEditText.getText().toString());
        assertEquals("One.", screen.quoteEditText.getText().toString());
        assertEquals(ownQuotes().getJSONObject(1).getInt("id_text_quote"), QuoteHolder.selectedQuote.id);
    }

    @Test
    public void myQuotesWithoutAnyShowMessage() throws Exception {
        screen.findViewById(R.id.buttonMyQuotesCreateQuote).performClick();
        Screens.waitFor(() -> "Sorry! Empty quote list found. Thank you ".equals(Screens.message()));
    }

    @Test
    public void pickedQuoteIsEditedThenDeleted() throws Exception {
        submit("Draft", "Old text.");
        pick(0);
        screen.titleEditText.setText("Final");
        screen.quoteEditText.setText("New text.");
        confirm(R.id.buttonEditCreateQuote);
        assertEquals("Your quote was updated.", Screens.message());
        assertEquals("New text.", ownQuotes().getJSONObject(0).getString("text_quote_quote"));
        assertEquals("Final", ownQuotes().getJSONObject(0).getString("title_text_quote"));

        pick(0);
        confirm(R.id.buttonDeleteCreateQuote);
        assertEquals("Your quote was removed.", Screens.message());
        assertEquals(0, ownQuotes().length());
    }

    @Test
    public void editWithoutPickedQuoteAsksForOne() throws Exception {
        // QuoteHolder.selectedQuote is static and outlives earlier tests, so it is cleared here to
        // make sure no quote is picked.
        QuoteHolder.selectedQuote = null;
        screen.findViewById(R.id.buttonEditCreateQuote).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_layout_confirmation).performClick();
        assertEquals("Please select valid quote and try again. Thank you ", Screens.message());
    }

    @Test
    public void deleteAccountRemovesUserAndEndsWithFinalMessage() throws Exception {
        submit("Mine", "Gone soon.");
        confirm(R.id.buttonDeleteAccountCreateQuote);
        assertEquals(screen.getString(R.string.messageOfLastAfterRemoveUserAccount), Screens.message());
        // After the account is removed the locally stored user id reads back as 0, and the backend
        // answers result false for the old id.
        assertEquals(0, NetworkUtils.getUserId(screen));
        assertEquals("false", Screens.post("control_android_get_user_text_quotes.php", "id_user=" + user).getString("result"));

        Dialog last = Screens.messageDialog();
        // Closing the final message dialog also finishes the activity.
        last.findViewById(R.id.imageViewCloseLayoutMessage).performClick();
        assertFalse(last.isShowing());
        assertTrue(screen.isFinishing());
    }
}
