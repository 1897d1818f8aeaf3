/*
 * A screen that shows a list under a toolbar titled from the launching intent's "list_name" extra,
 * with an Up button that acts as Back. Tapping any item opens the image preview screen, whichever
 * position was tapped. Each time the screen resumes, including right after creation, it checks the
 * shared QuoteHolder.latestList. If that list is null or empty, the screen starts home and
 * finishes itself.
 */
package com.renvalix.funpostsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.quote.callbacks.QuoteHolder;
import app.ui.adapter.LargeImageAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class LargeImageListView extends AppCompatActivity implements LargeImageAdapter.OnItemClickListener {


    @Override
    public void onItemClick(int position) {
        // The position is ignored: the preview is started without extras, so every item opens the
        // same screen.
        startActivity(new Intent(this, ImagePreviewActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_image_list_view);

        // toolbar setup, titled with the list name
        Toolbar toolbar = findViewById(R.id.id_top_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            String appName = getResources().getString(R.string.app_name);
            // The launching intent must carry an extras bundle. The title is its "list_name"
            // string, and a bundle without that key gives a null title.
            getSupportActionBar().setTitle(getIntent().getExtras().getString("list_name"));
        }


        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorGradient_11));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow reuses Back handling, so it returns to whatever screen is below
                // instead of relaunching a parent.
                onBackPressed();
                return true;


        }

        // Items other than home fall through to the framework's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen leaves as soon as QuoteHolder.latestList is emptied
        // elsewhere, not only on first display. Both the null case and a size of 0 send the user
        // home.
        if (QuoteHolder.latestList == null || QuoteHolder.latestList.size() <= 0) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
