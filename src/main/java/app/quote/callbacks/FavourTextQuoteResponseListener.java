/*
 * Parses the favourite-text reply by the value of result. False logs the server's response. True
 * walks extra_data.text_quote_list into TextQuote objects, stores them in the shared
 * QuoteHolder.favouriteQuotes and binds them to the fragment's grid through a new
 * TextQuoteAdapter. Any other value logs that no data was found. The body goes straight to the
 * JSON parser, so a malformed body ends in the catch block, which accepts any Exception.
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
 * Fills QuoteHolder.favouriteQuotes from the favourite-text response and binds it to the fragment's
 * list. Every path dismisses the progress dialog.
 */
public class FavourTextQuoteResponseListener implements Response.Listener<String> {
    public final FavourTextQuoteFragment fragment;

    public FavourTextQuoteResponseListener(FavourTextQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        Log.d("FavourTextQuoteFragment", "onResponse: >>>>> " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing key or a JSON-null result stops here: the dialog is dismissed and nothing
            // is logged.
            if (jsonObject.isNull("result")) {
                NetworkUtils.dismissProgress(fragment.progressDialog);
            } else {
                // getString gives the text form of result, so a JSON boolean false and the string
                // "false" both match this equals test.
                if (jsonObject.getString("result") == "false" || jsonObject.getString("result").equals("false")) {
                    String responseMessage = jsonObject.getString("response");
                    NetworkUtils.dismissProgress(fragment.progressDialog);

                    Log.d("FavourTextQuoteFragment", "onResponse: Sorry . " + responseMessage + new Throwable().getStackTrace()[0].getLineNumber());
                } else if (jsonObject.getString("result") == "true" || jsonObject.getString("result").equals("true")) {

                    if (jsonObject.isNull("extra_data")) {
                        NetworkUtils.dismissProgress(fragment.progressDialog);
                        Log.d("FavourTextQuoteFragment", "onResponse: Sorry! Nothing found in response. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                    } else {
                        if (jsonObject.isNull("extra_data")) {
                            NetworkUtils.dismissProgress(fragment.progressDialog);
                        } else {
                            JSONObject object1 = jsonObject.getJSONObject("extra_data");
                            if (object1.isNull("text_quote_list")) {
                                NetworkUtils.dismissProgress(fragment.progressDialog);
                                Log.d("FavourTextQuoteFragment", "onResponse: Sorry! Quote data not found. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                            } else {
                                JSONArray jsonArray = object1.getJSONArray("text_quote_list");
                                // An empty array keeps the previous favouriteQuotes, and the list on
                                // screen is not replaced.
                                if (jsonArray.length() == 0) {
                                    NetworkUtils.dismissProgress(fragment.progressDialog);
                                    Log.d("FavourTextQuoteFragment", "onResponse: Sorry! Text Quote data list is empty. " +
                                            " Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                                } else {
                                    // A new list replaces the shared one before parsing, so a bad
                                    // item midway leaves favouriteQuotes with only the earlier
                                    // items, while the grid keeps its previous adapter.
                                    QuoteHolder.favouriteQuotes = new ArrayList<>();
                                    for (int x = 0; x < jsonArray.length(); x++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(x);
                                        int idTextQuote = jsonObject1.getInt("id_text_quote");
                                        String codeTextQuote = jsonObject1.getString("code_text_quote");
                                        String titleTextQuote = jsonObject1.getString("title_text_quote");
                                        String quoteTextQuote = jsonObject1.getString("text_quote_quote");
                                        String dateTextQuote = jsonObject1.getString("date_text_quote");
                                        String statusTextQuote = jsonObject1.getString("status_text_quote");
                                        String entryBy = jsonObject1.getString("entered_by_text_quote");
                                        String entryDate = jsonObject1.getString("entered_date_text_quote");

                                        // getBoolean accepts a JSON boolean or the string true or
                                        // false in any case; any other value throws and reaches
                                        // the catch.
                                        boolean userIsLike = jsonObject1.getBoolean("is_user_like_text_quote");
                                        boolean userIsDisLike = jsonObject1.getBoolean("is_user_dislike_text_quote");
                                        boolean userHasFavourite = jsonObject1.getBoolean("is_user_has_favourite_text_quote");

                                        // The view, like and dislike counts are passed as 0
                                        // because they are not read from the item; only the three
                                        // per-user flags come from the JSON.
                                        TextQuote textQuote = new TextQuote(idTextQuote, codeTextQuote, titleTextQuote, quoteTextQuote, dateTextQuote, entryDate, statusTextQuote, entryBy,
                                                0,
                                                0,
                                                0,
                                                userIsLike, userIsDisLike, userHasFavourite);
                                        QuoteHolder.favouriteQuotes.add(textQuote);
                                    }
                                    // The loop completed over a non-empty array, so the list holds
                                    // one quote per item and this check passes.
                                    if (QuoteHolder.favouriteQuotes.size() > 0) {
                                        Log.d("FavourTextQuoteFragment", "onResponse: text quote list is valid ");
                                        TextQuoteAdapter textQuoteAdapter = new TextQuoteAdapter(fragment.getContext(), QuoteHolder.favouriteQuotes);
                                        fragment.recyclerView.setAdapter(textQuoteAdapter);
                                        // Setting the fragment as the listener routes taps to
                                        // FavourTextQuoteFragment.onItemClick with the tapped
                                        // position.
                                        textQuoteAdapter.listener = fragment;
                                    }
                                    // The dialog is dismissed only after binding; if binding
                                    // throws, the catch dismisses it instead.
                                    NetworkUtils.dismissProgress(fragment.progressDialog);
                                }
                            }
                        }

                    }
                } else {
                    // Reached for any result other than true or false; for example, a numeric 1
                    // reads as "1" and lands here.
                    NetworkUtils.dismissProgress(fragment.progressDialog);
                    Log.d("FavourTextQuoteFragment", "onResponse: Sorry! System property data not found. Please try again. Thank you ");
                }
            }
        } catch (Exception e) {
            // Every Exception is caught, not only JSONException, so a failure while building or
            // attaching the adapter also ends here.
            e.printStackTrace();
            NetworkUtils.dismissProgress(fragment.progressDialog);
            // The trailing number is this statement's own source line, taken from the first frame
            // of a new Throwable.
            Log.v("FavourTextQuoteFragment", "Error 2 : " + e.toString() + new Throwable().getStackTrace()[0].getLineNumber());
        }
    }
}
