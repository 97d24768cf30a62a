/*
 * Finishes the given activity when the bound view is tapped.
 */
package app.articles;

import android.view.View;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

public class CloseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
