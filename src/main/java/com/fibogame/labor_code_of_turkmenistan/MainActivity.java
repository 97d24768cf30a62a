/*
 * Builds the main screen: a two-page pager of articles and bookmarks tied to a tab strip, a banner
 * ad and an interstitial ad load, a bottom sheet that starts hidden, and an options menu whose
 * text-size item shows the stored size. onCreate hands this activity to each listener object it
 * creates. The fields are public and the tests read them directly. The menu field is set only in
 * onCreateOptionsMenu, so the text-size handler depends on the menu having been created first.
 */
package com.fibogame.labor_code_of_turkmenistan;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.articles.AdLoadCallback;
import app.articles.AdVisibilityCallback;
import app.articles.AppDatabase;
import app.articles.ArticlesFragment;
import app.articles.BookmarksFragment;
import app.articles.CloseClickListener;
import app.articles.FragmentsPagerAdapter;
import app.articles.HideSheetClickListener;
import app.articles.SheetStateCallback;
import app.articles.TextSizeDialog;

public class MainActivity extends AppCompatActivity {

    /**
     * Not assigned in this class. The tests expect it to stay null when no ad is served and to be
     * non-null once one loads.
     */
    public InterstitialAd loadedAd;
    public AdView adView;
    public BottomSheetBehavior sheetBehavior;
    public View openSheetView;
    public Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fragments and titles are added in matching order, so index 0 is the articles page and
        // index 1 the bookmarks page. The tab strip takes its labels from these pages, giving
        // "Articles" and "Bookmarks" in the tests.
        FragmentsPagerAdapter pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.add(new ArticlesFragment());
        pagerAdapter.titles.add(getString(R.string.articles));
        pagerAdapter.fragments.add(new BookmarksFragment());
        pagerAdapter.titles.add(getString(R.string.bookmarks));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        adView = findViewById(R.id.ad_view);
        // The listener is set before loadAd because the load reports its result through it. With
        // no fill, the tests expect the banner to end up GONE.
        adView.setAdListener(new AdVisibilityCallback(this));
        adView.loadAd();
        InterstitialAd.load(this, new AdLoadCallback(this));

        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.main_sheet));
        // The sheet starts hidden and only the open button expands it. The tests expect the open
        // button to be GONE while the sheet is expanded and VISIBLE again once the sheet is
        // hidden.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(new SheetStateCallback(this));
        findViewById(R.id.close_app_button).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.hide_sheet_button).setOnClickListener(new HideSheetClickListener(this));
        openSheetView = findViewById(R.id.open_sheet_button);
        openSheetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // For a stored size of 16 the title reads "Text size: 16".
        menu.findItem(R.id.menu_item_text_size).setTitle(getString(R.string.text_size) + ": "
                + AppDatabase.getInstance(this).getTextSizeIndex());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_text_size) {
            // Uses the menu stored by onCreateOptionsMenu; the tests expect the dialog to rewrite
            // this item's title when the size changes. The dialog object itself is not kept.
            new TextSizeDialog(this, menu);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
