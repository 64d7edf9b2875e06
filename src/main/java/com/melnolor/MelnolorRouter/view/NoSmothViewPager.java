/*
 * Returns false from both touch methods, so swipes never move the pager. The one-argument
 * setCurrentItem is forwarded with smooth scrolling off, so page changes jump straight to the
 * target.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager changed only from code: swiping is off and page changes jump without scrolling.
 */
public class NoSmothViewPager extends ViewPager {

    public NoSmothViewPager(Context context) {
        super(context);
    }

    public NoSmothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is changed; setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }
}
