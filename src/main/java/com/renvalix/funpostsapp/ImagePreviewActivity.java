/*
 * Shows a swipeable full-screen pager over one of the shared QuoteHolder image lists and lets the
 * user like, dislike, favourite, share or download the image on the visible page. onCreate picks
 * the list from the "type" extra, sets currentImage and position, then wires the pager and the
 * five action layouts; each page change moves both fields and repaints the icons through
 * updateIconColors. Like, dislike and favourite change flags on currentImage and on the matching
 * QuoteHolder entry first, then post to the server through the one Volley queue, so the icons
 * change before any reply arrives. Sharing fetches the image on a plain thread and downloading
 * runs DownloadImageTask; both report problems through showMessage.
 */
package com.renvalix.funpostsapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.quote.callbacks.ImagePreviewErrorListener;
import app.quote.callbacks.ImagePreviewErrorLogListener;
import app.quote.callbacks.ImagePreviewLogListener;
import app.quote.callbacks.LikeImageQuoteResponseListener;
import app.quote.callbacks.ImagePreviewScanListener;
import app.quote.callbacks.DislikeImageQuoteResponseListener;
import app.quote.callbacks.FavouriteImageQuoteResponseListener;
import app.quote.callbacks.NetworkUtils;
import app.quote.callbacks.QuoteHolder;
import model.ImageQuote;
import app.ui.adapter.PreviewPagerAdapter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * The image on the selected page. onCreate and onPageSelected set it together with position,
     * and every action handler reads it.
     */
    public ImageQuote currentImage ;
    public LinearLayout likeLayout ;
    public LinearLayout dislikeLayout ;
    public LinearLayout shareLayout ;
    public LinearLayout downloadLayout ;
    public LinearLayout favouriteLayout ;
    public ImageView likeIcon ;
    public ImageView dislikeIcon ;
    public ImageView favouriteIcon ;
    /**
     * Same list object as the QuoteHolder list chosen in onCreate, not a copy, so a flag written
     * through either one is seen through the other.
     */
    public ArrayList<ImageQuote> imageList ;
    /**
     * Used both as the default page and as the size threshold for an empty list.
     */
    public static final int ZERO_INDEX = 0 ;
    /**
     * Index of the visible page in imageList; the click handlers also use it to index the
     * QuoteHolder list named by type.
     */
    public int position = ZERO_INDEX;

    /**
     * Intent extra naming the source list: "latest", "trending", or any other value for
     * favourites, compared without case.
     */
    public String type ;

    /**
     * Starts as a styled ProgressDialog, but onCreateDialog(0) replaces it with the download
     * dialog, so later dismiss calls act on whichever one was created last.
     */
    public ProgressDialog dialog ;
    /**
     * Written by DownloadImageTask.doInBackground and read by onPostExecute for the media scan, so
     * it holds the file of the most recent download.
     */
    public String downloadPath ;
    /**
     * Passed when asking for storage permission; onRequestPermissionsResult matches it against the
     * literal 1.
     */
    public int permissionRequestCode = 1 ;
    public RequestQueue requestQueue ;

    @Override
    public void onBackPressed() {

        // Back presses go through the ad SDK and the back dispatcher. super.onBackPressed is not
        // called here.
        StartAppAd.onBackPressed(this);
        getOnBackPressedDispatcher().onBackPressed();

    }

    /**
     * Order matters here: currentImage must be set before updateImageViewCount and
     * updateIconColors run, and the early return on an empty list skips all of the pager and click
     * wiring below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        dialog = new ProgressDialog(this, R.style.style_progress_bar) ;
        // One queue serves every request this screen sends.
        requestQueue = Volley.newRequestQueue(getApplicationContext()) ;

        likeLayout = (LinearLayout) findViewById(R.id.linearLayoutLikeActivityImagePreview);
        dislikeLayout = (LinearLayout) findViewById(R.id.linearLayoutDislikeActivityImagePreview);
        shareLayout = (LinearLayout) findViewById(R.id.linearLayoutShareActivityImagePreview);
        downloadLayout = (LinearLayout) findViewById(R.id.linearLayoutDownloadActivityImagePreview);
        favouriteLayout = (LinearLayout) findViewById(R.id.linearLayoutFavouriteActivityImagePreview);
        likeIcon = (ImageView) findViewById(R.id.imageIconLikeImageQuote);
        dislikeIcon = (ImageView) findViewById(R.id.imageIconDislikeImageQuote);
        favouriteIcon = (ImageView) findViewById(R.id.imageIconFavouriteImageQuote);


        // Lift the thread policy so network calls made on the UI thread do not throw
        // NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);





        // Test ads are switched off for the ad SDK on this screen.
        StartAppSDK.setTestAdsEnabled(false);

        // Falls back to the first page when the intent carries no "position" extra.
        position = getIntent().getIntExtra("position", ZERO_INDEX) ;
        type = getIntent().getStringExtra("type");

        // The intent must carry a "type" extra, because equalsIgnoreCase is called on it directly.
        // It selects which shared QuoteHolder list this screen pages through, and any other value
        // falls back to favouriteList.
        if (type.equalsIgnoreCase("latest")){
            imageList = QuoteHolder.latestList ;
        } else if (type.equalsIgnoreCase("trending")){
            imageList = QuoteHolder.trendingList ;
        }else {
            imageList = QuoteHolder.favouriteList ;
        }

        // A null or empty list sends the user to HomeActivity and closes this screen. Otherwise the
        // "position" extra must be a valid index into the chosen list.
        if (imageList != null && imageList.size() > ZERO_INDEX)
        {
            // With a list of 5 images and a position of 2, the third image becomes current and its
            // view is counted at once.
            currentImage = imageList.get(position) ;
            updateImageViewCount();
            updateIconColors() ;
        }else {
            startActivity(new Intent(this, HomeActivity.class)) ;
            finish() ;
            return ;
        }



        ViewPager viewPager = (ViewPager) findViewById(R.id.id_view_pager_image_preview);
        // The adapter gets the same list object that the click handlers change.
        PagerAdapter adapter = new PreviewPagerAdapter(imageList, this.getApplicationContext(), 0);
        viewPager.setAdapter(adapter);
        // setCurrentItem runs before the page listener is attached, so the opening page does not
        // trigger onPageSelected and is not counted twice.
        viewPager.setCurrentItem(position);
        // Leaves a 20 pixel gap between neighbouring pages.
        viewPager.setPageMargin(20);
        adapter.notifyDataSetChanged();
        // Keeps position, currentImage and the icons in step with the page the user swipes to.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                position = page ;
                currentImage = imageList.get(page) ;
                updateIconColors() ;
                updateImageViewCount();
                // Each selected page adds one to the shared counter in QuoteHolder.
                QuoteHolder.actionCount += 1 ;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The flags and icons change before the request is sent, and they are not reset here when
        // the user id check below fails.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(getApplicationContext()))
                {
                    // Like and dislike exclude each other, so a like clears any dislike first.
                    if (currentImage.disliked){
                        currentImage.disliked = false ;
                        imageList.get(position).disliked = false ;
                    }
                    String idImageQuote = Integer.toString(currentImage.id) ;
                    currentImage.liked = true ;
                    imageList.get(position).liked = true ;
                    // Mirrors the flags on the QuoteHolder list named by type, which onCreate
                    // picked as imageList; type is not null here, because onCreate calls
                    // equalsIgnoreCase on it.
                    if (type != null)
                    {
                        if (type.equalsIgnoreCase("latest")){
                            QuoteHolder.latestList.get(position).disliked = false ;
                            QuoteHolder.latestList.get(position).liked = true ;
                        } else if (type.equalsIgnoreCase("trending")){
                            QuoteHolder.trendingList.get(position).disliked = false ;
                            QuoteHolder.trendingList.get(position).liked = true ;
                        }else {
                            QuoteHolder.favouriteList.get(position).disliked = false ;
                            QuoteHolder.favouriteList.get(position).liked = true ;
                        }
                    }
                    updateIconColors() ;

                    // The endpoint is the host_name string resource followed by a fixed path.
                    final String URL = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_update_image_quote_like.php";
                    int id_user = NetworkUtils.getUserId(getApplicationContext());
                    // A user id below 1 means no user is stored; the message is shown, but the
                    // flags changed above still stand.
                    if (id_user < 1)
                    {
                        Log.d("ImagePreviewActivity", "updateImageViewCount: Sorry! User id not found. Please try again. Thank you ") ;
                        showMessage("Sorry! User id not found. Please try again. Thank you ");
                    }else {
                        // The request carries the quote id and the user id; the response and log
                        // listeners receive this activity.
                        LikeImageQuoteRequest likeImageQuoteRequest = new LikeImageQuoteRequest(ImagePreviewActivity.this, com.android.volley.Request.Method.POST,URL,
                                new LikeImageQuoteResponseListener(ImagePreviewActivity.this),
                                new ImagePreviewLogListener(ImagePreviewActivity.this),
                                idImageQuote, id_user) ;
                        requestQueue.add(likeImageQuoteRequest) ;
                    }


                }else {
                    // Every action except download first needs a connection; without one only the
                    // shared network message is shown and nothing changes.
                    String ERROR_NETWORK_MESSAGE = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(ERROR_NETWORK_MESSAGE);
                }
            }
        });
        dislikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(getApplicationContext()))
                {
                    // The reverse of like: a dislike clears any like. Only currentImage is changed
                    // directly here; the QuoteHolder update below reaches imageList because it is
                    // the same list.
                    if (currentImage.liked){
                        currentImage.liked = false ;
                    }
                    currentImage.disliked = true ;

                    if (type != null)
                    {
                        if (type.equalsIgnoreCase("latest")){
                            QuoteHolder.latestList.get(position).disliked = true ;
                            QuoteHolder.latestList.get(position).liked = false ;
                        } else if (type.equalsIgnoreCase("trending")){
                            QuoteHolder.trendingList.get(position).disliked = true ;
                            QuoteHolder.trendingList.get(position).liked = false ;
                        }else {
                            QuoteHolder.favouriteList.get(position).disliked = true ;
                            QuoteHolder.favouriteList.get(position).liked = false ;
                        }
                    }

                    String idImageQuote = Integer.toString(currentImage.id) ;
                    updateIconColors() ;

                    final String URL = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_update_image_quote_dislike.php";
                    int id_user = NetworkUtils.getUserId(getApplicationContext());
                    if (id_user < 1)
                    {
                        Log.d("ImagePreviewActivity", "updateImageViewCount: Sorry! User id not found. Please try again. Thank you ") ;
                        showMessage("Sorry! User id not found. Please try again. Thank you ");
                    }else {
                        DislikeImageQuoteRequest dislikeImageQuoteRequest = new DislikeImageQuoteRequest(ImagePreviewActivity.this, Request.Method.POST, URL,
                                new DislikeImageQuoteResponseListener(ImagePreviewActivity.this),
                                new ImagePreviewErrorLogListener(ImagePreviewActivity.this),
                                idImageQuote, id_user) ;
                        requestQueue.add(dislikeImageQuoteRequest) ;
                    }

                }else {
                    String ERROR_NETWORK_MESSAGE = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(ERROR_NETWORK_MESSAGE);
                }
            }
        });
        // Each tap flips the favourite flag. The same endpoint is posted for both directions, and
        // the request constructor gets the two ids but no flag value.
        favouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(getApplicationContext()))
                {
                    if (currentImage.favourite){
                        currentImage.favourite = false ;
                        if (type != null)
                        {
                            if (type.equalsIgnoreCase("latest")){
                                QuoteHolder.latestList.get(position).favourite = false ;
                            } else if (type.equalsIgnoreCase("trending")){
                                QuoteHolder.trendingList.get(position).favourite = false ;
                            }else {
                                QuoteHolder.favouriteList.get(position).favourite = false ;
                            }
                        }

                    }else {
                        currentImage.favourite = true ;

                        if (type != null)
                        {
                            if (type.equalsIgnoreCase("latest")){
                                QuoteHolder.latestList.get(position).favourite = true ;
                            } else if (type.equalsIgnoreCase("trending")){
                                QuoteHolder.trendingList.get(position).favourite = true ;
                            }else {
                                QuoteHolder.favouriteList.get(position).favourite = true ;
                            }
                        }
                    }

                    String idImageQuote = Integer.toString(currentImage.id) ;

                    updateIconColors() ;


                    final String URL = getApplicationContext().getResources().getString(R.string.host_name ) +  "/Control/control_android_save_user_has_favourite_image_quote.php";
                    int id_user = NetworkUtils.getUserId(getApplicationContext());
                    if (id_user < 1)
                    {
                        Log.d("ImagePreviewActivity", "updateImageViewCount: Sorry! User id not found. Please try again. Thank you ") ;
                        showMessage("Sorry! User id not found. Please try again. Thank you ");
                    }else {
                        FavouriteImageQuoteRequest favouriteImageQuoteRequest = new FavouriteImageQuoteRequest(ImagePreviewActivity.this, Request.Method.POST, URL,
                                new FavouriteImageQuoteResponseListener(ImagePreviewActivity.this),
                                new ImagePreviewErrorListener(ImagePreviewActivity.this),
                                idImageQuote, id_user);
                        requestQueue.add(favouriteImageQuoteRequest);
                    }

                }else {
                    String ERROR_NETWORK_MESSAGE = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(ERROR_NETWORK_MESSAGE);
                }
            }

        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(getApplicationContext()))
                {
                    // Repeat the relaxed thread policy.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    // Sharing needs write access to external storage. Without it the user is
                    // asked, and onRequestPermissionsResult resumes the share when access is
                    // granted.
                    if (ContextCompat.checkSelfPermission(ImagePreviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Closes any progress dialog before the permission prompt appears.
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(ImagePreviewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                    }
                    else {
                        // Already granted, so the image is fetched and shared at once on a
                        // background thread.
                        startShareImage();
                    }
                }else {
                    String ERROR_NETWORK_MESSAGE = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(ERROR_NETWORK_MESSAGE);
                }
            }
        });


        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isNetworkConnected(getApplicationContext()))
                {
                    // Each tap starts a new task for the current image; its file name only
                    // supplies the extension for the saved file.
                    new DownloadImageTask(currentImage.fileName, currentImage.imageUrl).execute();
                }else {
                    String ERROR_NETWORK_MESSAGE = getResources().getString(R.string.messageNotValidConnection);
                    showMessage(ERROR_NETWORK_MESSAGE);
                }

            }
        });

        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and the translucent flag cleared, for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorGradient_111));

    }



    /**
     * Downloads imageUrl into the public Downloads directory with a progress dialog. It reports
     * missing content through contentExists, and a file name it can't use through its result.
     */
    public class DownloadImageTask extends AsyncTask{

        public String fileName ;
        public String imageUrl ;
        /**
         * Cleared in doInBackground when the server reports no positive content length;
         * onPostExecute reads it to pick its message.
         */
        public boolean contentExists = true;

        public DownloadImageTask(String fileName, String imageUrl){
            this.fileName = fileName ;
            this.imageUrl = imageUrl ;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) reaches onCreateDialog case 0, which builds and shows the horizontal
            // progress dialog.
            showDialog(0) ;
        }

        @Override
        public Object doInBackground(Object[] objects) {

                try {
                    URL url = new URL(imageUrl);
                    // This first connection only reads the content length; the bytes come from a
                    // second stream opened on the same URL below.
                    URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    conn.connect();

                    // getContentLength returns -1 when the length is unknown, so such responses
                    // are treated as missing content, the same as a length of 0.
                    int lengthOfFile = conn.getContentLength() ;
                    if(lengthOfFile > 0){
                        contentExists = true ;

                        // The stream is read through an 8192-byte buffer.
                        InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                        String SDCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                        // The name must split on dots into exactly two parts: "cat.png" gives
                        // "cat" and "png", while "my.cat.png" gives three parts and is refused.
                        String fileNamePiece [] = fileName.split("\\.") ;
                        if (fileNamePiece.length == 2) {
                            String imageExtension = fileNamePiece[1] ;
                            if (imageExtension != null)
                            {
                                // The saved name is the current time in milliseconds plus the
                                // original extension, so a time of 1234 gives 1234.png.
                                long timeNow = System.currentTimeMillis();
                                String fileNameTime = Long.toString(timeNow) ;
                                String newFileName = fileNameTime + "." + imageExtension ;

                                downloadPath = SDCard + "/" + newFileName ;
                                File imageFile = new File(SDCard + "/" + newFileName);
                                OutputStream output = new FileOutputStream(imageFile);

                                byte data[] = new byte[1024];

                                long total = 0;
                                int count ;
                                // Progress is the share of bytes read: with a length of 2048, the
                                // first 1024-byte read gives total 1024, and 1024*100/2048 is 50.
                                // total*100 is cast to int before the division.
                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    publishProgress("" + (int) (total * 100) / lengthOfFile);
                                    output.write(data, 0, count);
                                }

                                output.flush();
                                output.close();
                                Toast.makeText(ImagePreviewActivity.this, "Image Downloaded Successfully", Toast.LENGTH_SHORT).show();

                            }else {
                                Log.d("ImagePreviewActivity", "doInBackground: Sorry . Invalid Image Extension  ") ;
                                // The message is shown by onPostExecute, on the UI thread.
                                return "Sorry! Invalid image file found. Please check and try again. Thank you ";
                            }
                        }else {
                            Log.d("ImagePreviewActivity","doInBackground: Sorry! Valid image type not found. Please try again. Thank you ");
                            return "Sorry! Valid image type not found. Please try again. Thank you ";
                        }


                    }else {
                        contentExists = false ;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("ImagePreviewActivity", "doInBackground: error occured + " +  e.toString());
                }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // publishProgress sends the percentage as a string, so it is parsed back to an int
            // here.
            String progressValue = values[0].toString() ;
            dialog.setProgress(Integer.parseInt(progressValue));
        }

        @Override
        public void onPostExecute(Object o) {
            // The dialog is closed first, whatever the outcome.
            dialog.dismiss();
            // A message returned by doInBackground means nothing was saved. contentExists starts
            // true and becomes false only when the content length is not positive.
            if (o != null){
                showMessage(o.toString());
            }else if(contentExists == false){
                showMessage("Sorry! this content is not exist in this time");
            }else{
                    // make the downloaded file visible to the media store
                    try {
                        MediaScannerConnection.scanFile(ImagePreviewActivity.this, new String[]{downloadPath}, null, new ImagePreviewScanListener(ImagePreviewActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(ImagePreviewActivity.this, "Image Downloaded Successfully", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Only id 0 is handled: it builds a progress dialog with a 0 to 100 range and stores it in
     * dialog, so the task can update and close it. Any other id gives null.
     */
    @Override
    public Dialog onCreateDialog(int progressBarTypeDownload) {
        switch (progressBarTypeDownload) {
            case 0:
                dialog = new ProgressDialog(this);
                dialog.setMessage("File is Downloading. Please wait.");
                dialog.setIndeterminate(false);
                dialog.setMax(100);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setCancelable(true);
                dialog.show();
                return dialog;
            default:
                return null;
        }
    }


    /**
     * Request code 1 matches permissionRequestCode. A grant resumes the share, while a denial or
     * an empty result only closes the progress dialog.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startShareImage();
                }
                else {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Resets all three icons to the gradient colour, then turns white each one whose flag is set.
     * For example, liked and favourite set give a white like icon, a white favourite icon and a
     * gradient dislike icon. A null currentImage leaves all three reset.
     */
    public final void updateIconColors(){
        likeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorGradient_111));
        dislikeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorGradient_111));
        favouriteIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorGradient_111));

        if (currentImage != null)
        {
            if (currentImage.liked){
                likeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorWhite));
            }
            if (currentImage.disliked){
                dislikeIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorWhite));
            }
            if (currentImage.favourite){
                favouriteIcon.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorWhite));
            }
        }
    }

    /**
     * Runs shareImage off the UI thread, so fetching the image does not hold up the screen.
     */
    public void startShareImage(){
        // A new thread is started on each call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareImage();
            }
        }).start();
    }

    /**
     * Runs on the thread from startShareImage. It downloads and decodes the image, stores it in
     * the MediaStore and opens a share chooser, or shows a message when a step fails; all UI work
     * goes through runOnUiThread.
     */
    public void shareImage(){
        Bitmap bitmap = null ;
            String fUrl = this.currentImage.imageUrl ;
        try {
            URL url = new URL(fUrl);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data that is not an image, which takes the same path
            // as a failed download.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();


        } catch(IOException e) {
            e.printStackTrace();
            Log.d("ImagePreviewActivity", "getImageBitmap: ");
            bitmap = null;
        }



                if(bitmap != null){

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // insertImage stores the bitmap in the shared image collection and returns its
                    // content URI as a string, or null if the insert failed.
                    String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap,"Title", null);
                    Uri imageUri = path != null ? Uri.parse(path) : null;
                    if (imageUri != null)
                    {
                        Intent intent = new Intent() ;
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.putExtra(Intent.EXTRA_TEXT, "for more " + getResources().getString(R.string.app_name) + " download App on "  + "https://play.google.com/store/apps/details?id=com.example.funpostsapp&hl=en");
                        intent.setType("*/*");
                        // shareImage runs off the UI thread, so what it shows goes back to that thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The chooser is titled with the app name, and the intent carries
                                // both the image URI and a promotional line of text.
                                startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));
                            }
                        });
                    }else {
                        // Reached when the MediaStore insert gave no URI.
                        String ERROR_NETWORK_MESSAGE = "Sorry! Share not successful. Please try again later. Thank you ";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMessage(ERROR_NETWORK_MESSAGE);
                            }
                        });
                    }
                }
            else {

                String ERROR_NETWORK_MESSAGE = "Sorry! This content is not available at this time ";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage(ERROR_NETWORK_MESSAGE);
                    }
                });
            }

    }

    /**
     * Shows str in a dialog built from layout_message. setCancelable(false) disables back and
     * outside taps, so only the close icon dismisses it. It touches views, so background callers
     * post it through runOnUiThread.
     */
    public final void showMessage(String str)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImagePreviewActivity.this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_message, null);

        TextView message = (TextView) view.findViewById(R.id.text_message_layout_message);
        message.setText(str);
        ImageView cancelImageView = (ImageView) view.findViewById(R.id.imageViewCloseLayoutMessage) ;
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Posts the current image id and user id to the view-count endpoint, and needs currentImage to
     * be set first. The reply is only logged: a JSON object with "response" and "result" keys,
     * where a result of "false" logs the response text and "true" does nothing.
     */
    public final void updateImageViewCount(){
        final String UPDATE_COUNT_URL = getApplicationContext().getResources().getString(R.string.host_name) + "/Control/control_android_update_image_view_count.php" ;
        int id_user = NetworkUtils.getUserId(getApplicationContext());
        if (id_user < 1)
        {
            Log.d("ImagePreviewActivity", "updateImageViewCount: Sorry! User id not found. Please try again. Thank you ") ;
            showMessage("Sorry! User id not found. Please try again. Thank you ");
        }else {

            String imageId = Integer.toString(currentImage.id) ;

            StringRequest stringRequest = new StringRequest(Request.Method.POST, UPDATE_COUNT_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("ImagePreviewActivity", "onResponse: " + response);
                    // An empty body, the literal text "null" and a null body are all treated as no
                    // data.
                    if (!"".equals(response) && !"null".equals(response) && response != null)
                    {
                        try {

                            JSONObject jsonObject = new JSONObject(response) ;
                            // A missing "response" key stops the parse before "result" is read.
                            if (jsonObject.isNull("response"))
                            {
                                Log.d("ImagePreviewActivity", "onResponse: Sorry! Response not found. Please try again. Thank you ") ;
                            }else {

                                if (jsonObject.isNull("result"))
                                {
                                    Log.d("ImagePreviewActivity","onResponse: " + jsonObject.getString("response"));
                                }else {

                                    if(jsonObject.getString("result") == "false" || jsonObject.getString("result").equals("false"))
                                    {
                                        Log.d("ImagePreviewActivity", "onResponse: " + jsonObject.getString("response"));
                                    }else if (jsonObject.getString("result") == "true" || jsonObject.getString("result").equals("true")){


                                    }else {
                                        Log.d("ImagePreviewActivity", "Image album date not successfully return");
                                    }

                                }

                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            Log.d("ImagePreviewActivity", "onResponse: JSON ERROR + " + e.toString());
                        }

                    }else {
                        Log.d("ImagePreviewActivity", "onResponse: Sorry . Response data not found . ");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, so a failed count is invisible to the user.
                    Log.v("ImagePreviewActivity", error.toString());
                }
            }){
                @Override
                public Map<String, String> getParams() throws AuthFailureError
                {
                    // Volley calls getParams when it builds the POST body, so id_user and imageId
                    // are captured here as effectively final locals.
                    String id_user_string = Integer.toString(id_user) ;

                    Map<String,String> params = new HashMap<>();
                    params.put("id_image", imageId);
                    params.put("id_user", id_user_string);
                    return params;
                }
            };

            // The request goes on the shared queue created in onCreate, which runs it off the UI
            // thread.
            requestQueue.add(stringRequest);
        }
    }

}
