/*
 * Hides the activity's bottom sheet by setting its behavior to STATE_HIDDEN. SheetStateCallback
 * shows the open-sheet view again in that state.
 */
package app.articles;

import android.view.View;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class HideSheetClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HideSheetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
