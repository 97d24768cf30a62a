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

		if (ArticlesFragment.sheetExpanded){
			ArticlesFragment.sheetExpanded = false;
			behavior.setState(6);
		} else {
			ArticlesFragment.sheetExpanded = true;
			behavior.setState(4);
			
		}
	}

}
