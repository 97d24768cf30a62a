// Stand-in for the Google Mobile Ads SDK: its logger.
package d.c.b.a.b.l;

import android.util.Log;

public class a {

    public static void I1(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
