// Stand-in for the Google Mobile Ads SDK: an interstitial ad (blank; nothing is shown).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public static void load(Context context, InterstitialAdLoadCallback callback) {
        if (AdView.serveAds) {
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError("No ad to show."));
        }
    }
}
