package app.articles;

import android.content.Context;

public class DatabaseOpenHelper extends d.d.a.a {

    public DatabaseOpenHelper(Context context) {
        super(context, "labor_code_of_turkmenistan_data_base.db", null, 1);
    }

}
