/*
 * Binds the activity's safeCheckUpContain field to the FrameLayout with id safe_check_up_contain.
 * findRequiredView fails if the view is absent, and unbind drops the reference.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.view.View;

import com.melnolor.MelnolorRouter.R;

public class SafeReActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Safe.SafeReActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.safe_check_up_contain, "field 'safeCheckUpContain'");
        target.safeCheckUpContain = finder.castView(view, R.id.safe_check_up_contain, "field 'safeCheckUpContain'");
    }

    @Override public void unbind(T target) {
        target.safeCheckUpContain = null;
    }
}
