/*
 * A tabbed screen whose ViewPager holds quote fragments from QuotePagerAdapter, sized by the tab
 * count the layout defines. A page listener moves the selected tab when the user swipes, and a tab
 * listener moves the pager when a tab is tapped, so the two stay in step. Back presses first go to
 * the ad SDK. Item clicks from the quote list do nothing here.
 */
package com.renvalix.funpostsapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.ui.adapter.TextQuoteAdapter;
import app.ui.adapter.QuotePagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class TextQuoteListActivity extends AppCompatActivity implements TextQuoteAdapter.OnTextQuoteClickListener {

    public QuotePagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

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
        setContentView(R.layout.activity_text_quote_list);
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.style_progress_bar);


        tabLayout = (TabLayout) findViewById(R.id.idTabLayoutTextQuoteList);
        viewPager = (ViewPager) findViewById(R.id.viewPageTextQuoteList);

        // The tab count is read from the layout at this point, so tabs must be declared in the
        // XML. Tabs added later in code would have no matching page.
        pagerAdapter = new QuotePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), 1);
        // setOnPageChangeListener keeps a single listener, so a later call to it would replace
        // this tab-syncing one.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(pagerAdapter);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the tab's position. Together with the page
                // listener above, this keeps tabs and pages in step.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // register the tab listener only once; TabLayout skips a listener it already holds
        tabLayout.addOnTabSelectedListener(tabSelectedListener);


        // Test ads are switched off for this screen.
        StartAppSDK.setTestAdsEnabled(false);


        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorGradient_111));

    }

    @Override
    public void onItemClick(int position) {

    }
}
