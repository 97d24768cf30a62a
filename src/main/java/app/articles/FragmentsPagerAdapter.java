package app.articles;

import c.m.b.c0;
import c.m.b.h0;
import c.m.b.m;

import java.util.ArrayList;
import java.util.List;

public class FragmentsPagerAdapter extends h0 {

    public final List<m> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentsPagerAdapter(c0 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

}
