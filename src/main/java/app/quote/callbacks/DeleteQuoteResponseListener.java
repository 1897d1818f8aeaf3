/*
 * Parses the JSON reply to a delete-quote request and branches on the text of its result field.
 * Any value other than true or false is shown to the user from the response field. False shows and
 * logs that field. True rebuilds the shared list from extra_data.text_quote_list and then resets
 * the form. The activity reference gives access to its progress dialog, its message dialog and the
 * form widgets.
 */
package app.quote.callbacks;

import android.util.Log;

import model.TextQuote;

import com.renvalix.funpostsapp.CreateQuoteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Handles the delete-quote response. It closes the progress dialog and shows the server message.
 * On a "true" result it also rebuilds QuoteHolder.textQuotes and clears the form.
 */
public class DeleteQuoteResponseListener implements Response.Listener<String> {
    /**
     * Owning screen: its progressDialog is used on every path, and titleEditText, quoteEditText
     * and checkBox are reset after a true result.
     */
    public final CreateQuoteActivity activity;

    public DeleteQuoteResponseListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Log.v("CreateQuoteActivity", "Data List > " + result);
        // The dialog is handed to dismissProgress before any parsing starts, so this happens even
        // when a later step throws; the branches below call it again.
        NetworkUtils.dismissProgress(activity.progressDialog);
        // A null body fails the last test and falls to the final else, which logs that no response
        // data was found.
        if (result != "" && result != "null" && result != null) {
            try {
                // A body that is not a JSON object throws JSONException here, and the catch passes
                // it to ErrorLogger.
                JSONObject jsonObject = new JSONObject(result);
                // If the key result is missing, get throws JSONException, so that case goes to the
                // catch rather than to the else below.
                if (jsonObject.get("result") != "" && jsonObject.get("result") != "null" && jsonObject.get("result") != null) {
                    // The text form of result is compared, so a JSON boolean false and the string
                    // "false" both take the false branch.
                    if (jsonObject.get("result").toString() != "false" && !jsonObject.get("result").toString().equals("false")) {
                        // A result such as "error" is neither true nor false, and it lands here,
                        // showing the server's response text.
                        if (jsonObject.get("result").toString() != "true" && !jsonObject.get("result").toString().equals("true")) {
                            NetworkUtils.dismissProgress(activity.progressDialog);
                            Log.d("CreateQuoteActivity", "Image album date not successfully return");
                            activity.showMessageDialog(jsonObject.getString("response"));
                        } else {
                            NetworkUtils.dismissProgress(activity.progressDialog);

                            // isNull is true both for a missing key and for a JSON null, so either
                            // one skips the rebuild but still reaches the message and the form
                            // reset below.
                            if (!jsonObject.isNull("extra_data")) {
                                JSONObject extra_data = jsonObject.getJSONObject("extra_data");
                                if (!extra_data.isNull("text_quote_list")) {
                                JSONArray jsonArray = extra_data.getJSONArray("text_quote_list");
                                // An empty array leaves the earlier contents of
                                // QuoteHolder.textQuotes as they were.
                                if (jsonArray.length() > 0) {
                                    // reset global list
                                    QuoteHolder.textQuotes.clear();
                                    // Every key read below must be present with the right type, or
                                    // JSONException jumps to the catch after the list was already
                                    // cleared; for three items where the second lacks
                                    // id_text_quote, the list ends up holding one quote.
                                    for (int x = 0; x < jsonArray.length(); x++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(x);

                                        int idTextQuote = jsonObject1.getInt("id_text_quote");
                                        String codeTextQuote = jsonObject1.getString("code_text_quote");
                                        String quoteTextQuote = jsonObject1.getString("text_quote_quote");
                                        String dateTextQuote = jsonObject1.getString("date_text_quote");
                                        String statusTextQuote = jsonObject1.getString("status_text_quote");
                                        String entryBy = jsonObject1.getString("entered_by_text_quote");
                                        String entryDate = jsonObject1.getString("entered_date_text_quote");
                                        int totalLikes = jsonObject1.getInt("total_likes_text_quote");
                                        int totalDislikes = jsonObject1.getInt("total_dislikes_text_quote");
                                        int totalViews = jsonObject1.getInt("total_views_text_quote");

                                        // The title slot gets the literal "title" and the three
                                        // trailing flags are passed as false, since none of them
                                        // is read from the item; only the three counts come from
                                        // the JSON.
                                        TextQuote textQuote = new TextQuote(idTextQuote, codeTextQuote, "title", quoteTextQuote, dateTextQuote, entryDate, statusTextQuote, entryBy,
                                                totalViews, totalLikes, totalDislikes,
                                                false,
                                                false,
                                                false);
                                        QuoteHolder.textQuotes.add(textQuote);

                                    }
                                } else {
                                    NetworkUtils.dismissProgress(activity.progressDialog);
                                }
                                } else {
                                    NetworkUtils.dismissProgress(activity.progressDialog);
                                }
                            } else {
                                NetworkUtils.dismissProgress(activity.progressDialog);
                            }

                            // Reached after any true result, whether or not a list was found, so
                            // the form is cleared even when extra_data is missing.
                            activity.showMessageDialog(jsonObject.getString("response"));
                            activity.titleEditText.setText("");
                            activity.quoteEditText.setText("");
                            activity.checkBox.setChecked(false);
                        }
                    } else {
                        NetworkUtils.dismissProgress(activity.progressDialog);
                        activity.showMessageDialog(jsonObject.getString("response"));
                        Log.d("CreateQuoteActivity", jsonObject.get("response").toString());
                    }

                } else {
                    NetworkUtils.dismissProgress(activity.progressDialog);
                    Log.d("CreateQuoteActivity", "onResponse: Sorry . result data not found . ");
                }

            } catch (JSONException e) {
                // Parse failures at any step land here, including ones inside the loop after the
                // shared list was emptied.
                NetworkUtils.dismissProgress(activity.progressDialog);
                e.printStackTrace();
                ErrorLogger.log(e, new StringBuilder().append("onResponse: JSON Error Occured +"), "CreateQuoteActivity");
            }
        } else {

            NetworkUtils.dismissProgress(activity.progressDialog);
            Log.d("CreateQuoteActivity", "onResponse: Sorry . Response data not found . ");
        }
    }
}
