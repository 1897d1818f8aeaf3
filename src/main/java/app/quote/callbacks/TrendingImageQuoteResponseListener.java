/*
 * Checks run in a fixed order: first the body, then the "response", "result" and "extra_data"
 * keys, then the "image_quote_list" array. The first failed check shows a message in the
 * fragment's dialog. Each entry becomes an ImageQuote whose URL is built from the host_name
 * resource. The adapter's listener is set to the fragment, so item taps reach
 * TrendingImageQuoteFragment.onItemClick.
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
 * Parses the trending image quote reply, fills QuoteHolder.trendingList and binds it to the
 * fragment's grid. Every branch closes the progress dialog, so any new path must do so too.
 */
public class TrendingImageQuoteResponseListener implements Response.Listener<String> {
    public final TrendingImageQuoteFragment fragment ;
    public TrendingImageQuoteResponseListener(TrendingImageQuoteFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onResponse(String str) {
        // Comparing against the literals keeps a null body from throwing. A null body fails only
        // the third test, and then the dialog closes and the failure is logged with no message
        // shown.
        if (!"".equals(str) && !"null".equals(str) && str != null) {
            try {
                JSONObject json = new JSONObject(str);
                // isNull is true both for a missing key and for a JSON null, so {"result":true}
                // with no "response" key stops here.
                if (json.isNull("response")) {
                    Log.d("TrenImageQuoteFragment", "onResponse: Sorry . result data not found . ");
                    fragment.showMessage("Sorry! Response not found. Please try again. Thank you ");
                    NetworkUtils.dismissProgress(fragment.progressDialog);
                } else if (json.isNull("result")) {
                    Log.d("TrenImageQuoteFragment", json.get("response").toString());
                    fragment.showMessage(json.getString("response").toString());
                    NetworkUtils.dismissProgress(fragment.progressDialog);
                } else if (json.isNull("extra_data")) {
                    Log.d("TrenImageQuoteFragment", json.get("response").toString());

                    fragment.showMessage(json.getString("response").toString());

                    NetworkUtils.dismissProgress(fragment.progressDialog);
                } else {
                    if (json.isNull("extra_data")) {
                        NetworkUtils.dismissProgress(fragment.progressDialog);
                        fragment.showMessage(json.getString("response").toString());
                    } else {
                        JSONObject extraData = json.getJSONObject("extra_data");
                        if (extraData.isNull("image_quote_list")) {
                            Log.d("TrenImageQuoteFragment", "Sorry . Image Album Result not found");
                            NetworkUtils.dismissProgress(fragment.progressDialog);
                            fragment.showMessage("Sorry! Extra data not found. Please try again. Thank you ");
                        } else {

                            // getJSONArray throws if image_quote_list is present but is not an
                            // array, and the catch below then handles it.
                            JSONArray quoteArray = extraData.getJSONArray("image_quote_list");
                            // An empty array counts as a failure, so trendingList keeps whatever
                            // it held before.
                            if (quoteArray.length() == 0) {
                                Log.d("TrenImageQuoteFragment", "Sorry . json array not found");
                                fragment.showMessage("Sorry! Empty quote list found. Please try again. Thank you ");
                                NetworkUtils.dismissProgress(fragment.progressDialog);
                            } else {
                                // The list is replaced before parsing starts, so if an item throws
                                // part way through, trendingList keeps the items read before it.
                                QuoteHolder.trendingList = new ArrayList<ImageQuote>();
                                for (int i = 0; i < quoteArray.length(); i++) {
                                    // The image URL is host_name, then "/Images/", then
                                    // name_image; with name_image "a.jpg" it ends in
                                    // "/Images/a.jpg".
                                    JSONObject item = quoteArray.getJSONObject(i);
                                    // Each getInt, getString or getBoolean call throws
                                    // JSONException when its key is missing or its value can't be
                                    // converted, and that stops the whole loop.
                                    int id_image_data = item.getInt("id_image_data");
                                    String name_image = item.getString("name_image").toString();
                                    String code_image_data = item.getString("code_image_data").toString();
                                    String date_image_data = item.getString("date_image_data").toString();
                                    String status_image_data = item.getString("status_image_data").toString();
                                    String entered_by_image_data = item.getString("entered_by_image_data").toString();
                                    String entered_date_image_data = item.getString("entered_date_image_data").toString();
                                    int total_views_image_data = item.getInt("total_views_image_data");
                                    int total_likes_image_data = item.getInt("total_likes_image_data");
                                    int total_dislikes_image_data = item.getInt("total_dislikes_image_data");
                                    boolean is_user_like_image_data = item.getBoolean("is_user_like_image_data");
                                    boolean is_user_dislike_image_data = item.getBoolean("is_user_dislike_image_data");
                                    boolean is_user_has_favourite_image_data = item.getBoolean("is_user_has_favourite_image_data");
                                    //load image url
                                    String imageUrl = fragment.recyclerView.getResources().getString(R.string.host_name) + "/Images/" + name_image;
                                    //create image quote object
                                    ImageQuote imageQuote = new ImageQuote(id_image_data, status_image_data, date_image_data, total_views_image_data, total_likes_image_data, total_dislikes_image_data, entered_by_image_data, entered_date_image_data, name_image, imageUrl, is_user_like_image_data, is_user_dislike_image_data, is_user_has_favourite_image_data, code_image_data);
                                    QuoteHolder.trendingList.add(imageQuote);
                                }
                                if (QuoteHolder.trendingList.size() > 0) {
                                    Log.d("TrenImageQuoteFragment", "onResponse: text quote list is valid ");
                                    //initialize adapter
                                    LargeImageAdapter largeImageAdapter = new LargeImageAdapter(fragment.getContext(), QuoteHolder.trendingList);
                                    //data bind
                                    fragment.recyclerView.setAdapter(largeImageAdapter);
                                    // notify the adapter's observers that the data changed
                                    largeImageAdapter.notifyDataSetChanged();
                                    // Setting the fragment as the listener routes item clicks to
                                    // TrendingImageQuoteFragment.onItemClick.
                                    largeImageAdapter.listener = fragment;
                                }
                                // On this path the dismissal comes after binding, so the dialog
                                // stays up until the grid has its adapter.
                                NetworkUtils.dismissProgress(fragment.progressDialog);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse failure closes the dialog and logs through ErrorLogger but, unlike the
                // other failure branches, shows the user no message.
                e.printStackTrace();
                NetworkUtils.dismissProgress(fragment.progressDialog);
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "TrenImageQuoteFragment");
            }
        } else {
            NetworkUtils.dismissProgress(fragment.progressDialog);
            Log.d("TrenImageQuoteFragment", "onResponse: Sorry . Response data not found . ");
        }
    }
}
