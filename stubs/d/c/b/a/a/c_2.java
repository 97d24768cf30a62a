// Stand-in for the Google Mobile Ads SDK: the banner's listener.
package d.c.b.a.a;

public abstract class c_2 {

    /** The banner failed to load. */
    public void c(k error) {
    }

    /** The banner loaded. */
    public void f() {
    }
}
