// Stand-in for the Google Mobile Ads SDK (no ad server is reachable here): a load error.
package d.c.b.a.a;

public class k {

    public final String message;

    public k(String message) {
        this.message = message;
    }
}
