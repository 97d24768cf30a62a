// Stand-in for the Google Mobile Ads SDK: a banner view that shows nothing.
// No ad is served: every load fails, unless a test sets serveAds to deliver a blank ad.
package d.c.b.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public static boolean serveAds = false;

    public c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (serveAds) {
            listener.f();
        } else {
            listener.c(new k("No ad to show."));
        }
    }
}
