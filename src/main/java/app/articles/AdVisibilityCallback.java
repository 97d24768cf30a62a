package app.articles;

import android.view.View;

import com.fibogame.labor_code_of_turkmenistan.MainActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.k;

public class AdVisibilityCallback extends c_2 {

    public final MainActivity activity;

    public AdVisibilityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(k loadAdError) {
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void f() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
