// Stand-in for the Google Mobile Ads SDK: a banner view that shows nothing.
// No ad is served: every load fails, unless a test sets serveAds to deliver a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public static boolean serveAds = false;

    public AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back synchronously, unlike the SDK.
     */
    public void loadAd() {
        if (serveAds) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(new LoadAdError("No ad to show."));
        }
    }
}
