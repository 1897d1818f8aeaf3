/*
 * Handles the trending text-quote reply for TrendingTextQuoteFragment. A "true" result with a
 * non-empty extra_data.text_quote_list becomes a fresh QuoteHolder.trendingQuotes. That list is
 * wrapped in a TextQuoteAdapter and set on the fragment's recyclerView. Other results, missing
 * data and parse failures log and close fragment.progressDialog, so that dialog must exist before
 * the request is sent. Log lines go under the LatestTextQuoteFragment tag.
 */
package app.quote.callbacks;

import android.util.Log;

import model.TextQuote;
import app.ui.adapter.TextQuoteAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Parses text quotes for TrendingTextQuoteFragment into QuoteHolder.trendingQuotes. The body is
 * not checked first, so null or non-JSON input ends in the catch.
 */
public class TrendingTextQuoteResponseListener implements Response.Listener<String> {

    /**
     * The fragment whose progress dialog, recyclerView and message dialog this reply updates.
     */
    public final TrendingTextQuoteFragment fragment ;

    public TrendingTextQuoteResponseListener(TrendingTextQuoteFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onResponse(String str) {
        try {
            // Any exception from here on, not only a JSON error, lands in the catch, which closes
            // the dialog and logs.
            JSONObject json = new JSONObject(str);
            // Most failure paths only log and close the dialog. The user sees a message only for
            // an empty list.
            if (json.isNull("result")) {
                NetworkUtils.dismissProgress(fragment.progressDialog);
            } else if (json.getString("result") == "false" || json.getString("result").equals("false")) {
                String string = json.getString("response");
                NetworkUtils.dismissProgress(fragment.progressDialog);
                // Log lines end with the current source line number, taken from a fresh
                // Throwable's top stack frame.
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry . " + string + new Throwable().getStackTrace()[0].getLineNumber());
            } else if (json.getString("result") == "true" || json.getString("result").equals("true")) {
                if (json.isNull("extra_data")) {
                    NetworkUtils.dismissProgress(fragment.progressDialog);
                    Log.d("LatestTextQuoteFragment", "onResponse: Sorry! Nothing found in response. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                } else if (json.isNull("extra_data")) {
                    NetworkUtils.dismissProgress(fragment.progressDialog);
                } else {
                    JSONObject extraData = json.getJSONObject("extra_data");
                    if (extraData.isNull("text_quote_list")) {
                        NetworkUtils.dismissProgress(fragment.progressDialog);
                        Log.d("LatestTextQuoteFragment", "onResponse: Sorry! Quote data not found. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                    } else {
                        JSONArray quoteArray = extraData.getJSONArray("text_quote_list");
                        if (quoteArray.length() == 0) {
                            // The message dialog opens before the progress dialog is closed.
                            fragment.showMessageDialog("Sorry! Text Quote data list is empty.  Please try again later. Thank you ");
                            NetworkUtils.dismissProgress(fragment.progressDialog);
                            Log.d("LatestTextQuoteFragment", "onResponse: Sorry! Text Quote data list is empty.  Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                        } else {
                            // Replaced before parsing, so an exception partway through leaves a
                            // partial list in the shared holder.
                            QuoteHolder.trendingQuotes = new ArrayList<TextQuote>();
                            // Every item must carry all eleven fields read below. The first
                            // missing or malformed one throws and ends the loop, leaving the items
                            // parsed so far in the holder.
                            for (int i = 0; i < quoteArray.length(); i++) {
                                JSONObject item = quoteArray.getJSONObject(i);
                                int id_text_quote = item.getInt("id_text_quote");
                                String code_text_quote = item.getString("code_text_quote");
                                String title_text_quote = item.getString("title_text_quote");
                                String text_quote_quote = item.getString("text_quote_quote");
                                String date_text_quote = item.getString("date_text_quote");
                                String status_text_quote = item.getString("status_text_quote");
                                String entered_by_text_quote = item.getString("entered_by_text_quote");
                                String entered_date_text_quote = item.getString("entered_date_text_quote");
                                // Unlike the own-quote list, this reply carries the user's like,
                                // dislike and favourite flags. getBoolean throws when a flag is
                                // missing or can't be read as a boolean.
                                boolean is_user_like_text_quote = item.getBoolean("is_user_like_text_quote");
                                boolean is_user_dislike_text_quote = item.getBoolean("is_user_dislike_text_quote");
                                boolean is_user_has_favourite_text_quote = item.getBoolean("is_user_has_favourite_text_quote");
                                // Views, likes and dislikes are not read from the reply and are
                                // passed as 0.
                                TextQuote textQuote = new TextQuote(id_text_quote, code_text_quote, title_text_quote, text_quote_quote, date_text_quote, entered_date_text_quote, status_text_quote, entered_by_text_quote, 0, 0, 0, is_user_like_text_quote, is_user_dislike_text_quote, is_user_has_favourite_text_quote);
                                QuoteHolder.trendingQuotes.add(textQuote);
                            }
                            if (QuoteHolder.trendingQuotes.size() > 0) {
                                Log.d("LatestTextQuoteFragment", "onResponse: text quote list is valid ");
                                // The adapter is built over the shared QuoteHolder.trendingQuotes
                                // list with the fragment's context.
                                TextQuoteAdapter textQuoteAdapter = new TextQuoteAdapter(fragment.getContext(), QuoteHolder.trendingQuotes);
                                fragment.recyclerView.setAdapter(textQuoteAdapter);
                                // Item taps go to the fragment through this listener.
                                textQuoteAdapter.listener = fragment;
                            }
                            // The dialog is closed only after the adapter has been set.
                            NetworkUtils.dismissProgress(fragment.progressDialog);
                        }
                    }
                }
            } else {
                // Reached when "result" is present but matches neither "false" nor "true".
                NetworkUtils.dismissProgress(fragment.progressDialog);
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry! System property data not found. Please try again. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Closing here as well means a parse failure partway through does not leave the dialog
            // showing.
            NetworkUtils.dismissProgress(fragment.progressDialog);
            Log.v("LatestTextQuoteFragment", "Error 2 : " + e.toString() + new Throwable().getStackTrace()[0].getLineNumber());
        }
    }
}
