/*
 * Tests features beyond the first screen: bookmark list edits, the bounds and persistence of the
 * text-size dialog, the app's bottom sheet, ad visibility, the settings and bookmark store, and
 * the progress-bar animation. When a test needs a starting state, it seeds the bundled database
 * with sql before start(). It then drives views and runs idle(), so that posted work and
 * animations finish before it asserts. A restart destroys the controller and calls resetStatics,
 * so only what was written to the database survives it.
 */
package com.fibogame.labor_code_of_turkmenistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.articles.AppDatabase;
import app.articles.Article;
import app.articles.ArticlesFragment;
import app.articles.ProgressBarAnimation;

public class AppFeaturesTest extends AppTest {

    @Test
    public void bookmarksTabListsRemovesAndOpensShareSheet() {
        // Bookmarks ids 2 and 4. The bookmarks list shows them in id order, so row 0 is id 2 and
        // row 1 is id 4, whose number reads "3-nji madda.".
        sql("UPDATE labor_code_of_turkmenistan_db_table SET book_mark = 1 WHERE id IN (2, 4)");
        MainActivity activity = start();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view_bookmarks);
        View placeholder = activity.findViewById(R.id.no_name_layout);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, placeholder.getVisibility());
        TextView number = row(activity, R.id.recycler_view_bookmarks, 1, R.id.article_number_text);
        assertEquals("3-nji madda.", number.getText().toString());

        // Tapping a row's text opens the modal sheet under the tag "ModalBottomSheet".
        row(activity, R.id.recycler_view_bookmarks, 0, R.id.article_text_container).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));

        // Removing row 0 (id 2) must also reach the articles list. There id 2 sits at position 1,
        // after the preamble at position 0, so that position's flag and icon are checked.
        row(activity, R.id.recycler_view_bookmarks, 0, R.id.remove_image).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(4, AppDatabase.getInstance(activity).getBookmarkedArticles().get(0).id);
        assertEquals(0, ArticlesFragment.dictionaryAdapter.allArticles.get(1).bookmarked);
        ImageView icon = row(activity, R.id.recycler_dictionary, 1, R.id.bookmark_image);
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Removing the last bookmark empties the list and brings back the placeholder.
        row(activity, R.id.recycler_view_bookmarks, 0, R.id.remove_image).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void removingBookmarkWhileSearchingUpdatesShownArticle() {
        // Only id 4 is bookmarked, and the search narrows the articles list to that one article.
        // Position 0 in both lists is then the same article, so removing the bookmark must refresh
        // the filtered row and not only the full list.
        sql("UPDATE labor_code_of_turkmenistan_db_table SET book_mark = 1 WHERE id = 4");
        MainActivity activity = start();
        type(activity, "3-nji");
        row(activity, R.id.recycler_view_bookmarks, 0, R.id.remove_image).performClick();
        idle();
        ImageView icon = row(activity, R.id.recycler_dictionary, 0, R.id.bookmark_image);
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textSizeDialogStepsStoresAndRetitles() {
        MainActivity activity = start();
        // The default stored size is 16.
        assertEquals("Text size: 16", activity.menu.findItem(R.id.menu_item_text_size).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_item_text_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.dialog_text_size_number);
        assertEquals("16", number.getText().toString());

        // One plus step moves 16 to 17. It must update the dialog number, the stored index, the
        // menu title and the row text size together.
        dialog.findViewById(R.id.dialog_text_size_plus).performClick();
        idle();
        assertEquals("17", number.getText().toString());
        assertEquals(17, AppDatabase.getInstance(activity).getTextSizeIndex());
        assertEquals("Text size: 17", activity.menu.findItem(R.id.menu_item_text_size).getTitle().toString());
        TextView text = row(activity, R.id.recycler_dictionary, 1, R.id.article_text);
        assertEquals(17f, text.getTextSize(), 0.01f);

        // Two minus steps from 17 give 15.
        dialog.findViewById(R.id.dialog_text_size_minus).performClick();
        dialog.findViewById(R.id.dialog_text_size_minus).performClick();
        idle();
        assertEquals(15, AppDatabase.getInstance(activity).getTextSizeIndex());
        dialog.findViewById(R.id.dialog_text_size_close).performClick();
        assertFalse(dialog.isShowing());

        // Destroying the activity and clearing statics simulates a fresh start, so the restored
        // size of 15 can only come from the store.
        controller.pause().stop().destroy();
        resetStatics();
        activity = start();
        text = row(activity, R.id.recycler_dictionary, 1, R.id.article_text);
        assertEquals(15f, text.getTextSize(), 0.01f);
    }

    @Test
    public void textSizeStaysWithinTenToTwentyFive() {
        // Starts at the upper bound of 25, so a plus step must leave it at 25.
        sql("UPDATE settings_db_table SET text_size_index = 25");
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_item_text_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_text_size_plus).performClick();
        assertEquals(25, AppDatabase.getInstance(activity).getTextSizeIndex());

        // Sets the lower bound directly on the store, then reopens the dialog so it shows 10. A
        // minus step must then leave it at 10.
        AppDatabase.getInstance(activity).setTextSizeIndex(10);
        shadowOf(activity).clickMenuItem(R.id.menu_item_text_size);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_text_size_minus).performClick();
        assertEquals(10, AppDatabase.getInstance(activity).getTextSizeIndex());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.dialog_text_size_number)).getText().toString());
    }

    @Test
    public void appSheetOpensHidesAndCloses() {
        MainActivity activity = start();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetBehavior.getState());

        // Opening the sheet expands it and hides the open button. Hiding the sheet brings the
        // button back.
        activity.openSheetView.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.sheetBehavior.getState());
        assertEquals(View.GONE, activity.openSheetView.getVisibility());

        activity.findViewById(R.id.hide_sheet_button).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.sheetBehavior.getState());
        assertEquals(View.VISIBLE, activity.openSheetView.getVisibility());

        // The close button finishes the activity.
        activity.findViewById(R.id.close_app_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsHideWithoutFillAndShowWhenServed() {
        MainActivity activity = start();
        // With serveAds off, both loads fail: the banner is GONE and no interstitial is kept.
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertNull(activity.loadedAd);

        // Statics are reset before serveAds is set because resetStatics turns it off. The new
        // activity's loads then succeed.
        resetStatics();
        AdView.serveAds = true;
        activity = start();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertNotNull(activity.loadedAd);
    }

    @Test
    public void settingsAndBookmarksStore() {
        // Uses the store without an activity. The default language index is 0.
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, database.getLanguageIndex());
        database.setTextSizeIndex(20);
        database.setThemeIndex(1);
        assertEquals(20, database.getTextSizeIndex());
        assertEquals(1, database.getThemeIndex());

        // Stores a bookmark flag of 1 for id 3, which the test expects to return 1. The alt query
        // reads the same bookmark with the number text that language index 1 shows, "Статья 2.",
        // while the first query gives "2-nji madda.".
        assertEquals(1, database.updateBookmark(new Article(3, 1, null, null, null)));
        List<Article> first = database.getBookmarkedArticles();
        List<Article> second = database.getBookmarkedArticlesAlt();
        assertEquals(1, first.size());
        assertEquals(3, first.get(0).id);
        assertEquals("2-nji madda.", first.get(0).number);
        assertEquals(1, second.size());
        assertEquals("Статья 2.", second.get(0).number);
    }

    @Test
    public void progressAnimationStandsHalfwayAtHalfTime() {
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null,
                android.R.attr.progressBarStyleHorizontal);
        bar.setMax(1000);
        // An animation from 100 to 300 at interpolated time 0.5 gives 100 + (300 − 100) × 0.5 =
        // 200.
        new ProgressBarAnimation(bar, 100, 300).applyTransformation(0.5f, new Transformation());
        assertEquals(200, bar.getProgress());
    }
}
