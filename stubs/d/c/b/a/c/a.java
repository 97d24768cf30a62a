// Stand-in for the Google Mobile Ads SDK: an object wrapped in a binder.
package d.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

    abstract class a_2 {

        public static a X1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return () -> binder;
        }
    }
}
