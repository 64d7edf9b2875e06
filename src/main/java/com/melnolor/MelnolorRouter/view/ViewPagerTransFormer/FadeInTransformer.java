package com.melnolor.MelnolorRouter.view.ViewPagerTransFormer;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public class FadeInTransformer implements ViewPager.PageTransformer {

  @Override
  @TargetApi(11)
  public void transformPage(View view, float position) {
    // Pivot is the page centre, so scaling shrinks the page toward its middle rather than toward a
    // corner.
    float pageHeight = view.getHeight();
    float pageWidth = view.getWidth();

    // If the position is greater than 0, the page is on the right hand side,
    // so use a factor of 1; otherwise use abs of position + 1.
    float factor = (position > 0) ? 1 : Math.abs(1.0f + position);
    // The scale never goes above 1
    float mutVal = Math.min(factor, 1f);
    view.setScaleX(mutVal);
    view.setScaleY(mutVal);
    view.setPivotX(pageWidth * 0.5f);
    view.setPivotY(pageHeight * 0.5f);
    // Pages to the right move by their full offset; pages to the left move only a quarter of it.
    // At position -0.5 on a 400 px page the shift is 50 px.
    float translationX =
            (position > 0) ? pageWidth * position : -pageWidth * position * 0.25f;
    view.setTranslationX(translationX);
  }
}
