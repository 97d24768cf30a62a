/*
 * Removes a bookmark from the bookmarks list. It clears the bound item's flag, saves it, copies
 * the new flag to the article with the same id in the articles list, and then drops the row. The
 * articles list is reached through the static ArticlesFragment.dictionaryAdapter. The animation
 * only plays on the view; all changes happen at once rather than when it ends.
 */
package app.articles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fibogame.labor_code_of_turkmenistan.R;

public class RemoveBookmarkListener implements View.OnClickListener {

    public final BookmarksAdapter adapter;
    public final int position;
    public final Article article;

    public RemoveBookmarkListener(BookmarksAdapter adapter,
    int position, Article article) {
        this.adapter = adapter;
        this.position = position;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Animation animation = AnimationUtils
                .loadAnimation(adapter.context, R.anim.listen_animation);
        v.startAnimation(animation);
        // At bind time, the item at this position and the captured article are the same object, so
        // the save below writes the cleared flag.
        adapter.items.get(position).bookmarked = 0;
        adapter.settings.updateBookmark(article);
        // Propagate the new bookmark state to the articles list
        for (int i = 0; i < ArticlesFragment.dictionaryAdapter.allArticles.size(); i++) {
            // Articles are matched by id, and the loop stops at the first match.
            if (article.id == ArticlesFragment.dictionaryAdapter.allArticles.get(i).id) {
                ArticlesFragment.dictionaryAdapter.allArticles.get(i).bookmarked = article.bookmarked;
                // Article does not override equals, so contains and indexOf compare by reference
                // against the object taken from allArticles.
                if (ArticlesFragment.dictionaryAdapter.articles
                        .contains(ArticlesFragment.dictionaryAdapter.allArticles.get(i))) {
                    ArticlesFragment.dictionaryAdapter.articles
                            .set(ArticlesFragment.dictionaryAdapter.articles.indexOf(
                                    ArticlesFragment.dictionaryAdapter.allArticles.get(i)),
                                    ArticlesFragment.dictionaryAdapter.allArticles.get(i));
                }
                ArticlesFragment.dictionaryAdapter.notifyItemRangeChanged(ArticlesFragment.dictionaryAdapter.articles.indexOf(ArticlesFragment.dictionaryAdapter.allArticles.get(i)), 1, article);
                break;
            }
        }
        // Removal comes last so that position still indexes the clicked item above.
        // notifyDataSetChanged then rebinds every row, giving each listener its new position.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
