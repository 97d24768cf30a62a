// Stand-in for the Google Mobile Ads SDK: an interstitial ad (blank; nothing is shown).
package d.c.b.a.a.x;

import android.content.Context;

import d.c.b.a.a.AdView;
import d.c.b.a.a.k;

public class a {

    public static void load(Context context, b_2 callback) {
        if (AdView.serveAds) {
            callback.b(new a());
        } else {
            callback.a(new k("No ad to show."));
        }
    }
}
