/*
 * Opens a share bottom sheet for one article when its view is clicked. The sheet gets the
 * adapter's context and the article before it is shown through the activity's fragment manager.
 */
package app.articles;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

public class ArticleSheetListener implements View.OnClickListener {

    public final ArticlesAdapter adapter;
    public final Article article;

    public ArticleSheetListener(ArticlesAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        ShareDialogFragment sheet = new ShareDialogFragment();
        Context context = adapter.context;
        sheet.context = context;
        sheet.article = article;
        // This cast requires the adapter's context to be a MainActivity; any other context throws
        // ClassCastException.
        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        // Mark the sheet as shown and commit a transaction adding it
        sheet.show(fragmentManager, "ModalBottomSheet");
    }
}
