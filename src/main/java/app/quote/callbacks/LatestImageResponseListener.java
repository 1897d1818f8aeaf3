/*
 * Checks the JSON reply in a fixed order: 'response', 'result', 'extra_data', then extra_data's
 * 'image_quote_list'. It stops at the first key that is missing or null and shows a dialog on the
 * fragment. Only a non-empty list replaces QuoteHolder.latestList, a static list that outlives
 * this callback, and gets a LargeImageAdapter. Every path, including a parse failure, closes the
 * fragment's progress dialog.
 */
package app.quote.callbacks;

import android.util.Log;

import model.ImageQuote;
import app.ui.adapter.LargeImageAdapter;

import com.renvalix.funpostsapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Parses the latest image quotes into QuoteHolder.latestList and binds them to the fragment's
 * grid.
 */
public class LatestImageResponseListener implements Response.Listener<String> {
    private final LatestImageQuoteFragment fragment;

    public LatestImageResponseListener(LatestImageQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String responseString) {

        // Logs the whole raw body at verbose level before any check.
        Log.v("LatesImgeQuoteFragment", "Data List > " + responseString);

        // An empty body, the literal text "null" or null skips parsing; that path only closes the
        // spinner and logs, with no dialog.
        if (!"".equals(responseString) && !"null".equals(responseString) && responseString != null) {
            JSONObject object = null;
            try {
                object = new JSONObject(responseString);

                // isNull is true both for a missing key and for a JSON null, so {"result":true}
                // alone stops here with the fixed message.
                if (object.isNull("response")) {

                    Log.d("LatesImgeQuoteFragment", "onResponse: " + "Sorry . result data not found . ");

                    fragment.showMessageDialog("Sorry! Response not found. Please try again. Thank you ");

                    NetworkUtils.dismissProgress(fragment.progressDialog);

                } else if (object.isNull("result")) {

                    // Reached when 'response' exists but 'result' is missing or null; the server's
                    // 'response' text is shown as is. 'result' is only tested for presence, never
                    // for its value.
                    Log.d("LatesImgeQuoteFragment", object.get("response").toString());

                    fragment.showMessageDialog(object.getString("response"));

                    NetworkUtils.dismissProgress(fragment.progressDialog);

                } else if (object.isNull("extra_data")) {

                    // A missing 'extra_data' is handled the same way: {"response":"No
                    // data","result":false} shows "No data".
                    Log.d("LatesImgeQuoteFragment", object.get("response").toString());

                    fragment.showMessageDialog(object.getString("response"));

                    NetworkUtils.dismissProgress(fragment.progressDialog);

                } else {

                    JSONObject extraData = object.getJSONObject("extra_data");

                    if (extraData.isNull("image_quote_list")) {
                        Log.d("LatesImgeQuoteFragment", "Sorry . Image Album Result not found");

                        NetworkUtils.dismissProgress(fragment.progressDialog);

                        fragment.showMessageDialog("Sorry! Extra data not found. Please try again. Thank you ");

                    } else {


                        JSONArray quoteArray = extraData.getJSONArray("image_quote_list");
                        int responseLength = quoteArray.length();

                        // A list that is present but empty leaves the previous
                        // QuoteHolder.latestList and adapter untouched.
                        if (responseLength == 0) {
                            Log.d("LatesImgeQuoteFragment", "Sorry . json array not found");

                            fragment.showMessageDialog("Sorry! Empty quote list found. Please try again. Thank you ");

                            NetworkUtils.dismissProgress(fragment.progressDialog);

                        } else {

                            // The list is replaced before filling, so a repeated load does not
                            // append duplicates.
                            QuoteHolder.latestList = new ArrayList<>();


                            for (int x = 0; x < quoteArray.length(); x++) {

                                JSONObject quoteObject = quoteArray.getJSONObject(x);

                                // Each field is required. getInt, getString and getBoolean throw
                                // on a missing key or on a value they cannot coerce, which jumps
                                // to the catch. Items parsed before that stay in the new list, but
                                // no adapter is set.
                                int id_image_data = quoteObject.getInt("id_image_data");
                                String name_image_data = quoteObject.getString("name_image");
                                String code_image_data = quoteObject.getString("code_image_data");
                                String date_image_data = quoteObject.getString("date_image_data");
                                String status_image_data = quoteObject.getString("status_image_data");
                                String entered_by_image_data = quoteObject.getString("entered_by_image_data");
                                String entered_date_image_data = quoteObject.getString("entered_date_image_data");

                                int total_views_image_data = quoteObject.getInt("total_views_image_data");
                                int total_likes_image_data = quoteObject.getInt("total_likes_image_data");
                                int total_dislikes_image_data = quoteObject.getInt("total_dislikes_image_data");

                                boolean is_user_like_image_data = quoteObject.getBoolean("is_user_like_image_data");
                                boolean is_user_dislike_image_data = quoteObject.getBoolean("is_user_dislike_image_data");
                                boolean is_user_has_favourite_image_data = quoteObject.getBoolean("is_user_has_favourite_image_data");


                                // The image URL is host_name plus "/Images/" plus name_image; for
                                // example, the name "a.jpg" gives host_name + "/Images/a.jpg".
                                String url = fragment.recyclerView.getResources().getString(R.string.host_name) + "/Images/" + name_image_data;


                                ImageQuote imageQuote = new ImageQuote(
                                        id_image_data, status_image_data, date_image_data, total_views_image_data, total_likes_image_data, total_dislikes_image_data, entered_by_image_data, entered_date_image_data, name_image_data, url,
                                        is_user_like_image_data, is_user_dislike_image_data, is_user_has_favourite_image_data, code_image_data);

                                QuoteHolder.latestList.add(imageQuote);

                            }


                            if (QuoteHolder.latestList.size() > 0) {
                                LargeImageAdapter largeImageAdapter = new LargeImageAdapter(fragment.getContext(), QuoteHolder.latestList);
                                fragment.recyclerView.setAdapter(largeImageAdapter);
                                // The fragment receives item clicks, and position indexes
                                // QuoteHolder.latestList.
                                largeImageAdapter.listener = fragment;
                            }

                            // The spinner closes only after the adapter and click listener are
                            // attached.
                            NetworkUtils.dismissProgress(fragment.progressDialog);
                        }


                    }


                }


            } catch (JSONException e) {
                // A parse failure closes the spinner and logs through ErrorLogger but shows no
                // dialog.
                e.printStackTrace();
                NetworkUtils.dismissProgress(fragment.progressDialog);
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "LatesImgeQuoteFragment");
            }


        } else {

            NetworkUtils.dismissProgress(fragment.progressDialog);

            Log.d("LatesImgeQuoteFragment", "onResponse: " + "Sorry . Response data not found . ");
        }
    }

}
