/*
 * Serves guide pages from the fragment list given at construction: getItem returns the entry at
 * the position and getCount returns the list size.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the "how to add a Nova" guide fragments.
 */
public class AddNovaGuideAdapter extends FragmentPagerAdapter {

    /**
     * Kept as the caller's own list, not a copy, so edits to it change the pages.
     */
    private final List<Fragment> fragments;

    public AddNovaGuideAdapter(FragmentManager fm, List<Fragment> fragments) {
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
