/*
 * Handles the reply to the user's own-quote request from CreateQuoteActivity. The body is parsed
 * as JSON and branched on its "result" value. A "true" result reads extra_data.text_quote_list
 * into a fresh QuoteHolder.textQuotes and opens the list dialog. Other results and empty or
 * missing data log and, on most paths, show a message dialog. The activity's progressDialog must
 * already exist, since every branch past the first check reads it.
 */
package app.quote.callbacks;

import android.util.Log;

import model.TextQuote;
import com.renvalix.funpostsapp.CreateQuoteActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Parses the user's own quote list into QuoteHolder.textQuotes and shows it through
 * CreateQuoteActivity.showQuoteList.
 */
public class MyQuotesResponseListener implements Response.Listener<String> {

    /**
     * Kept so the callback can reach the progress dialog, the message dialogs and the list dialog
     * of the screen that sent the request.
     */
    public final CreateQuoteActivity activity;

    public MyQuotesResponseListener(CreateQuoteActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {

        if (result != null && result != "" && result != "null") {

            try {

                JSONObject jObject = new JSONObject(result);

                // get() throws JSONException when the "result" key is missing, which the catch
                // below handles.
                if (jObject.get("result") != "" && jObject.get("result") != "null" && jObject.get("result") != null) {

                    if (jObject.get("result").toString() != "false" && !jObject.get("result").toString().equals("false")) {

                        // A result other than "true" or "false" shows the server's "response" text
                        // in a dialog. A "false" result only logs it (see the else branch below).
                        if (jObject.get("result").toString() != "true" && !jObject.get("result").toString().equals("true")) {

                            // Here the dialog is closed directly behind an isShowing check, not
                            // through NetworkUtils.dismissProgress as on the other paths.
                            if (activity.progressDialog.isShowing()) {

                                activity.progressDialog.dismiss();
                            }

                            Log.d("CreateQuoteActivity", "Image album date not successfully return");

                            // getString throws JSONException when "response" is missing, which
                            // sends this path to the catch after the progress dialog has been
                            // closed.
                            activity.showMessageDialog(jObject.getString("response"));

                        } else {

                            // Missing extra_data, a missing list and an empty list each show a
                            // dialog and leave QuoteHolder.textQuotes unchanged.
                            if (jObject.isNull("extra_data")) {

                                NetworkUtils.dismissProgress(activity.progressDialog);

                                activity.showMessageDialog("Sorry! You don't have any written quotes.");

                                Log.d("CreateQuoteActivity", "onResponse: Sorry! You don't have any written quotes.");

                                return;
                            }

                            JSONObject extraObject = jObject.getJSONObject("extra_data");

                            if (extraObject.isNull("text_quote_list")) {

                                NetworkUtils.dismissProgress(activity.progressDialog);

                                activity.showMessageDialog("Sorry! You don't have any written any fun story.");

                                Log.d("CreateQuoteActivity", "onResponse: Sorry! You don't have any written any fun story.");

                                return;
                            }

                            // getJSONArray throws into the catch if the value is present but is
                            // not an array.
                            JSONArray jsonQuoteArray = extraObject.getJSONArray("text_quote_list");

                            if (jsonQuoteArray.length() == 0) {

                                NetworkUtils.dismissProgress(activity.progressDialog);

                                activity.showMessageDialog("Sorry! Empty quote list found. Thank you ");

                                Log.d("CreateQuoteActivity", "onResponse: Sorry! Empty quote list found. Thank you ");

                                return;
                            }

                            // Replaced before parsing. A JSON error in any item leaves the cache
                            // partly filled.
                            QuoteHolder.textQuotes = new ArrayList<TextQuote>();

                            for (int i = 0; i < jsonQuoteArray.length(); i++) {

                                JSONObject jsonObject = jsonQuoteArray.getJSONObject(i);

                                // Each field is required. getInt and getString throw JSONException
                                // on a missing key, which stops the loop at that item, and getInt
                                // also throws when the value can't be read as a number.
                                int id_text_quote = jsonObject.getInt("id_text_quote");
                                String code_text_quote = jsonObject.getString("code_text_quote");
                                String title_text_quote = jsonObject.getString("title_text_quote");
                                String text_quote = jsonObject.getString("text_quote_quote");
                                String date_text_quote = jsonObject.getString("date_text_quote");
                                String status_text_quote = jsonObject.getString("status_text_quote");
                                String entered_by_text_quote = jsonObject.getString("entered_by_text_quote");
                                String entered_date_text_quote = jsonObject.getString("entered_date_text_quote");

                                int total_views_text_quote = jsonObject.getInt("total_views_text_quote");
                                int total_likes_text_quote = jsonObject.getInt("total_likes_text_quote");
                                int total_dislikes_text_quote = jsonObject.getInt("total_dislikes_text_quote");

                                // This response has no per-user reaction data, so every quote
                                // starts with all three flags false. The view, like and dislike
                                // totals come from the server.
                                boolean is_user_like = false;

                                boolean is_user_dislike = false;

                                boolean is_user_has_favourite = false;

                                // Arguments go in the constructor's order, which differs from the
                                // read order: the entered date comes right after the date, ahead
                                // of the status and the author.
                                TextQuote textQuote = new TextQuote(id_text_quote, code_text_quote, title_text_quote,
                                        text_quote, date_text_quote, entered_date_text_quote, status_text_quote,
                                        entered_by_text_quote, total_views_text_quote, total_likes_text_quote, total_dislikes_text_quote, is_user_like, is_user_dislike, is_user_has_favourite);
                                QuoteHolder.textQuotes.add(textQuote);
                            }

                            // Runs only after the whole array has parsed, so when an item fails it
                            // is the catch that closes the dialog.
                            NetworkUtils.dismissProgress(activity.progressDialog);

                            if (QuoteHolder.textQuotes.size() > 0) {

                                // showQuoteList builds its adapter over QuoteHolder.textQuotes, so
                                // it must run after the loop has filled that list.
                                CreateQuoteActivity.showQuoteList(activity);
                            } else {

                                Log.d("CreateQuoteActivity", "onResponse: Sorry! Valid quote list found found. Please try again. Thank you ");
                                activity.showMessageDialog("Sorry! Valid quote list found found. Please try again. Thank you ");

                            }

                        }
                    } else {

                        NetworkUtils.dismissProgress(activity.progressDialog);

                        // get("response") throws into the catch when the key is absent, after the
                        // dialog has already been closed.
                        Log.d("CreateQuoteActivity", jObject.get("response").toString());
                    }
                } else {

                    NetworkUtils.dismissProgress(activity.progressDialog);

                    Log.d("CreateQuoteActivity", "onResponse: Sorry . result data not found . ");
                }

            } catch (JSONException e) {

                // The dismiss call is guarded, so a dialog that is already closed is left alone.
                if (activity.progressDialog.isShowing()) {

                    NetworkUtils.dismissProgress(activity.progressDialog);
                }

                e.printStackTrace();

                // The exception is also handed to ErrorLogger with this prefix and the screen's
                // tag.
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "CreateQuoteActivity");
            }
        } else {

            // This path does not dismiss the progress dialog.
            Log.d("CreateQuoteActivity", "onResponse: Sorry . Response data not found . ");
        }
    }
}
