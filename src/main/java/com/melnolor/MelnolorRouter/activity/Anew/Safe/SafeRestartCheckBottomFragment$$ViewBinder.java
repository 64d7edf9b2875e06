/*
 * Binds the two views of SafeRestartCheckBottomFragment by layout id and clears them again, in the
 * ButterKnife view-binder form.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SafeRestartCheckBottomFragment$$ViewBinder<T extends SafeRestartCheckBottomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the inflated layout, and the quoted
        // field name appears in its error message.
        view = finder.findRequiredView(source, R.id.id_safe_check_checking_list, "field 'mCheckingList'");
        target.mCheckingList = finder.castView(view, R.id.id_safe_check_checking_list, "field 'mCheckingList'");
        view = finder.findRequiredView(source, R.id.id_safe_check_checking_cancle, "field 'mCheckingCancle'");
        target.mCheckingCancle = finder.castView(view, R.id.id_safe_check_checking_cancle, "field 'mCheckingCancle'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling both fields lets the fragment drop its view references once it is unbound.
        target.mCheckingList = null;
        target.mCheckingCancle = null;
    }
}
