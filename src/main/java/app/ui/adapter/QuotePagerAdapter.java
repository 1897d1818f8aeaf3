/*
 * Builds the tab pages of a list screen, picking image or text fragments by the type passed in.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.quote.callbacks.FavoImageQuoteFragment;
import app.quote.callbacks.FavourTextQuoteFragment;
import app.quote.callbacks.LatestImageQuoteFragment;
import app.quote.callbacks.LatestTextQuoteFragment;
import app.quote.callbacks.TrendingImageQuoteFragment;
import app.quote.callbacks.TrendingTextQuoteFragment;

/**
 * Pages of the two list screens, one per tab: latest, trending, favourite. Type 0 pages image
 * quotes, type 1 text quotes.
 */
public class QuotePagerAdapter extends FragmentStatePagerAdapter {

    public final int tabCount;
    public final int type;

    public QuotePagerAdapter(FragmentManager fragmentManager, int tabCount, int type) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is latest, 1 is trending, and any other position falls to favourite. Any type
        // other than 0 gives text fragments, so type 1 at position 2 returns a
        // FavourTextQuoteFragment. A new fragment is made on every call.
        switch (position) {
            case 0:
                return type == 0 ? new LatestImageQuoteFragment() : new LatestTextQuoteFragment();
            case 1:
                return type == 0 ? new TrendingImageQuoteFragment() : new TrendingTextQuoteFragment();
            default:
                return type == 0 ? new FavoImageQuoteFragment() : new FavourTextQuoteFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count comes from the constructor, not from the switch, so a tabCount above 3
        // gives further favourite pages.
        return tabCount;
    }
}
