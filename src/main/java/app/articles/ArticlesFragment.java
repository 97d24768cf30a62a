/*
 * Shows the articles in a RecyclerView under a bottom sheet that lists the sections, with a search
 * box in the options menu that filters the articles as the user types. onCreate opens the database
 * and builds the article adapter. onCreateView then wires up the sheet, the sections list, the
 * article list and a progress bar that follows the first visible article. The adapter and the list
 * live in static fields, and the sheet state lives in a static flag shared with
 * SheetToggleListener and SheetCallback. The last visible position is read from default shared
 * preferences when the view is built and written back in onDestroy.
 */
package app.articles;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ArticlesFragment extends Fragment {

    /**
     * Static, so it outlives any single fragment instance until onDestroy clears it; the search
     * listener filters through this field rather than a local.
     */
    public static ArticlesAdapter dictionaryAdapter;
    public static RecyclerView dictionaryList;
    /**
     * Shared with SheetToggleListener and SheetCallback: it is true at start and after the sheet
     * collapses, and false after the sheet fully expands or a click opens it; a toggle click reads
     * it to choose the next state.
     */
    public static boolean sheetExpanded = true;
    /**
     * Index of the first visible article: restored from preferences in onCreateView, updated
     * whenever the scroll state changes, and saved in onDestroy.
     */
    public int lastPosition;

    public AppDatabase database;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enable the options menu
        setHasOptionsMenu(true);

        database = AppDatabase.getInstance(getContext());

        // Index 0 takes getAllArticles and any other index takes getAllArticlesAlt; onCreateView
        // repeats the same choice for the sections list, so both lists show the same article set.
        if(database.getLanguageIndex() == 0){
			dictionaryAdapter = new ArticlesAdapter(getContext(), database.getAllArticles());
		} else {
			dictionaryAdapter = new ArticlesAdapter(getContext(), database.getAllArticlesAlt());
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.layout.fragment_articles, container, false);

        RelativeLayout containerLayout = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.fragment_articles_container);

        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(containerLayout);
        // Each new view starts collapsed, but sheetExpanded is not reset here, so it keeps
        // whatever value an earlier view left.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        SectionsAdapter adapter;
        if(database.getLanguageIndex() == 0){
			adapter = new SectionsAdapter(getContext(), database.getAllArticles());
		} else {
			adapter = new SectionsAdapter(getContext(), database.getAllArticlesAlt());
		}

        RecyclerView sections = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.recycler_view_sections);
        sections.setHasFixedSize(true);
        sections.setItemViewCacheSize(20);
        sections.setDrawingCacheEnabled(true);
        sections.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager sectionsLayoutManager = new LinearLayoutManager(getContext());

        sections.setLayoutManager(sectionsLayoutManager);
        sections.setAdapter(adapter);

		final ImageView closeImage = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.toolbar_close_image);

        // Tapping the image switches the sheet between half-expanded and collapsed, based on the
        // shared flag.
        closeImage.setOnClickListener(new SheetToggleListener(this, sheetBehavior));

        // replace all sheet callbacks with this one
        SheetCallback sheetCallback = new SheetCallback(this, sheetBehavior, closeImage);
        sheetBehavior.setBottomSheetCallback(sheetCallback);

        dictionaryList = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.recycler_dictionary);
        dictionaryList.setHasFixedSize(true);
        dictionaryList.setItemViewCacheSize(20);
        dictionaryList.setDrawingCacheEnabled(true);
        dictionaryList.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        dictionaryList.setLayoutManager(layoutManager);
        dictionaryList.setAdapter(dictionaryAdapter);

        final ProgressBar progressBar = view.findViewById(com.fibogame.labor_code_of_turkmenistan.R.id.progress_bar_dictionary);
        // Max and progress are both scaled by 100, so the fill is the share of items scrolled
        // past: with 50 articles the max is 5000, and position 12 gives 1200, about 24%.
        progressBar.setMax(dictionaryAdapter.getItemCount() * 100);

        lastPosition = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getInt("labor_code_of_turkmenistan_last_pos", 0);
        // Restores the saved position without animation, before any scroll listener is attached.
        dictionaryList.scrollToPosition(lastPosition);
        progressBar.setProgress(lastPosition * 100);

        dictionaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs only when the scroll state changes (drag start, settling, idle), not on
                // every scrolled pixel, so the position and the bar update only at those points.
                lastPosition = layoutManager.findFirstVisibleItemPosition();
                // Animates from the bar's current value to the new position over 500 ms instead of
                // jumping.
                ProgressBarAnimation prog = new ProgressBarAnimation(progressBar,
                        progressBar.getProgress(), lastPosition * 100);
                prog.setDuration(500);
                progressBar.startAnimation(prog);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // apply writes asynchronously; the key here must match the one read in onCreateView, or
        // the position is lost.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("labor_code_of_turkmenistan_last_pos", lastPosition);
        editor.apply();
        // Clearing the statics releases the adapter and the view; any code that reads them after
        // this sees null.
        dictionaryAdapter = null;
        dictionaryList = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Inflate the menu this fragment uses
        inflater.inflate(com.fibogame.labor_code_of_turkmenistan.R.menu.fragment_search_menu, menu);

        MenuItem searchItem = menu.findItem(com.fibogame.labor_code_of_turkmenistan.R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(getString(com.fibogame.labor_code_of_turkmenistan.R.string.search));
        // show a Done action on the keyboard
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Opens the search field at once instead of showing only the icon.
        searchView.onActionViewExpanded();
        // this for opens search only for menu click (so when not open opens search view)
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the shared adapter on every keystroke, including the empty string when
                // the field is cleared.
                dictionaryAdapter.filter(newText);
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result;
        int id = item.getItemId();
        // Only the search item is reported as handled; any other id returns false so other
        // handlers can take it.
        if (id == com.fibogame.labor_code_of_turkmenistan.R.id.action_search) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

}
