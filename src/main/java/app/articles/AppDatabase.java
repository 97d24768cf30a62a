/*
 * Reads and writes one SQLite database through a shared helper. Article rows from one table become
 * Article objects, and a bookmark flag can be updated per article id. Three integer settings live
 * on the settings row whose id is 1 and can be read or written there. Each query or update method
 * opens the database, runs one statement and closes it again, so no connection is held between
 * calls. The Alt readers return the same rows but take their text from columns 5–7 instead of 2–4.
 */
package app.articles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AppDatabase {

    /**
     * Lazily created shared object returned by getInstance.
     */
    public static AppDatabase instance;
    /**
     * Helper that opens the asset-backed database file.
     */
    public SQLiteOpenHelper helper;

    public AppDatabase(Context context) {
        helper = new DatabaseOpenHelper(context);
    }

    /**
     * Creates the object only on the first call. Later calls return the same object and ignore the
     * context passed in.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    /**
     * Returns Article objects for rows whose book_mark column matches 1, in the order the query
     * yields them. The list is empty if no row matches.
     */
    public List<Article> getBookmarkedArticles() {
        List<Article> articleList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + "labor_code_of_turkmenistan_db_table" + " WHERE "
                + "book_mark" + " = '" + 1 + "'";

        //search result cursor
        Cursor cursor = db.rawQuery(selectQuery, null);

        //looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position from SELECT *, so this depends on the table's
                // column order: 0 and 1 as integers, 2 to 4 as text.
                Article article = new Article(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4)
                );
                articleList.add(article);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();

        return articleList;
    }

    /**
     * Uses the same bookmark filter as getBookmarkedArticles but builds each Article from text
     * columns 5, 6 and 7, so callers get the alternate text for the same rows.
     */
    public List<Article> getBookmarkedArticlesAlt() {
        List<Article> articleList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + "labor_code_of_turkmenistan_db_table" + " WHERE "
                + "book_mark" + " = '" + 1 + "'";

        // search result cursor
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Article article = new Article(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7)
                );
                articleList.add(article);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();

        return articleList;
    }

    /**
     * Returns every row of the articles table with no filter, using text columns 2 to 4.
     */
    public List<Article> getAllArticles() {
        List<Article> articleList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + "labor_code_of_turkmenistan_db_table";

        //search result cursor
        Cursor cursor = db.rawQuery(selectQuery, null);

        //looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Article article = new Article(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4)
                );
                articleList.add(article);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();

        return articleList;
    }

    /**
     * Returns every row, like getAllArticles, but with the alternate text columns 5 to 7.
     */
    public List<Article> getAllArticlesAlt() {
        List<Article> articleList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + "labor_code_of_turkmenistan_db_table";

        //search result cursor
        Cursor cursor = db.rawQuery(selectQuery, null);

        //looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Article article = new Article(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7)
                );
                articleList.add(article);
            } while (cursor.moveToNext());
        }
        // closing connection
        cursor.close();
        db.close();

        return articleList;
    }

    // updating bookmarks for the articles table
    public int updateBookmark(Article article) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("book_mark", article.bookmarked);

        // Stores article.bookmarked in book_mark on the row whose id equals article.id. Returns
        // the number of rows changed, which is 0 when no row has that id.
        int updated = db.update("labor_code_of_turkmenistan_db_table", values,
                "id" + "=?",
        new String[] { String.valueOf(article.id) });
        db.close();
        return updated;
    }
    /**
     * Reads theme_index from the settings row with id 1. Cursor positions follow the projection
     * list, not the table, so theme_index is position 3 here.
     */
    public int getThemeIndex(){
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query("settings_db_table",
                new String[] { "id", "language_index",
                        "text_size_index", "theme_index" }, "id" + "=?",
                new String[] { String.valueOf(1) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Position 3 is the fourth requested column, theme_index.
        int themeProgress = cursor.getInt(3);

        // closing connection
        db.close();
        cursor.close();

        return themeProgress;
    }

    /**
     * Reads language_index, which is position 1 in this two-column projection.
     */
    public int getLanguageIndex() {

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query("settings_db_table",
                new String[] { "id", "language_index"},
                "id" + "=?",
                new String[] { String.valueOf(1) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int languageIndex = cursor.getInt(1);

        // closing connection
        db.close();
        cursor.close();

        return languageIndex;
    }

    /**
     * Reads text_size_index, which is position 2 in this projection. TextSizeDialog uses it as its
     * starting size.
     */
    public int getTextSizeIndex(){

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query("settings_db_table",
                new String[] { "id", "language_index",
                        "text_size_index" }, "id" + "=?",
                new String[] { String.valueOf(1) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        int textSizeIndex = cursor.getInt(2);

        // closing connection
        db.close();
        cursor.close();

        return textSizeIndex;
    }

    /**
     * Updates theme_index on settings row id 1. If that row is absent the update changes nothing
     * and no row is created.
     */
    public void setThemeIndex(int themeIndex) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("theme_index", themeIndex);

        db.update("settings_db_table", values,
                "id" + "=?",
                new String[] { String.valueOf(1) });

        db.close();
    }

    /**
     * Updates text_size_index on settings row id 1. TextSizeDialog calls this once per plus or
     * minus step.
     */
    public void setTextSizeIndex(int sizeIndex) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("text_size_index", sizeIndex);

        db.update("settings_db_table", values,
                "id" + "=?",
                new String[] { String.valueOf(1) });

        db.close();
    }
}
