/*
 * Keeps the shared sheetExpanded flag in step with the bottom sheet's settled state and rotates
 * the close image while the sheet is dragged, so the toggle listener's next click matches where
 * the sheet actually is.
 */
package app.articles;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

	public final BottomSheetBehavior behavior;
	public final ImageView closeImage;
	public SheetCallback(ArticlesFragment fragment, BottomSheetBehavior behavior, ImageView closeImage) {
		this.behavior = behavior;
		this.closeImage = closeImage;
	}

	@Override
	public void onStateChanged(View v, int state) {

		// Reads the behavior's state rather than the argument; other states, such as half-expanded
		// or dragging, leave the flag unchanged.
		int currentState = behavior.getState();
		if(currentState == BottomSheetBehavior.STATE_EXPANDED){
			ArticlesFragment.sheetExpanded = false;
		}
		if(currentState == BottomSheetBehavior.STATE_COLLAPSED){
			ArticlesFragment.sheetExpanded = true;
		}
	}

	@Override
	public void onSlide(View v, float slideOffset) {
		// Offset 0 (collapsed) gives 0 degrees, 1 (expanded) gives 180, and 0.5 gives 90.
		closeImage.setRotation(slideOffset *180);
	}
}
