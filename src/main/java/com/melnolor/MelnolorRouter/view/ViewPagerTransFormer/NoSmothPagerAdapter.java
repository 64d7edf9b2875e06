/*
 * Serves the fragments of a caller-built list to a FragmentPagerAdapter: the page count is the
 * list size and each position returns the fragment stored at that index.
 */
package com.melnolor.MelnolorRouter.view.ViewPagerTransFormer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Serves a fixed list of fragments, in list order, for a NoSmothViewPager.
 */
public class NoSmothPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public NoSmothPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // The caller's list is stored as it is, not copied.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
