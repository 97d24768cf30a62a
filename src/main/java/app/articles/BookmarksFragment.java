package app.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.m.b.m;

public class BookmarksFragment extends m {

    public LinearLayout noNameLayout;

    public static BookmarksAdapter adapter;

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.layout.fragment_bookmarks, container, false);

        AppDatabase settings = AppDatabase.getInstance(k());

        RecyclerView recyclerView = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.recycler_view_bookmarks);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(g()));
        if (settings.getLanguageIndex() == 0) {
            adapter = new BookmarksAdapter(k(), settings.getBookmarkedArticles());
        } else {
            adapter = new BookmarksAdapter(k(), settings.getBookmarkedArticlesAlt());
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
            @Override
            public void onChanged() {
                noNameLayout.setVisibility(
                        adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        return view;
    }
}
