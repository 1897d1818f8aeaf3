/*
 * Parses the favourite-image reply in stages. The response key must be present, then result, then
 * extra_data.image_quote_list. Only a non-empty list rebuilds QuoteHolder.favouriteList as
 * ImageQuote objects and binds a new LargeImageAdapter to the fragment's grid. The fragment
 * reference supplies the progress dialog, the grid and the context, and it becomes the adapter's
 * click listener, so taps reach FavoImageQuoteFragment.onItemClick.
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
 * Fills QuoteHolder.favouriteList from the favourite-image response and binds it to the
 * fragment's grid. Every handled path, including the catch, dismisses the progress dialog.
 */
public class FavoImageQuoteResponseListener implements Response.Listener<String> {
    public final FavoImageQuoteFragment fragment;

    public FavoImageQuoteResponseListener(FavoImageQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        // A null body fails the last test and reaches the final else, which logs that no response
        // data was found.
        if (result != "" && result != "null" && result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // isNull is true for a missing key or a JSON null, so either case stops here
                // without throwing.
                if (jsonObject.isNull("response")) {
                    Log.d("FavoImageQuoteFragment", "onResponse: Sorry . result data not found . ");
                    NetworkUtils.dismissProgress(fragment.progressDialog);
                } else {
                    // Only the presence of result is checked, not its value: a result of false
                    // that comes with a list in extra_data still rebuilds the grid.
                    if (jsonObject.isNull("result")) {
                        Log.d("FavoImageQuoteFragment", jsonObject.get("response").toString());
                        NetworkUtils.dismissProgress(fragment.progressDialog);
                    } else {
                        if (!jsonObject.isNull("extra_data")) {
                            JSONObject extra_data = jsonObject.getJSONObject("extra_data");
                            if (extra_data.isNull("image_quote_list")) {
                                Log.d("FavoImageQuoteFragment", "Sorry . Image Album Result not found");
                                NetworkUtils.dismissProgress(fragment.progressDialog);
                            } else {
                                JSONArray jsonArray = extra_data.getJSONArray("image_quote_list");
                                // An empty array keeps the previous favouriteList, and the grid
                                // is left as it was.
                                if (jsonArray.length() == 0) {
                                    Log.d("FavoImageQuoteFragment", "Sorry . json array not found");
                                    NetworkUtils.dismissProgress(fragment.progressDialog);
                                } else {
                                    // reset global list
                                    QuoteHolder.favouriteList = new ArrayList<>();
                                    // The shared list was swapped for a new ArrayList just before
                                    // this loop, so if an item throws partway, favouriteList holds
                                    // only the items parsed before it while the grid keeps its
                                    // earlier adapter and list.
                                    for (int x = 0; x < jsonArray.length(); x++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(x);
                                        int id_image = jsonObject1.getInt("id_image_data");
                                        String name_image = jsonObject1.getString("name_image");
                                        String code_image = jsonObject1.getString("code_image_data");
                                        String date_image = jsonObject1.getString("date_image_data");
                                        String status_image = jsonObject1.getString("status_image_data");
                                        String entry_by_image = jsonObject1.getString("entered_by_image_data");
                                        String entry_date_image = jsonObject1.getString("entered_date_image_data");
                                        int total_views = jsonObject1.getInt("total_views_image_data");
                                        int total_like = jsonObject1.getInt("total_likes_image_data");
                                        int total_dislike = jsonObject1.getInt("total_dislikes_image_data");
                                        boolean user_is_like = jsonObject1.getBoolean("is_user_like_image_data");
                                        boolean user_is_dislike = jsonObject1.getBoolean("is_user_dislike_image_data");
                                        // getBoolean accepts a JSON boolean or the string true or
                                        // false in any case; any other value throws JSONException.
                                        boolean user_has_fav = jsonObject1.getBoolean("is_user_has_favourite_image_data");

                                        // The image address is the host_name resource, then
                                        // /Images/, then the file name; for example, a name of
                                        // a.jpg gives the host followed by /Images/a.jpg.
                                        String imageUrl = fragment.recyclerView.getResources().getString(R.string.host_name)
                                                + "/Images/" + name_image;
                                        // The values are passed in the order id, status, date,
                                        // views, likes, dislikes, entered by, entered date, name,
                                        // URL, the like, dislike and favourite flags, and finally
                                        // the code.
                                        ImageQuote imageQuote = new ImageQuote(id_image, status_image, date_image, total_views, total_like, total_dislike, entry_by_image, entry_date_image,
                                                name_image, imageUrl, user_is_like, user_is_dislike, user_has_fav, code_image);
                                        QuoteHolder.favouriteList.add(imageQuote);
                                    }
                                    // The dialog is dismissed before the adapter is built, so
                                    // binding happens with the dialog already closed.
                                    NetworkUtils.dismissProgress(fragment.progressDialog);
                                    // The loop finished without throwing and the array had at
                                    // least one item, so the list holds one entry per item and
                                    // this check passes.
                                    if (QuoteHolder.favouriteList.size() > 0) {
                                        Log.d("FavoImageQuoteFragment", "onResponse: text quote list is valid ");
                                        LargeImageAdapter imageQuoteAdapter1 = new LargeImageAdapter(fragment.getContext(), QuoteHolder.favouriteList);
                                        fragment.recyclerView.setAdapter(imageQuoteAdapter1);
                                        imageQuoteAdapter1.notifyDataSetChanged();
                                        imageQuoteAdapter1.listener = fragment;
                                    }
                                }
                            }
                        } else {
                            NetworkUtils.dismissProgress(fragment.progressDialog);
                        }
                    }
                }
            } catch (JSONException e) {
                // Any missing key or wrong type lands here, and by then favouriteList may already
                // have been replaced.
                e.printStackTrace();
                NetworkUtils.dismissProgress(fragment.progressDialog);
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "FavoImageQuoteFragment");
            }
        } else {
            NetworkUtils.dismissProgress(fragment.progressDialog);
            Log.d("FavoImageQuoteFragment", "onResponse: Sorry . Response data not found . ");
        }
    }
}
