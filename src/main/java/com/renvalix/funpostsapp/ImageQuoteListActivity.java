/*
 * Shows a tabbed list screen: a TabLayout and a ViewPager kept in step in both directions, with
 * pages supplied by QuotePagerAdapter, sized to the tab count the layout declares.
 */
package com.renvalix.funpostsapp;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.LargeImageAdapter;
import app.ui.adapter.QuotePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class ImageQuoteListActivity extends AppCompatActivity implements LargeImageAdapter.OnItemClickListener {

    public TabLayout tabLayout ;
    public ViewPager viewPager ;

    public QuotePagerAdapter pagerAdapter;

    @Override
    public void onBackPressed() {

        // Back presses pass through the ad SDK, then the back dispatcher.
        StartAppAd.onBackPressed(this);
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_quote_list);

        tabLayout = findViewById(R.id.idTabLayoutImageQuoteList) ;
        viewPager = findViewById(R.id.viewPageImageQuoteList) ;

        // The adapter is sized from the tabs already present in the layout, so the tab count must
        // be read after setContentView.
        pagerAdapter = new QuotePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), 0) ;

        // Swipes select the matching tab through this listener; the tab listener below does the
        // reverse.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(pagerAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Paints the status bar with the gradient colour; the window flags above let that colour
        // take effect.
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorGradient_111));


        StartAppSDK.setTestAdsEnabled(false);
    }

    /**
     * Item clicks from LargeImageAdapter are accepted but do nothing here.
     */
    @Override
    public void onItemClick(int position) {
    }

}
