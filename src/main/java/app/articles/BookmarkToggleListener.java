/*
 * Toggles an article's bookmark flag once a click animation on the view finishes. It then saves
 * the flag, rebuilds the bookmarks list from storage and refreshes the article's row. All state
 * changes happen in onAnimationEnd, so nothing is saved or announced until the animation
 * completes. The bookmarks list is reached through the static BookmarksFragment.adapter, which
 * must be set by the time the animation ends.
 */
package app.articles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.fibogame.labor_code_of_turkmenistan.R;

public class BookmarkToggleListener implements View.OnClickListener {

    public final ArticlesAdapter adapter;
    public final Article article;
    /**
     * This is the adapter position captured when the row was bound, and it is used only to refresh
     * that row afterwards.
     */
    public final int position;

    public BookmarkToggleListener(ArticlesAdapter adapter, Article article, int position) {
        this.adapter = adapter;

        this.article = article;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Animation animation = AnimationUtils
                .loadAnimation(adapter.context, R.anim.listen_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any value other than 0 counts as bookmarked, and the toast reports which way the
                // flag moved.
                if (article.bookmarked == 0) {
                    article.bookmarked = 1;
                    Toast.makeText(adapter.context, R.string.word_added,
                            Toast.LENGTH_LONG).show();
                } else {
                    article.bookmarked = 0;
                    Toast.makeText(adapter.context, R.string.word_removed,
                            Toast.LENGTH_LONG).show();
                }
                adapter.settings.updateBookmark(article);

                // Reload the bookmarks list for the current language
                BookmarksAdapter bookmarksAdapter = BookmarksFragment.adapter;
                bookmarksAdapter.items.clear();
                // Language index 0 reads the primary bookmark set and every other index reads the
                // alternate set, so the rebuilt list matches the current language.
                if (bookmarksAdapter.settings.getLanguageIndex() == 0) {
                    bookmarksAdapter.items.addAll(bookmarksAdapter.settings.getBookmarkedArticles());
                } else {
                    bookmarksAdapter.items.addAll(bookmarksAdapter.settings.getBookmarkedArticlesAlt());
                }
                bookmarksAdapter.notifyDataSetChanged();

                // Passing the article as payload rebinds just the one row at the captured
                // position.
                adapter.notifyItemRangeChanged(position, 1, article);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(animation);
    }
}
