package app.quote.callbacks;

import java.util.ArrayList;

import model.ImageQuote;
import model.TextQuote;

/**
 * Lists and picks shared between the list screens, the previews and the write-quote screen. The
 * lists start empty, and each reply replaces its list.
 */
public class QuoteHolder {

    public static ArrayList<TextQuote> latestQuotes = new ArrayList<>();
    public static ArrayList<TextQuote> trendingQuotes = new ArrayList<>();
    public static ArrayList<TextQuote> favouriteQuotes = new ArrayList<>();

    public static ArrayList<ImageQuote> latestList = new ArrayList<>();
    public static ArrayList<ImageQuote> trendingList = new ArrayList<>();
    public static ArrayList<ImageQuote> favouriteList = new ArrayList<>();

    /** The user's own quotes, and the one picked from them to edit or delete. */
    public static ArrayList<TextQuote> textQuotes = new ArrayList<>();
    public static TextQuote selectedQuote;
    public static TextQuote pendingQuote;

    /** Counts page changes in the previews; Home's back key asks for a review past 50. */
    public static int actionCount;
}
