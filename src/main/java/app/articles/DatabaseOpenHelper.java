/*
 * Opens the bundled database file named here, at schema version 1, through SQLiteAssetHelper,
 * which copies it from the app's assets when it is first needed.
 */
package app.articles;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    public DatabaseOpenHelper(Context context) {
        super(context, "labor_code_of_turkmenistan_data_base.db", null, 1);
    }

}
