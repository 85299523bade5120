package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.m.a.q;

import java.util.ArrayList;

/**
 * Page count is the fragment list size. Titles are read by the same position, so both lists must
 * stay aligned.
 */
public class TitledPagerAdapter extends q {
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public ArrayList<String> titles = new ArrayList<String>();

    public TitledPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        // Throws if titles has fewer entries than the requested position.
        return titles.get(position);
    }
}
