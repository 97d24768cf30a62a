package com.fibogame.labor_code_of_turkmenistan;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.articles.AppDatabase;
import app.articles.ArticlesFragment;
import app.articles.BookmarksFragment;

/** Starts MainActivity in Robolectric with the app's static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * This holds the latest start, so a test can tear down and start again.
     */
    public ActivityController<MainActivity> controller;

    /**
     * These statics outlive an activity in the same JVM. They are cleared before each test and
     * before any restart. sheetExpanded goes back to true.
     */
    @Before
    public void resetStatics() {
        AppDatabase.instance = null;
        ArticlesFragment.dictionaryAdapter = null;
        ArticlesFragment.dictionaryList = null;
        ArticlesFragment.sheetExpanded = true;
        BookmarksFragment.adapter = null;
        AdView.serveAds = false;
    }

    public MainActivity start() {
        // setup() runs create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper for a second: posted work, layout and animations. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The bundled database, as the app opens it, for setting a row before a start. */
    public static void sql(String statement) {
        SQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .helper.getWritableDatabase();
        db.execSQL(statement);
        db.close();
    }

    /** Types the text into the action bar's SearchView. */
    public static void type(MainActivity activity, String text) {
        EditText query = activity.findViewById(R.id.action_search).findViewById(R.id.search_src_text);
        query.setText(text);
        idle();
    }

    /** The view with the given id in the row at the given position of a list. */
    public static <T extends View> T row(MainActivity activity, int listId, int position, int id) {
        RecyclerView list = activity.findViewById(listId);
        // The row must be laid out. An off-screen position has no view holder, and this then
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
