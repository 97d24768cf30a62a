// Stand-in for the Google Mobile Ads SDK: the interstitial's load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad loaded. */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
