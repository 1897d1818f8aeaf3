/*
 * A swipeable preview of text quotes, taken from one of three shared QuoteHolder lists chosen by
 * the "type" extra and opened at the "position" extra. The currentQuote field follows the shown
 * page. It is set once at the end of onCreate and again on each page selection, and each time a
 * view-count POST is sent and the icons are recoloured. The like, dislike and favourite buttons
 * first check the network, the user id and currentQuote. They then change the quote's flags
 * locally, mirror them into the matching QuoteHolder list, recolour, and POST through the one
 * requestQueue. Copy and share build a "title, blank line, quote" text. An empty list sends the
 * user home.
 */
package com.renvalix.funpostsapp;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.QuoteHolder;
import app.quote.callbacks.DislikeTextQuoteErrorListener;
import app.quote.callbacks.TextPreviewLogListener;
import app.quote.callbacks.DislikeTextQuoteResponseListener;
import app.quote.callbacks.LikeTextQuoteResponseListener;
import app.quote.callbacks.FavouriteTextQuoteErrorListener;
import app.quote.callbacks.FavouriteTextQuoteResponseListener;
import app.ui.adapter.PreviewPagerAdapter;
import model.TextQuote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class TextPreviewActivity extends AppCompatActivity {

    public LinearLayout likeLayout, dislikeLayout, shareLayout, copyLayout, favouriteLayout;
    public ImageView likeIcon, dislikeIcon, favouriteIcon;
    /**
     * Index of the shown page in quoteList. Button handlers also use it to index the QuoteHolder
     * lists, so it must be in range for them.
     */
    public int position = 0;
    /**
     * Replaced in onCreate by the "type" extra, so this default only matters before onCreate runs.
     */
    public String listType = "latest";
    /**
     * Stays null until onCreate finds a non-empty list. Every request path checks it, and
     * updateIconColors skips the white highlights while it is null.
     */
    public TextQuote currentQuote = null;
    /**
     * Refers to the QuoteHolder list object itself, not a copy. Writes through quoteList,
     * currentQuote and the QuoteHolder list therefore reach the same TextQuote whenever the type
     * matches.
     */
    public ArrayList<TextQuote> quoteList;
    public RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
        // The ad SDK is told of the back press before the dispatcher performs the normal back
        // handling.
        StartAppAd.onBackPressed(this);
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_preview);
        // One queue serves every request this screen sends.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        //get intent data
        position = getIntent().getIntExtra("position", 0);
        // The extra must be present. "latest" and "trending" (any case) select those lists, and
        // every other value selects the favourites list.
        listType = getIntent().getStringExtra("type");

        //find ui views
        likeLayout = (LinearLayout) findViewById(R.id.linearLayoutLike);
        dislikeLayout = (LinearLayout) findViewById(R.id.linearLayoutDislike);
        shareLayout = (LinearLayout) findViewById(R.id.linearLayoutShare);
        copyLayout = (LinearLayout) findViewById(R.id.linearLayoutCopy);
        favouriteLayout = (LinearLayout) findViewById(R.id.linearLayoutFavourite);
        likeIcon = findViewById(R.id.imageIconLikeTextQuote);
        dislikeIcon = findViewById(R.id.imageIconDislikeTextQuote);
        favouriteIcon = findViewById(R.id.imageIconFavouriteTextQuote);




        // Test ads are switched off for this screen.
        StartAppSDK.setTestAdsEnabled(false);




        //get data
        if (listType.equalsIgnoreCase("latest")) {
            // Plain reference assignment, so the pager and this screen both read the live shared
            // list.
            quoteList = QuoteHolder.latestQuotes;
        } else if (listType.equalsIgnoreCase("trending")) {
            quoteList = QuoteHolder.trendingQuotes;
        } else {
            quoteList = QuoteHolder.favouriteQuotes;
        }

        ViewPager quoteViewPager = (ViewPager) findViewById(R.id.id_view_pager_text_preview);
        PreviewPagerAdapter quoteImagePagerAdapter = new PreviewPagerAdapter(quoteList, this, 1);
        quoteViewPager.setAdapter(quoteImagePagerAdapter);
        // The page listener is attached after this call, so the starting page is not reported to
        // onPageSelected. The block near the end of onCreate sets currentQuote for it instead.
        quoteViewPager.setCurrentItem(position);
        // Adds a 10-pixel gap between pages.
        quoteViewPager.setPageMargin(10);

        //make notified to adapter data set is changed
        quoteImagePagerAdapter.notifyDataSetChanged();


        //add page listener to viewPager
        quoteViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, so the field is written through the outer
                // instance.
                TextPreviewActivity.this.position = position;
                // After create, page selection is the only place currentQuote moves. Each
                // selection also posts a view count and bumps QuoteHolder.actionCount.
                currentQuote = quoteList.get(position);
                updateIconColors();
                updateViewCount();
                QuoteHolder.actionCount++;


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check net connection
                if (!NetworkUtils.isNetworkConnected(TextPreviewActivity.this)) {
                    String messageNoValidConnection = getResources().getString(R.string.messageNotValidConnection);
                    showMessageDialog(messageNoValidConnection);
                    return;
                }

                //make data ready
                String quoteId = null;
                String requestUrl = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_update_text_quote_like.php";
                int userId = NetworkUtils.getUserId(TextPreviewActivity.this);
                // A user id below 1 counts as no registered device. The handler stops before any
                // flag changes, so nothing is shown as liked without a request.
                if (userId < 1) {
                    showMessageDialog("Sorry! valid device not found. Please try again. Thank you ");
                    return;
                }

                if (currentQuote == null) {
                    showMessageDialog("Sorry! selected quote data not found. Please try again. Thank you ");
                    return;
                } else {
                    // The numeric id is turned into a string for the request, for example id 42
                    // becomes "42".
                    quoteId = Integer.toString(currentQuote.id);
                    //update object
                    if (currentQuote.disliked) {
                        currentQuote.disliked = false;
                        //update view
                        quoteList.get(position).disliked = false;
                    }

                    // Like is set whatever the previous state was. A second tap keeps it liked and
                    // sends another request, so this is not a toggle.
                    currentQuote.liked = true;
                    ///update view
                    quoteList.get(position).liked = true;


                    //update current list.
                    if (listType != null && listType.trim().length() > 0) {
                        if (listType.equalsIgnoreCase("latest")) {
                            QuoteHolder.latestQuotes.get(position).liked = true;
                            QuoteHolder.latestQuotes.get(position).disliked = false;

                        } else if (listType.equalsIgnoreCase("trending")) {
                            QuoteHolder.trendingQuotes.get(position).liked = true;
                            QuoteHolder.trendingQuotes.get(position).disliked = false;

                        } else if (listType.equalsIgnoreCase("favourite")) {
                            QuoteHolder.favouriteQuotes.get(position).liked = true;
                            QuoteHolder.favouriteQuotes.get(position).disliked = false;

                        }
                    }

                    // Icons are recoloured from the local flags before the request is sent, so the
                    // screen changes even if the request later fails.
                    updateIconColors();
                }


                //make request
                LikeTextQuoteRequest volleyStringRequest = new LikeTextQuoteRequest(TextPreviewActivity.this, Request.Method.POST, requestUrl, new LikeTextQuoteResponseListener(TextPreviewActivity.this), new TextPreviewLogListener(TextPreviewActivity.this), quoteId, userId);
                // Sent on the screen's shared queue, the same one used for view counts.
                requestQueue.add(volleyStringRequest);

            }
        });
        dislikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //check net connection
                if (!NetworkUtils.isNetworkConnected(TextPreviewActivity.this)) {
                    String messageNoValidConnection = getResources().getString(R.string.messageNotValidConnection);
                    showMessageDialog(messageNoValidConnection);
                    return;
                }

                //make data ready
                String requestUrl = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_update_text_quote_dislike.php";
                int userId = NetworkUtils.getUserId(TextPreviewActivity.this);
                if (userId < 1) {
                    showMessageDialog("Sorry! valid device not found. Please try again. Thank you ");
                    return;
                }

                // Checked after the user id, so a missing device id is reported ahead of a missing
                // quote.
                if (currentQuote == null) {
                    showMessageDialog("Sorry! selected quote data not found. Please try again. Thank you ");
                    return;
                }

                //update object
                if (currentQuote.liked) {
                    currentQuote.liked = false;
                    //update view
                    quoteList.get(position).liked = false;
                }
                // Set whatever the previous state was, so repeated taps keep it disliked and
                // repeat the request.
                currentQuote.disliked = true;
                //update view
                quoteList.get(position).disliked = true;


                String quoteId = Integer.toString(currentQuote.id);


                //update current list.
                if (listType != null && listType.trim().length() > 0) {
                    if (listType.equalsIgnoreCase("latest")) {
                        QuoteHolder.latestQuotes.get(position).liked = false;
                        QuoteHolder.latestQuotes.get(position).disliked = true;

                    } else if (listType.equalsIgnoreCase("trending")) {
                        QuoteHolder.trendingQuotes.get(position).liked = false;
                        QuoteHolder.trendingQuotes.get(position).disliked = true;

                    } else if (listType.equalsIgnoreCase("favourite")) {
                        QuoteHolder.favouriteQuotes.get(position).liked = false;
                        QuoteHolder.favouriteQuotes.get(position).disliked = true;

                    }
                }


                // Recoloured before the request, from the flags just written.
                updateIconColors();


                //make request
                DislikeTextQuoteRequest volleyStringRequest = new DislikeTextQuoteRequest(TextPreviewActivity.this, Request.Method.POST, requestUrl, new DislikeTextQuoteResponseListener(TextPreviewActivity.this), new DislikeTextQuoteErrorListener(TextPreviewActivity.this), quoteId, userId);
                // Uses the dislike-specific response and error listeners, unlike the like handler.
                requestQueue.add(volleyStringRequest);
            }
        });
        favouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //check net connection
                if (!NetworkUtils.isNetworkConnected(TextPreviewActivity.this)) {
                    String messageNoValidConnection = getResources().getString(R.string.messageNotValidConnection);
                    showMessageDialog(messageNoValidConnection);
                    return;
                }

                //make data ready
                String requestUrl = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_save_user_has_favourite_text_quote.php";
                int userId = NetworkUtils.getUserId(TextPreviewActivity.this);


                // The same device check as the other buttons. It must pass before any flag is
                // flipped.
                if (userId < 1) {
                    showMessageDialog("Sorry! valid device not found. Please try again. Thank you ");
                    return;
                }


                if (currentQuote == null) {
                    showMessageDialog("Sorry! selected quote data not found. Please try again. Thank you ");
                    return;
                }

                //update object variable
                if (currentQuote.favourite) {
                    currentQuote.favourite = false;
                    //update view
                    quoteList.get(position).favourite = false;
                    if (listType != null) {
                        if (listType.equalsIgnoreCase("latest")) {
                            QuoteHolder.latestQuotes.get(position).favourite = false;
                        } else if (listType.equalsIgnoreCase("trending")) {
                            QuoteHolder.trendingQuotes.get(position).favourite = false;

                        } else if (listType.equalsIgnoreCase("favourite")) {
                            QuoteHolder.favouriteQuotes.get(position).favourite = false;

                        }
                    }
                } else {
                    // Setting branch: marks the quote as a favourite in quoteList and in the
                    // matching QuoteHolder list.
                    currentQuote.favourite = true;
                    //update view
                    quoteList.get(position).favourite = true;
                    if (listType.equalsIgnoreCase("latest")) {
                        QuoteHolder.latestQuotes.get(position).favourite = true;
                    } else if (listType.equalsIgnoreCase("trending")) {
                        QuoteHolder.trendingQuotes.get(position).favourite = true;

                    } else if (listType.equalsIgnoreCase("favourite")) {
                        QuoteHolder.favouriteQuotes.get(position).favourite = true;

                    }

                }

                // Read after the toggle. The request is built from the quote id and user id only,
                // and the new favourite state is not among its arguments.
                String quoteId = Integer.toString(currentQuote.id);

                updateIconColors();

                //make request

                FavouriteTextQuoteRequest volleyStringRequest = new FavouriteTextQuoteRequest(TextPreviewActivity.this, Request.Method.POST, requestUrl, new FavouriteTextQuoteResponseListener(TextPreviewActivity.this), new FavouriteTextQuoteErrorListener(TextPreviewActivity.this), quoteId, userId);
                requestQueue.add(volleyStringRequest);



            }
        });
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // No null check here: copy relies on currentQuote being set, which onCreate
                // guarantees once the list is non-empty.
                String quoteTitle = currentQuote.title;
                String quoteText = currentQuote.quote;


                // For title "A" and quote "B", this gives "A", two line separators, then "B".
                String share = quoteTitle + System.lineSeparator() + System.lineSeparator() + quoteText;

                ClipboardManager clipboardManager = (ClipboardManager) TextPreviewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label travels with the clip, and the clip's content is the combined text.
                ClipData clipData = ClipData.newPlainText("සිංහල Fun Post", share);
                // The toast appears only when the clipboard service was found and the clip was
                // set.
                if (clipboardManager != null && clipData != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(TextPreviewActivity.this, "Successfully Copied", Toast.LENGTH_SHORT).show();
                }


            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Share also reads currentQuote without a check, relying on the same guarantee as
                // copy.
                String quoteTitle = currentQuote.title;
                String quoteText = currentQuote.quote;

                String share = quoteTitle + System.lineSeparator() + System.lineSeparator() + quoteText;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareSubject = "සිංහල Fun Post";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                // Wrapping the intent in a chooser lets the user pick a target app each time, with
                // the text as body and the fixed subject.
                TextPreviewActivity.this.startActivity(Intent.createChooser(sendIntent, "Share Fun Story"));

            }
        });


        // currentQuote is set only when the list has items. With an empty list, home is started
        // and this screen is finished.
        if (quoteList != null && quoteList.size() > 0) {
            // The "position" extra must be below the list size, or this lookup fails. This is the
            // starting page's own view count and recolour, since onPageSelected is not fired for
            // it.
            currentQuote = quoteList.get(position);
            updateViewCount();
            updateIconColors();
        } else {
            // if no data in list go to home activity
            startActivity(new Intent(this, HomeActivity.class));
            // finish only schedules the close, so the status-bar code below still runs.
            finish();
        }

        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorGradient_111));


    }

    /**
     * All three icons are reset to the base colour first, then flags that are set turn white. A
     * cleared flag therefore never stays white, and a null currentQuote leaves all three in the
     * base colour.
     */
    public final void updateIconColors() {
        likeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorGradient_111));
        dislikeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorGradient_111));
        favouriteIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorGradient_111));
        if (currentQuote != null) {
            if (currentQuote.liked)
                likeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorWhite));
            if (currentQuote.disliked)
                dislikeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorWhite));
            if (currentQuote.favourite) {
                favouriteIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorWhite));
            }
        }


    }

    /**
     * Unlike MainActivity's version, closing here only dismisses the dialog. It is not cancelable,
     * so the close icon is the only way to dismiss it.
     */
    public final void  showMessageDialog( String sMessage){
        AlertDialog.Builder alertDialoogeBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_message,null);
        TextView textViewMessage = (TextView)view.findViewById(R.id.text_message_layout_message);
        textViewMessage.setText(sMessage);
        ImageView imageViewClose = (ImageView) view.findViewById(R.id.imageViewCloseLayoutMessage);


        alertDialoogeBuilder.setView(view);

        alertDialoogeBuilder.setCancelable(false);
        //create alert dialog
        AlertDialog alertDialog = alertDialoogeBuilder.create();
        alertDialog.show();

        //alert dialog close button click listener
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Called for the first page and after each swipe, so while offline every swipe opens another
     * message dialog.
     */
    public final void updateViewCount() {

        //check net connection
        if (!NetworkUtils.isNetworkConnected(TextPreviewActivity.this)) {
            String messageNoValidConnection = getResources().getString(R.string.messageNotValidConnection);
            showMessageDialog(messageNoValidConnection);
            return;
        }

        //make data ready
        String quoteId = null;
        String requestUrl = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_update_view_count_text_quote.php";
        final int userId = NetworkUtils.getUserId(TextPreviewActivity.this);
        // Any failed check returns before the request is built, so no view is counted without a
        // valid user and quote.
        if (userId < 1) {
            showMessageDialog("Sorry! valid device not found. Please try again. Thank you ");
            return;
        }

        if (currentQuote == null) {
            showMessageDialog("Sorry! selected quote data not found. Please try again. Thank you ");
            return;
        } else {
            quoteId = Integer.toString(currentQuote.id);

        }


        // An effectively final copy that getParams in the anonymous request class can read.
        final String finalQuoteId = quoteId;
        StringRequest volleyRequest = new StringRequest(Request.Method.POST, requestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                // A null response fails neither equals check and is stopped by the third
                // condition, and "" and "null" are rejected first.
                if (!"".equals(response) && !"null".equals(response) && response != null) {
                    try {
                        // Convert String to json object
                        JSONObject json = new JSONObject(response);
                        // A missing "result" key makes json.get throw a JSONException, which is
                        // caught below and only logged.
                        if (json.get("result") != "" && json.get("result") != "null" && json.get("result") != null) {
                            // The string "false" logs the server's "response" text. "true" reads
                            // "response" and drops it, and any other value logs a fixed message.
                            if ((json.get("result").toString() != "false" && !json.get("result").toString().equals("false"))) {
                                if ((json.get("result").toString() != "true" && !json.get("result").toString().equals("true"))) {
                                    Log.d("TextPreviewActivity", "Image album date not successfully return");

                                } else {
                                    json.getString("response");

                                }
                            } else {
                                Log.d("TextPreviewActivity", json.get("response").toString());

                            }
                        } else {
                            Log.d("TextPreviewActivity", "onResponse: Sorry . result data not found . ");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TextPreviewActivity", "onResponse: JSON ERROR + " + e.getMessage());

                    }
                } else {
                    Log.d("TextPreviewActivity", "onResponse: Sorry . Response data not found . ");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {

                // Errors are only logged, and the screen shows nothing to the user.
                Log.v("TextPreviewActivity", error.toString());
            }


            //parameters
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Sent as POST form fields. For quote 42 and user 7, id_text_quote is "42" and
                // id_user is "7".
                Map<String, String> data = new HashMap<String, String>();
                data.put("id_text_quote", finalQuoteId);
                data.put("id_user", Integer.toString(userId));

                return data;
            }
        };

        // Adding the request to the queue
        requestQueue.add(volleyRequest);

    }
}
