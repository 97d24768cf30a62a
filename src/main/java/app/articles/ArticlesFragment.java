package app.articles;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ArticlesFragment extends c.m.b.m {

    public static ArticlesAdapter dictionaryAdapter;
    public static RecyclerView dictionaryList;
    public static boolean sheetExpanded = true;
    public int lastPosition;

    public AppDatabase database;
    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        // enable the options menu
        if (!D) {
            D = true;
            if (D() && !A) {
                u.l();
            }
        }

        database = AppDatabase.getInstance(k());

        if(database.getLanguageIndex() == 0){
			dictionaryAdapter = new ArticlesAdapter(k(), database.getAllArticles());
		} else {
			dictionaryAdapter = new ArticlesAdapter(k(), database.getAllArticlesAlt());
		}
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.layout.fragment_articles, container, false);

        RelativeLayout containerLayout = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.fragment_articles_container);

        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.H(containerLayout);
        sheetBehavior.M(4);

        SectionsAdapter adapter;
        if(database.getLanguageIndex() == 0){
			adapter = new SectionsAdapter(k(), database.getAllArticles());
		} else {
			adapter = new SectionsAdapter(k(), database.getAllArticlesAlt());
		}

        RecyclerView sections = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.recycler_view_sections);
        sections.setHasFixedSize(true);
        sections.setItemViewCacheSize(20);
        sections.setDrawingCacheEnabled(true);
        sections.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager sectionsLayoutManager = new LinearLayoutManager(k());

        sections.setLayoutManager(sectionsLayoutManager);
        sections.setAdapter(adapter);

		final ImageView closeImage = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.toolbar_close_image);

        closeImage.setOnClickListener(new SheetToggleListener(this, sheetBehavior));

        // replace all sheet callbacks with this one
        SheetCallback sheetCallback = new SheetCallback(this, sheetBehavior, closeImage);
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        sheetBehavior.P.clear();
        sheetBehavior.P.add(sheetCallback);

        dictionaryList = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.recycler_dictionary);
        dictionaryList.setHasFixedSize(true);
        dictionaryList.setItemViewCacheSize(20);
        dictionaryList.setDrawingCacheEnabled(true);
        dictionaryList.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(g());
        dictionaryList.setLayoutManager(layoutManager);
        dictionaryList.setAdapter(dictionaryAdapter);

        final ProgressBar progressBar = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.progress_bar_dictionary);
        progressBar.setMax(dictionaryAdapter.a() * 100);

        lastPosition = PreferenceManager.getDefaultSharedPreferences(k())
                .getInt("labor_code_of_turkmenistan_last_pos", 0);
        dictionaryList.i0(lastPosition);
        progressBar.setProgress(lastPosition * 100);

        dictionaryList.h(new RecyclerView.q() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                lastPosition = layoutManager.k1();
                ProgressBarAnimation prog = new ProgressBarAnimation(progressBar,
                        progressBar.getProgress(), lastPosition * 100);
                prog.setDuration(500);
                progressBar.startAnimation(prog);
            }
        });

        return view;
    }

    @Override
    public void S() {
        F = true;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(k());
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("labor_code_of_turkmenistan_last_pos", lastPosition);
        editor.apply();
    }

    @Override
    public void Q(Menu menu, MenuInflater inflater) {
        //Inflate the menu this fragment uses
        inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.menu.fragment_search_menu, menu);

        MenuItem searchItem = menu.findItem(com.fibogame.labor_code_of_turkmenistan.R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(C(com.fibogame.labor_code_of_turkmenistan.R.string.search));
        // show a Done action on the keyboard
        searchView.setImeOptions(6);
        searchView.c();
        // this for opens search only for menu click (so when not open opens search view)
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.l() {});
    }

    @Override
    public boolean a0(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result;
        int id = item.getItemId();
        if (id == com.fibogame.labor_code_of_turkmenistan.R.id.action_search) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

}
