/*
 * Tests the text-quote screens end to end, with a registered user, against the backend
 * replacement. setUp keeps the user id, which backendQuote passes to Screens.listed to read a
 * quote straight from the backend as that user sees it. flag and views read single fields from the
 * latest-quotes endpoint. loadLists fills the latest and trending grids in TextQuoteListActivity,
 * and these fill QuoteHolder's static lists that TextPreviewActivity pages through. open then
 * starts the preview for a list type and position. Preview actions are checked both in QuoteHolder
 * at once and on the backend through waitFor.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.quote.callbacks.LatestQuoteResponseListener;
import app.quote.callbacks.LatestTextQuoteFragment;
import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.QuoteHolder;

/** The text grids, the preview, votes, copy and share. */
@RunWith(RobolectricTestRunner.class)
public class TextQuotesTest {

    private int user;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        user = Screens.registeredUser();
    }

    /**
     * Gives null if the quote is absent from that list.
     */
    private JSONObject backendQuote(String list, int id) throws Exception {
        return Screens.listed(list, user, "text_quote_list", "id_text_quote", id);
    }

    private boolean flag(int id, String key) throws Exception {
        return backendQuote("control_android_get_latest_text_quotes.php", id).getBoolean(key);
    }

    private int views(int id) throws Exception {
        return backendQuote("control_android_get_latest_text_quotes.php", id).getInt("total_views_text_quote");
    }

    private void loadLists() throws Exception {
        TextQuoteListActivity list = Robolectric.buildActivity(TextQuoteListActivity.class).setup().get();
        ImageQuotesTest.filledGrid(list, R.id.recyclerViewLatestTextQuoteList);
        ImageQuotesTest.filledGrid(list, R.id.recyclerViewTrendingTextQuoteList);
    }

    /**
     * The preview reads QuoteHolder's static lists, so they are loaded before opening.
     * previewOfEmptyListGoesHome calls open alone to avoid that.
     */
    private TextPreviewActivity preview(String type, int position) throws Exception {
        loadLists();
        return open(type, position);
    }

    private TextPreviewActivity open(String type, int position) {
        Intent intent = new Intent(Screens.app(), TextPreviewActivity.class).putExtra("type", type).putExtra("position", position);
        return Robolectric.buildActivity(TextPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void latestAndTrendingGridsFillAndTapOpensPreview() throws Exception {
        TextQuoteListActivity list = Robolectric.buildActivity(TextQuoteListActivity.class).setup().get();
        RecyclerView latest = ImageQuotesTest.filledGrid(list, R.id.recyclerViewLatestTextQuoteList);
        // The backend data gives six quotes in each grid, and the latest list begins with "Tidy
        // desk".
        assertEquals(6, latest.getAdapter().getItemCount());
        assertEquals("Tidy desk", QuoteHolder.latestQuotes.get(0).title);
        assertEquals(6, ImageQuotesTest.filledGrid(list, R.id.recyclerViewTrendingTextQuoteList).getAdapter().getItemCount());
        assertEquals(6, QuoteHolder.trendingQuotes.size());

        // Tapping the third cell starts the preview with type "latest" and position 2.
        latest.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(TextPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("latest", preview.getStringExtra("type"));
        assertEquals(2, preview.getIntExtra("position", -1));
    }

    @Test
    public void repliesWithoutQuotesKeepGrid() throws Exception {
        TextQuoteListActivity list = Robolectric.buildActivity(TextQuoteListActivity.class).setup().get();
        RecyclerView latest = ImageQuotesTest.filledGrid(list, R.id.recyclerViewLatestTextQuoteList);
        // The first fragment is the latest-quotes tab, whose listener is fed replies directly
        // below.
        LatestTextQuoteFragment fragment = (LatestTextQuoteFragment) list.getSupportFragmentManager().getFragments().get(0);
        LatestQuoteResponseListener listener = new LatestQuoteResponseListener(fragment);
        listener.onResponse("{}");
        listener.onResponse("{\"result\":\"false\",\"response\":\"Sorry! User not found.\"}");
        // Progress is shown before the empty extra_data reply so the test can see that reply hide
        // it without showing a message.
        NetworkUtils.showProgress(fragment.progressDialog, "");
        listener.onResponse("{\"result\":\"true\",\"extra_data\":{}}");
        assertFalse(fragment.progressDialog.isShowing());
        assertEquals(null, Screens.message());
        NetworkUtils.showProgress(fragment.progressDialog, "");
        listener.onResponse("{\"result\":\"true\",\"extra_data\":{\"text_quote_list\":[]}}");
        // An empty quote list shows its own message and hides progress. The six quotes already
        // loaded and the grid stay as they were.
        assertEquals("Sorry! Text Quote data list is empty.  Please try again later. Thank you ", Screens.message());
        assertFalse(fragment.progressDialog.isShowing());
        assertEquals(6, QuoteHolder.latestQuotes.size());
        assertEquals(6, latest.getAdapter().getItemCount());
    }

    @Test
    public void trendingPreviewPagesTrendingListAndPostsViews() throws Exception {
        loadLists();
        int first = QuoteHolder.trendingQuotes.get(0).id, second = QuoteHolder.trendingQuotes.get(1).id;
        int firstViews = views(first), secondViews = views(second);
        TextPreviewActivity preview = open("trending", 0);
        assertEquals(first, preview.currentQuote.id);
        // Opening the preview posts one view for the shown quote, and the test waits until the
        // backend count has risen by exactly one.
        Screens.waitFor(() -> views(first) == firstViews + 1);
        int before = QuoteHolder.actionCount;
        // Each new Volley RequestQueue starts its own NetworkDispatcher threads. An unchanged
        // count after paging shows no new queue was made.
        long dispatchers = Screens.volleyDispatchers();
        ((ViewPager) preview.findViewById(R.id.id_view_pager_text_preview)).setCurrentItem(1);
        assertEquals(dispatchers, Screens.volleyDispatchers());
        assertEquals(second, preview.currentQuote.id);
        // Paging to the second quote adds one to actionCount and posts a view for that quote too.
        assertEquals(before + 1, QuoteHolder.actionCount);
        Screens.waitFor(() -> views(second) == secondViews + 1);
    }

    @Test
    public void likeDislikeAndFavouriteReachBackendAndFavouriteGrid() throws Exception {
        TextPreviewActivity preview = preview("latest", 1);
        int id = preview.currentQuote.id;

        // Like sets liked in QuoteHolder at once, while the backend flag arrives later through
        // waitFor.
        preview.likeLayout.performClick();
        assertTrue(QuoteHolder.latestQuotes.get(1).liked);
        Screens.waitFor(() -> flag(id, "is_user_like_text_quote"));
        preview.dislikeLayout.performClick();
        assertFalse(QuoteHolder.latestQuotes.get(1).liked);
        // Dislike clears the like both locally and on the backend.
        Screens.waitFor(() -> flag(id, "is_user_dislike_text_quote") && !flag(id, "is_user_like_text_quote"));
        preview.favouriteLayout.performClick();
        Screens.waitFor(() -> flag(id, "is_user_has_favourite_text_quote"));

        TextQuoteListActivity list = Robolectric.buildActivity(TextQuoteListActivity.class).setup().get();
        // Tab 2 is the favourite tab. Its grid holds only the quote just favourited.
        list.tabLayout.getTabAt(2).select();
        assertEquals(1, ImageQuotesTest.filledGrid(list, R.id.recyclerViewFavouriteTextQuoteList).getAdapter().getItemCount());
        assertEquals(id, QuoteHolder.favouriteQuotes.get(0).id);

        // With no position extra, the favourite preview shows the first favourite, the one just
        // added. Clicking favourite again clears it locally and then on the backend.
        TextPreviewActivity favourite = Robolectric.buildActivity(TextPreviewActivity.class,
                new Intent(Screens.app(), TextPreviewActivity.class).putExtra("type", "favourite")).setup().get();
        favourite.favouriteLayout.performClick();
        assertFalse(QuoteHolder.favouriteQuotes.get(0).favourite);
        Screens.waitFor(() -> !flag(id, "is_user_has_favourite_text_quote"));
    }

    @Test
    public void previewOfEmptyListGoesHome() {
        // A new empty list leaves the favourite preview nothing to show.
        QuoteHolder.favouriteQuotes = new ArrayList<>();
        TextPreviewActivity preview = open("favourite", 0);
        assertEquals(HomeActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void copyAndShareCarryTitleAndQuote() throws Exception {
        TextPreviewActivity preview = preview("latest", 0);
        // The copied text is the title, two line separators, then the quote body.
        String text = "Tidy desk" + System.lineSeparator() + System.lineSeparator() + "A tidy desk is a sign of a very busy drawer.";

        preview.copyLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) Screens.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        preview.shareLayout.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
