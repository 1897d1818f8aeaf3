/*
 * Robolectric tests for the image quote screens, run against a backend with a freshly registered
 * user. They open ImageQuoteListActivity and wait for a grid to get its adapter, then open
 * ImagePreviewActivity with a list type and position as intent extras, act on it, and poll the
 * backend's own lists to see that likes, dislikes, favourites and view counts arrived. QuoteHolder
 * is the shared static store: the grids fill its latest, trending and favourite lists and the
 * preview reads them by position, so a preview needs a list load first. Share and download are
 * checked through Robolectric's content resolver, external storage and toasts.
 */
package com.renvalix.funpostsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.quote.callbacks.FavoImageQuoteFragment;
import app.quote.callbacks.FavoImageQuoteResponseListener;
import app.quote.callbacks.LatestImageQuoteFragment;
import app.quote.callbacks.LatestImageResponseListener;
import app.quote.callbacks.QuoteHolder;

/** The image grids, the preview, votes, share and download. */
@RunWith(RobolectricTestRunner.class)
public class ImageQuotesTest {

    private int user;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        user = Screens.registeredUser();
    }

    /**
     * Grids fill asynchronously, so the helper waits until the view exists and has an adapter,
     * then measures and lays it out by hand so that view holders exist for clicking by position.
     */
    static RecyclerView filledGrid(android.app.Activity activity, int grid) throws Exception {
        Screens.waitFor(() -> {
            RecyclerView view = activity.findViewById(grid);
            return view != null && view.getAdapter() != null;
        });
        RecyclerView view = activity.findViewById(grid);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view;
    }

    /**
     * Finds one image by id in the user's copy of a backend list; the favourite test waits for
     * this to become non-null.
     */
    private JSONObject backendImage(String list, int id) throws Exception {
        return Screens.listed(list, user, "image_quote_list", "id_image_data", id);
    }

    private void loadLatest() throws Exception {
        filledGrid(Robolectric.buildActivity(ImageQuoteListActivity.class).setup().get(), R.id.recyclerViewLatestImageQuote);
    }

    /**
     * The latest list must be loaded into QuoteHolder before the preview opens, because the
     * preview takes its image from that list by position.
     */
    private ImagePreviewActivity preview(int position) throws Exception {
        loadLatest();
        return open(position);
    }

    private ImagePreviewActivity open(int position) {
        // type chooses which QuoteHolder list the preview reads, and position chooses the image
        // within it.
        Intent intent = new Intent(Screens.app(), ImagePreviewActivity.class).putExtra("type", "latest").putExtra("position", position);
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void latestAndTrendingGridsFillAndTapOpensPreview() throws Exception {
        ImageQuoteListActivity list = Robolectric.buildActivity(ImageQuoteListActivity.class).setup().get();
        // The three tabs are latest, trending and favourites, and the favourites tab is index 2.
        assertEquals(3, list.tabLayout.getTabCount());
        RecyclerView latest = filledGrid(list, R.id.recyclerViewLatestImageQuote);
        assertEquals(4, latest.getAdapter().getItemCount());
        // Index 0 holds the image whose file is image_4, the newest of the four images the backend
        // serves.
        assertEquals("http://127.0.0.1:18087/Images/image_4.png", QuoteHolder.latestList.get(0).imageUrl);
        assertEquals(4, filledGrid(list, R.id.recyclerViewTrendingImageQuote).getAdapter().getItemCount());

        // A tap passes the list type and the tapped position to the preview, not the image itself.
        latest.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("latest", preview.getStringExtra("type"));
        assertEquals(1, preview.getIntExtra("position", -1));
    }

    @Test
    public void repliesWithoutImagesKeepGridAndSayWhy() throws Exception {
        ImageQuoteListActivity list = Robolectric.buildActivity(ImageQuoteListActivity.class).setup().get();
        RecyclerView latest = filledGrid(list, R.id.recyclerViewLatestImageQuote);
        LatestImageQuoteFragment fragment = (LatestImageQuoteFragment) list.getSupportFragmentManager().getFragments().get(0);
        LatestImageResponseListener listener = new LatestImageResponseListener(fragment);
        // Each bad reply shows a message and leaves the earlier list and adapter untouched: a
        // reply with no response, a false result carrying the server's text, and an empty list.
        listener.onResponse("{\"result\":\"true\"}");
        assertEquals("Sorry! Response not found. Please try again. Thank you ", Screens.message());
        listener.onResponse("{\"result\":\"false\",\"response\":\"Sorry! User not found.\"}");
        assertEquals("Sorry! User not found.", Screens.message());
        listener.onResponse("{\"result\":\"true\",\"response\":\"ok\",\"extra_data\":{\"image_quote_list\":[]}}");
        assertEquals("Sorry! Empty quote list found. Please try again. Thank you ", Screens.message());
        assertEquals(4, QuoteHolder.latestList.size());
        assertEquals(4, latest.getAdapter().getItemCount());
    }

    @Test
    public void favouriteGridShowsWhatPreviewFavoured() throws Exception {
        ImagePreviewActivity preview = preview(0);
        int id = QuoteHolder.latestList.get(0).id;
        preview.favouriteLayout.performClick();
        Screens.waitFor(() -> backendImage("control_android_get_user_has_favourite_image_quote.php", id) != null);

        ActivityController<ImageQuoteListActivity> screen = Robolectric.buildActivity(ImageQuoteListActivity.class).setup();
        ImageQuoteListActivity list = screen.get();
        // Selecting tab 2 moves the pager to the favourites page.
        list.tabLayout.getTabAt(2).select();
        assertEquals(2, list.viewPager.getCurrentItem());
        RecyclerView favourites = filledGrid(list, R.id.recyclerViewFavouriteImageQuote);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(id, QuoteHolder.favouriteList.get(0).id);

        // The user leaves the screen before a favourite reply arrives.
        FavoImageQuoteFragment fragment = FragmentManager.findFragment(favourites);
        // The screen is destroyed before the reply is delivered, to show that a late response
        // still fills QuoteHolder.favouriteList after its fragment is gone.
        screen.pause().stop().destroy();
        QuoteHolder.favouriteList = new ArrayList<>();
        new FavoImageQuoteResponseListener(fragment).onResponse(Screens.post("control_android_get_user_has_favourite_image_quote.php", "id_user=" + user).toString());
        assertEquals(id, QuoteHolder.favouriteList.get(0).id);
    }

    @Test
    public void pagingPostsViewCounts() throws Exception {
        loadLatest();
        int first = QuoteHolder.latestList.get(0).id, second = QuoteHolder.latestList.get(1).id;
        // Both view counts are read before the preview opens, so each increase can be checked as
        // exactly one.
        int firstViews = views(first), secondViews = views(second);
        ImagePreviewActivity preview = open(0);
        int before = QuoteHolder.actionCount;
        // Opening the preview on position 0 posts one view for that image.
        Screens.waitFor(() -> views(first) == firstViews + 1);
        // The dispatcher thread count is recorded so the test can show that paging reuses the
        // existing request queue and starts no new threads.
        long dispatchers = Screens.volleyDispatchers();
        ((ViewPager) preview.findViewById(R.id.id_view_pager_image_preview)).setCurrentItem(1);
        assertEquals(dispatchers, Screens.volleyDispatchers());
        Screens.waitFor(() -> views(second) == secondViews + 1);
        assertEquals(second, preview.currentImage.id);
        // Only the page change adds an action, because before was read after the preview had
        // opened.
        assertEquals(before + 1, QuoteHolder.actionCount);
    }

    @Test
    public void previewOfEmptyListGoesHome() {
        // With an empty trending list the preview has nothing to show, so it starts HomeActivity
        // and finishes.
        QuoteHolder.trendingList = new ArrayList<>();
        Intent intent = new Intent(Screens.app(), ImagePreviewActivity.class).putExtra("type", "trending");
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    private int views(int id) throws Exception {
        return backendImage("control_android_get_latest_image_quotes.php", id).getInt("total_views_image_data");
    }

    @Test
    public void likeDislikeAndFavouriteReachBackend() throws Exception {
        ImagePreviewActivity preview = preview(2);
        int id = preview.currentImage.id;
        String latest = "control_android_get_latest_image_quotes.php";

        // A click updates the shared QuoteHolder item at once; the backend flag is polled
        // afterwards.
        preview.likeLayout.performClick();
        assertTrue(QuoteHolder.latestList.get(2).liked);
        Screens.waitFor(() -> flag(latest, id, "is_user_like_image_data"));

        preview.dislikeLayout.performClick();
        assertTrue(preview.currentImage.disliked);
        // A dislike clears an earlier like, both locally and on the backend.
        assertFalse(QuoteHolder.latestList.get(2).liked);
        Screens.waitFor(() -> flag(latest, id, "is_user_dislike_image_data") && !flag(latest, id, "is_user_like_image_data"));

        preview.favouriteLayout.performClick();
        Screens.waitFor(() -> flag(latest, id, "is_user_has_favourite_image_data"));
        // A second favourite click removes the favourite again.
        preview.favouriteLayout.performClick();
        assertFalse(QuoteHolder.latestList.get(2).favourite);
        Screens.waitFor(() -> !flag(latest, id, "is_user_has_favourite_image_data"));
    }

    private boolean flag(String list, int id, String key) throws Exception {
        return backendImage(list, id).getBoolean(key);
    }

    @Test
    public void shareSendsImageToChooser() throws Exception {
        ImagePreviewActivity preview = preview(0);
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host's media store takes the inserted picture.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The inserted picture's bytes land in this stream, so the test can check that a non-empty
        // image was written.
        shadowOf(Screens.app().getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        // Earlier started intents are cleared so that the next one read is the share chooser.
        shadowOf(preview).clearNextStartedActivities();
        preview.shareLayout.performClick();
        // The image is fetched off the main thread: the chooser opens later, from the main looper.
        assertNull(shadowOf(preview).getNextStartedActivity());
        Screens.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        // The image was written to the media store and no message dialog was shown.
        assertTrue(picture.size() > 0);
        assertNull(Screens.message());
    }

    @Test
    public void downloadWritesImageIntoDownloads() throws Exception {
        ImagePreviewActivity preview = preview(0);
        // Exactly one png is expected later, so this directory must hold no other png before the
        // download.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        preview.downloadLayout.performClick();
        Screens.waitFor(() -> {
            File[] files = downloads.listFiles((dir, name) -> name.endsWith(".png"));
            return files != null && files.length == 1 && files[0].length() > 0;
        });
        // The progress dialog closing marks the end of the save; success shows a toast, not a
        // message dialog.
        Screens.waitFor(() -> !preview.dialog.isShowing());
        assertNull(Screens.message());
        assertEquals("Image Downloaded Successfully", ShadowToast.getTextOfLatestToast());

        // A file name without an extension saves nothing and says so.
        ShadowToast.reset();
        // Without an extension the type check fails, so nothing is written and the png count stays
        // at one.
        preview.currentImage.fileName = "image_4";
        preview.downloadLayout.performClick();
        Screens.waitFor(() -> !preview.dialog.isShowing());
        assertEquals("Sorry! Valid image type not found. Please try again. Thank you ", Screens.message());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.listFiles((dir, name) -> name.endsWith(".png")).length);
    }
}
