// Stand-in for the Google Mobile Ads SDK: the interstitial's load callback.
package d.c.b.a.a.x;

import d.c.b.a.a.k;

public abstract class b_2 {

    /** The ad failed to load. */
    public void a(k error) {
    }

    /** The ad loaded. */
    public void b(Object ad) {
    }
}
