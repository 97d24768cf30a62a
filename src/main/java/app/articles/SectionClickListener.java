/*
 * Jumps the articles list to one section. A click collapses the articles bottom sheet and
 * smooth-scrolls the static ArticlesFragment.dictionaryList to the stored index. The adapter's
 * context must be a MainActivity whose layout holds fragment_articles_container with a
 * BottomSheetBehavior attached.
 */
package app.articles;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;
import com.fibogame.labor_code_of_turkmenistan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SectionClickListener implements View.OnClickListener {

    public final SectionsAdapter adapter;
    public final int index;

    public SectionClickListener(SectionsAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout container =
                ((MainActivity) adapter.context)
                        .findViewById(R.id.fragment_articles_container);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(container);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The layout manager's smoothScrollToPosition takes a State argument, so a new empty one
        // is passed. The index is a position in the articles list.
        ArticlesFragment.dictionaryList.getLayoutManager()
                .smoothScrollToPosition(ArticlesFragment.dictionaryList, new RecyclerView.State(), index);
    }
}
