package app.articles;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

import d.c.b.a.a.k;
import d.c.b.a.a.x.a;
import d.c.b.a.a.x.b_2;

public class AdLoadCallback extends b_2 {

    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k error) {
        activity.loadedAd = null;
    }

    @Override
    public void b(Object o) {
        a ad = (a) o;
        activity.loadedAd = ad;
    }
}
