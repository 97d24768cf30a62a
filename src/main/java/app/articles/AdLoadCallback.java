/*
 * Receives the result of an interstitial ad request and stores it in the activity's loadedAd
 * field, so that field holds either the most recently loaded ad or null.
 */
package app.articles;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing on failure drops any ad kept from an earlier request, so a failed reload never
        // leaves an older ad in place.
        activity.loadedAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.loadedAd = ad;
    }
}
