/*
 * Follows the load events of the activity's adView and shows or hides that view to match, so it
 * only takes up space once an ad has loaded.
 */
package app.articles;

import android.view.View;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdVisibilityCallback extends AdListener {

    public final MainActivity activity;

    public AdVisibilityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // GONE rather than INVISIBLE removes the view from layout, so a failed load leaves no
        // blank gap.
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
