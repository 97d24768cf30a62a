/*
 * Shows the bookmarked articles in a list, or a placeholder layout when there are none. Each time
 * the view is created it loads bookmarks from AppDatabase for the current language index, builds a
 * new adapter, and stores it in the static adapter field, where it can be reached without a
 * fragment reference. onDestroy clears that field. An observer on the adapter keeps the
 * placeholder's visibility in step with the item count after full data refreshes.
 */
package app.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

public class BookmarksFragment extends Fragment {

    public LinearLayout noNameLayout;

    /**
     * Being static, this holds the adapter of the most recently created view and becomes null
     * after onDestroy.
     */
    public static BookmarksAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.layout.fragment_bookmarks, container, false);

        AppDatabase settings = AppDatabase.getInstance(getContext());

        RecyclerView recyclerView = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.recycler_view_bookmarks);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Language index 0 loads the primary bookmark set, and any other index loads the alternate
        // set.
        if (settings.getLanguageIndex() == 0) {
            adapter = new BookmarksAdapter(getContext(), settings.getBookmarkedArticles());
        } else {
            adapter = new BookmarksAdapter(getContext(), settings.getBookmarkedArticlesAlt());
        }
        recyclerView.setAdapter(adapter);

        noNameLayout = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.no_name_layout);
        noNameLayout.setVisibility(View.VISIBLE);
        if (settings.getBookmarkedArticles().size() == 0) {
            noNameLayout.setVisibility(View.VISIBLE);
        } else {
            noNameLayout.setVisibility(View.GONE);
        }

        // Show the empty placeholder whenever the bookmarks list becomes empty
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // onChanged runs for notifyDataSetChanged but not for item-range notifications such as
            // notifyItemRemoved, so only full refreshes update the placeholder.
            @Override
            public void onChanged() {
                noNameLayout.setVisibility(
                        adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }
}
