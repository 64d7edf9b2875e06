/*
 * Hands a pager the fragments from the list given to the constructor: getItem returns the list
 * entry at that position and getCount the list size.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is held by reference and not copied, so later edits to it show up in the
     * next getItem or getCount.
     */
    private final ArrayList<? extends Fragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
