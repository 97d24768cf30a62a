/*
 * Toggles the bottom sheet between half-expanded and collapsed on each click, flipping
 * ArticlesFragment's shared sheetExpanded flag.
 */
package app.articles;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetToggleListener implements View.OnClickListener {

	public final BottomSheetBehavior behavior;

	public SheetToggleListener(ArticlesFragment fragment, BottomSheetBehavior behavior) {
		this.behavior = behavior;
	}
	
	@Override
	public void onClick(View v) {

		// True means the sheet was last collapsed, so the click opens it halfway; the flag is set
		// before the state change, and SheetCallback updates it again once the sheet settles
		// expanded or collapsed.
		if (ArticlesFragment.sheetExpanded){
			ArticlesFragment.sheetExpanded = false;
			behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
		} else {
			ArticlesFragment.sheetExpanded = true;
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			
		}
	}

}
