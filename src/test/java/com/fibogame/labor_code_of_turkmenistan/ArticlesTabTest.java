/*
 * Tests the articles page: language choice, search filtering and highlighting, the sections sheet,
 * scroll progress and its restore after a restart, bookmark toggling from the list, and copy and
 * share from an article's modal sheet. The bundled database yields six rows in the articles list.
 * Position 0 is a preamble with no number or bookmark icon, and the later positions are articles
 * in id order, so id 2 sits at position 1. Tests seed settings or bookmark flags with sql before
 * start(), then check the rendered rows through row() and the static list fields of
 * ArticlesFragment.
 */
package com.fibogame.labor_code_of_turkmenistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.articles.AppDatabase;
import app.articles.ArticlesFragment;
import app.articles.BookmarksFragment;

public class ArticlesTabTest extends AppTest {

    /**
     * Returns the row's text as spans, so that highlight spans can be inspected.
     */
    public static Spanned text(MainActivity activity, int position) {
        TextView textView = row(activity, R.id.recycler_dictionary, position, R.id.article_text);
        return (Spanned) textView.getText();
    }

    @Test
    public void secondLanguageShowsColumnsFiveToSevenInEveryList() {
        // With language index 1, the titles, numbers and text of the articles, sections and
        // bookmarks lists all switch to the second language's text. The single bookmark (id 2) is
        // shown there too.
        sql("UPDATE settings_db_table SET language_index = 1");
        sql("UPDATE labor_code_of_turkmenistan_db_table SET book_mark = 1 WHERE id = 2");
        MainActivity activity = start();

        TextView title = row(activity, R.id.recycler_dictionary, 1, R.id.article_title_text);
        TextView number = row(activity, R.id.recycler_dictionary, 1, R.id.article_number_text);
        assertEquals("Глава 1. Общие положения", title.getText().toString());
        assertEquals("Статья 1.", number.getText().toString());
        assertTrue(text(activity, 1).toString().startsWith("Работник и работодатель"));
        TextView section = row(activity, R.id.recycler_view_sections, 1, R.id.sections_title_text);
        assertEquals("Глава 1. Общие положения", section.getText().toString());
        TextView bookmark = row(activity, R.id.recycler_view_bookmarks, 0, R.id.article_number_text);
        assertEquals("Статья 1.", bookmark.getText().toString());
    }

    @Test
    public void searchFiltersAndHighlightsMatches() {
        MainActivity activity = start();
        // The upper-case query highlights the lower-case "wagt" in the text, so matching ignores
        // case; two articles match. In the default theme the match gets a bold span and a yellow
        // background over its 4 characters, and no foreground color.
        type(activity, "WAGT");

        RecyclerView list = activity.findViewById(R.id.recycler_dictionary);
        assertEquals(2, list.getAdapter().getItemCount());
        Spanned shown = text(activity, 0);
        assertTrue(shown.toString().startsWith("Adaty iş wagty"));
        int start = shown.toString().indexOf("wagt");
        StyleSpan bold = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
        BackgroundColorSpan yellow = shown.getSpans(0, shown.length(), BackgroundColorSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(Color.YELLOW, yellow.getBackgroundColor());
        assertEquals(start, shown.getSpanStart(yellow));
        assertEquals(start + 4, shown.getSpanEnd(yellow));
        assertEquals(0, shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void searchMatchesNumbersClearsAndDarkThemeHighlight() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_dictionary);

        // A query that matches an article number filters the list but adds no highlight to the
        // text.
        type(activity, "3-nji");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, text(activity, 0).getSpans(0, 1000, BackgroundColorSpan.class).length);

        type(activity, "zzz");
        assertEquals(0, list.getAdapter().getItemCount());

        // An empty query restores all 6 rows and removes the highlights.
        type(activity, "");
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(0, text(activity, 1).getSpans(0, 1000, BackgroundColorSpan.class).length);

        // A theme index written to the store mid-run takes effect on the next search. Under theme
        // 1 the highlight also carries a black foreground span.
        AppDatabase.getInstance(activity).setThemeIndex(1);
        type(activity, "gysga");
        ForegroundColorSpan black = text(activity, 0).getSpans(0, 1000, ForegroundColorSpan.class)[0];
        assertEquals(Color.BLACK, black.getForegroundColor());
    }

    @Test
    public void sectionsSheetTogglesAndScrollsToTappedArticle() {
        MainActivity activity = start();
        View sheet = activity.findViewById(R.id.fragment_articles_container);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        ImageView toggle = activity.findViewById(R.id.toolbar_close_image);

        // The first tap half-expands the sections sheet and rotates the toggle image.
        toggle.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, behavior.getState());
        assertTrue(toggle.getRotation() > 0);

        // In the sections list, position 0 (the preamble) hides its text container, position 2
        // hides its title container, and position 3 shows the title of chapter 2.
        View preamble = row(activity, R.id.recycler_view_sections, 0, R.id.sections_text_container);
        TextView chapter = row(activity, R.id.recycler_view_sections, 3, R.id.sections_title_text);
        View noTitle = row(activity, R.id.recycler_view_sections, 2, R.id.sections_title_container);
        assertEquals(View.GONE, preamble.getVisibility());
        assertEquals("2-nji bap. Iş wagty", chapter.getText().toString());
        assertEquals(View.GONE, noTitle.getVisibility());

        // Tapping a section collapses the sheet and resets the rotation to 0. It also scrolls the
        // articles list off the top so that position 3 is visible.
        row(activity, R.id.recycler_view_sections, 3, R.id.sections_text_container).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        assertEquals(0f, toggle.getRotation(), 0.01f);
        LinearLayoutManager layoutManager = (LinearLayoutManager) ArticlesFragment.dictionaryList.getLayoutManager();
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0);
        assertTrue(layoutManager.findLastVisibleItemPosition() >= 3);

        // Two more taps open the sheet and close it again, ending collapsed.
        toggle.performClick();
        idle();
        toggle.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
    }

    @Test
    public void progressFollowsScrollAndNextStartResumes() {
        MainActivity activity = start();
        ProgressBar bar = activity.findViewById(R.id.progress_bar_dictionary);
        // The max is 600 for 6 rows, 100 per row. Progress is the first visible position × 100, so
        // a first visible row of 2 gives 200.
        assertEquals(600, bar.getMax());

        ArticlesFragment.dictionaryList.smoothScrollToPosition(5);
        idle();
        int first = ((LinearLayoutManager) ArticlesFragment.dictionaryList.getLayoutManager())
                .findFirstVisibleItemPosition();
        assertTrue(first > 0);
        assertEquals(first * 100, bar.getProgress());

        // After a simulated fresh start, both the progress and the first visible position come
        // back. The position must therefore be kept somewhere the statics reset does not clear.
        controller.pause().stop().destroy();
        resetStatics();
        activity = start();
        bar = activity.findViewById(R.id.progress_bar_dictionary);
        assertEquals(first * 100, bar.getProgress());
        assertEquals(first, ((LinearLayoutManager) ArticlesFragment.dictionaryList.getLayoutManager())
                .findFirstVisibleItemPosition());
    }

    @Test
    public void bookmarkIconAddsArticleToBookmarks() {
        MainActivity activity = start();
        // Position 1 is id 2, the first article after the preamble.
        ImageView icon = row(activity, R.id.recycler_dictionary, 1, R.id.bookmark_image);
        icon.performClick();
        idle();

        // A single tap must update the toast, the store, the row icon, the bookmarks adapter and
        // its placeholder together.
        assertEquals("Added to bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppDatabase.getInstance(activity).getBookmarkedArticles().get(0).id);
        icon = row(activity, R.id.recycler_dictionary, 1, R.id.bookmark_image);
        assertEquals(R.drawable.ic_baseline_bookmark_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(1, BookmarksFragment.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_name_layout).getVisibility());
    }

    @Test
    public void bookmarkIconRemovesAgainAndPreambleHasNone() {
        sql("UPDATE labor_code_of_turkmenistan_db_table SET book_mark = 1 WHERE id = 2");
        MainActivity activity = start();
        // The preamble row hides both its number and its bookmark icon.
        assertEquals(View.GONE, row(activity, R.id.recycler_dictionary, 0, R.id.bookmark_image).getVisibility());
        assertEquals(View.GONE, row(activity, R.id.recycler_dictionary, 0, R.id.article_number_text).getVisibility());

        // Tapping the filled icon removes the only bookmark, so the placeholder appears again.
        row(activity, R.id.recycler_dictionary, 1, R.id.bookmark_image).performClick();
        idle();
        assertEquals("Removed from bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getInstance(activity).getBookmarkedArticles().size());
        ImageView icon = row(activity, R.id.recycler_dictionary, 1, R.id.bookmark_image);
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_name_layout).getVisibility());
    }

    @Test
    public void articleTextCopiesAndShares() {
        MainActivity activity = start();
        // The copied and shared text starts with the chapter title, the article number and the
        // body, each on its own line.
        String expected = "1-nji bap. Umumy düzgünler\n1-nji madda.\nIşçi bilen iş beriji şertnama baglaşýarlar.";

        row(activity, R.id.recycler_dictionary, 1, R.id.article_text_container).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        // Copying closes the sheet and shows a "Text copied" snackbar inside the container view.
        sheet.getDialog().findViewById(R.id.dialog_copy_text_container).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(expected));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") == null);
        TextView snackbar = activity.findViewById(R.id.container).findViewById(R.id.snackbar_text);
        assertEquals("Text copied", snackbar.getText().toString());

        row(activity, R.id.recycler_dictionary, 1, R.id.article_text_container).performClick();
        idle();
        sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        // Sharing dismisses the sheet and starts a chooser that wraps a SEND intent with the app
        // title as its subject.
        sheet.getDialog().findViewById(R.id.dialog_share_text_container).performClick();
        idle();
        assertFalse(sheet.isAdded());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Labor Code of Turkmenistan", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(expected));
    }
}
