/*
 * Connects SafeActivity to its layout. bind looks up the required view safe_check_up_contain in
 * the source and casts it into safeCheckUpContain, and unbind sets that field back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.safe_check_up_contain, "field 'safeCheckUpContain'");
    target.safeCheckUpContain = finder.castView(view, R.id.safe_check_up_contain, "field 'safeCheckUpContain'");
  }

  @Override public void unbind(T target) {
    target.safeCheckUpContain = null;
  }
}
