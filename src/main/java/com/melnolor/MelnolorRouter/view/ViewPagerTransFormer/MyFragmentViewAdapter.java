/*
 * Supplies a ViewPager with pages from a caller-supplied fragment list. getCount returns the list
 * size, and getItem returns the fragment at that index, so positions map one-to-one onto list
 * indices starting at 0.
 */
package com.melnolor.MelnolorRouter.view.ViewPagerTransFormer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentViewAdapter extends FragmentPagerAdapter {

          ArrayList<Fragment> fragments;
          public MyFragmentViewAdapter(FragmentManager fm,
                                       ArrayList<Fragment> fragment) {
                    super(fm);
                    this.fragments =fragment;
          }

          @Override
          public int getCount() {
                    return fragments.size();
          }

          @Override
          public Fragment getItem(int position) {
                    return fragments.get(position);
          }
}
