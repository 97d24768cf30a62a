package com.fibogame.labor_code_of_turkmenistan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.articles.AppDatabase;
import app.articles.ArticlesFragment;
import app.articles.BookmarksFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetStatics() {
        AppDatabase.instance = null;
        ArticlesFragment.dictionaryAdapter = null;
        ArticlesFragment.dictionaryList = null;
        ArticlesFragment.sheetExpanded = true;
        BookmarksFragment.adapter = null;
    }

    @Test
    public void startsWithArticlesOfBundledDatabaseAndBothTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_dictionary);
        assertEquals(6, list.getAdapter().getItemCount());
        TextView number = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.article_number_text);
        assertEquals("1-nji madda.", number.getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Articles", tabs.getTabAt(0).getText().toString());
        assertEquals("Bookmarks", tabs.getTabAt(1).getText().toString());
    }
}
