// Stand-in for the Google Mobile Ads SDK (no ad server is reachable here): a load error.
package com.google.android.gms.ads;

public class LoadAdError {

    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
