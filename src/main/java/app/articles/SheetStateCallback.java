/*
 * Keeps the activity's open-sheet view in step with its bottom sheet, hiding the view when the
 * sheet is expanded and showing it when the sheet is hidden. The state is read from
 * activity.sheetBehavior rather than from newState. Every other state, such as collapsed or
 * dragging, leaves the view's visibility unchanged.
 */
package app.articles;

import android.view.View;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final MainActivity activity;

    public SheetStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (activity.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.openSheetView.setVisibility(View.GONE);
        }
        if (activity.sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            activity.openSheetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slide offsets are ignored, so only state changes affect the view.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
