/*
 * Checks the first screen built from the bundled database. The articles list should have 6 rows,
 * with "1-nji madda." at position 1 after the preamble, and the tab strip should have two tabs
 * labelled Articles and Bookmarks.
 */
package com.fibogame.labor_code_of_turkmenistan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsWithArticlesOfBundledDatabaseAndBothTabs() {
        MainActivity activity = start();

        RecyclerView list = activity.findViewById(R.id.recycler_dictionary);
        assertEquals(6, list.getAdapter().getItemCount());
        TextView number = row(activity, R.id.recycler_dictionary, 1, R.id.article_number_text);
        assertEquals("1-nji madda.", number.getText().toString());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Articles", tabs.getTabAt(0).getText().toString());
        assertEquals("Bookmarks", tabs.getTabAt(1).getText().toString());
    }
}
