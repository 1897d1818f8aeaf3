/*
 * Guards run in order over result, extra_data and text_quote_list. Each failure returns without
 * touching the cached list in QuoteHolder. The cache is replaced only when the array is non-empty,
 * and the new list is assigned before the loop fills it. The adapter is then built on that shared
 * list, with the fragment as its click listener, which opens previews by position.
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
 * Parses the latest-quotes response, refills QuoteHolder.latestQuotes and binds the fragment's
 * grid to it. Every exit dismisses the fragment's progress dialog.
 */
public class LatestQuoteResponseListener implements Response.Listener<String> {
    /**
     * Fragment whose progressDialog, recyclerView and showMessageDialog this listener uses. It is
     * also set as the adapter's click listener.
     */
    public final LatestTextQuoteFragment fragment;

    public LatestQuoteResponseListener(LatestTextQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result)
    {

        Log.d("LatestTextQuoteFragment", "onResponse: >>>>> " + result);

        try {

            JSONObject jObject = new JSONObject(result);

            if (jObject.isNull("result")) {

                NetworkUtils.dismissProgress(fragment.progressDialog);
                return;
            }

            // For a rejected request, the server's response text is only logged, never shown.
            if (jObject.getString("result") == "false" || jObject.getString("result").equals("false")) {

                String message = jObject.getString("response");
                NetworkUtils.dismissProgress(fragment.progressDialog);
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry . " + message + new Throwable().getStackTrace()[0].getLineNumber());

                return;
            }


            // Any result other than "true" or "false" ends here with only a log entry.
            if (jObject.getString("result") != "true" && !jObject.getString("result").equals("true")) {

                NetworkUtils.dismissProgress(fragment.progressDialog);
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry! System property data not found. Please try again. Thank you ");

                return;
            }


            if (jObject.isNull("extra_data")) {

                NetworkUtils.dismissProgress(fragment.progressDialog);
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry! Nothing found in response. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                return;
            }


            if (jObject.isNull("extra_data")) {

                NetworkUtils.dismissProgress(fragment.progressDialog);
                return;
            }

            JSONObject extraObject = jObject.getJSONObject("extra_data");

            if (extraObject.isNull("text_quote_list")) {

                NetworkUtils.dismissProgress(fragment.progressDialog);
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry! Quote data not found. Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                return;
            }

            // Each element is one quote object, read with the exact keys used in the loop below.
            JSONArray jsonQuoteArray = extraObject.getJSONArray("text_quote_list");

            // An empty list shows a message dialog and keeps the previously cached list.
            if (jsonQuoteArray.length() == 0) {

                NetworkUtils.dismissProgress(fragment.progressDialog);
                fragment.showMessageDialog("Sorry! Text Quote data list is empty.  Please try again later. Thank you ");
                Log.d("LatestTextQuoteFragment", "onResponse: Sorry! Text Quote data list is empty.  Please try again later. Thank you " + new Throwable().getStackTrace()[0].getLineNumber());
                return;
            }


            // A new list is assigned instead of clearing the old one. From here on, a JSON error
            // inside the loop leaves QuoteHolder holding only the quotes parsed so far.
            QuoteHolder.latestQuotes = new ArrayList<TextQuote>();

            for (int i = 0; i < jsonQuoteArray.length(); i++) {

                JSONObject jsonObject = jsonQuoteArray.getJSONObject(i);

                int id_text_quote = jsonObject.getInt("id_text_quote");
                String code_text_quote = jsonObject.getString("code_text_quote");
                String title_text_quote = jsonObject.getString("title_text_quote");
                // The quote body comes from the key text_quote_quote, not quote_text_quote.
                String quote_text_quote = jsonObject.getString("text_quote_quote");
                String date_text_quote = jsonObject.getString("date_text_quote");
                String status_text_quote = jsonObject.getString("status_text_quote");
                String entered_by_text_quote = jsonObject.getString("entered_by_text_quote");
                String entered_date_text_quote = jsonObject.getString("entered_date_text_quote");

                // getBoolean accepts booleans or the strings "true" and "false". Anything else
                // throws and falls to the catch.
                boolean is_user_like_text_quote = jsonObject.getBoolean("is_user_like_text_quote");
                boolean is_user_dislike_text_quote = jsonObject.getBoolean("is_user_dislike_text_quote");
                boolean is_user_has_favourite_text_quote = jsonObject.getBoolean("is_user_has_favourite_text_quote");

                // Three integer arguments are passed as 0, because the loop reads no values for
                // them from the response.
                TextQuote textQuote = new TextQuote(id_text_quote, code_text_quote, title_text_quote,
                        quote_text_quote, date_text_quote, entered_date_text_quote, status_text_quote, entered_by_text_quote, 0, 0, 0, is_user_like_text_quote, is_user_dislike_text_quote, is_user_has_favourite_text_quote);

                QuoteHolder.latestQuotes.add(textQuote);

            }

            if (QuoteHolder.latestQuotes.size() > 0) {

                Log.d("LatestTextQuoteFragment", "onResponse: text quote list is valid ");

                // The shared list itself goes to the adapter. The fragment, which handles item
                // clicks, is set as its listener right after setAdapter.
                TextQuoteAdapter textQuoteAdapter = new TextQuoteAdapter(fragment.getContext(), QuoteHolder.latestQuotes);
                fragment.recyclerView.setAdapter(textQuoteAdapter);
                textQuoteAdapter.listener = fragment;
            }

            // Reached only when the whole list parsed and was bound.
            NetworkUtils.dismissProgress(fragment.progressDialog);

        } catch (Exception e) {

            // JSON errors anywhere above end here with only a log. This includes a missing or
            // mistyped field in a single quote.
            e.printStackTrace();

            NetworkUtils.dismissProgress(fragment.progressDialog);

            Log.v("LatestTextQuoteFragment", "Error 2 : "+e.toString() + new Throwable().getStackTrace()[0].getLineNumber());
        }
    }
}
