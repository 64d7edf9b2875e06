/*
 * Connects nine views of the re-check progress screen to the fields of a
 * SafeUpRestartCheckUpFragment and clears them again. bind finds each id in source through the
 * ButterKnife finder, which fails with the field's name when an id is missing, and casts the view
 * to the field's type. unbind sets the same nine fields to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Safe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SafeUpRestartCheckUpFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Safe.SafeUpRestartCheckUpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // Several ids map to differently named fields, for example id_safe_checking_tip_text goes
        // to mTipText, and the description strings follow the field names.
        view = finder.findRequiredView(source, R.id.id_safe_checking_tip_text, "field 'mTipText'");
        target.mTipText = finder.castView(view, R.id.id_safe_checking_tip_text, "field 'mTipText'");
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_progress, "field 'idSafeCheckRestartProgress'");
        target.idSafeCheckRestartProgress = finder.castView(view, R.id.id_safe_check_restart_progress, "field 'idSafeCheckRestartProgress'");
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_check_opti_text, "field 'mOptiText'");
        target.mOptiText = finder.castView(view, R.id.id_safe_check_restart_check_opti_text, "field 'mOptiText'");
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_check_opti_button, "field 'mOptiButton'");
        target.mOptiButton = finder.castView(view, R.id.id_safe_check_restart_check_opti_button, "field 'mOptiButton'");
        // These two LinearLayouts are the rows the fragment switches between when its progress
        // text ends.
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_check_opti_line, "field 'mOptiLine'");
        target.mOptiLine = finder.castView(view, R.id.id_safe_check_restart_check_opti_line, "field 'mOptiLine'");
        view = finder.findRequiredView(source, R.id.id_safe_restart_check_add_mark_line, "field 'mAddMarkLine'");
        target.mAddMarkLine = finder.castView(view, R.id.id_safe_restart_check_add_mark_line, "field 'mAddMarkLine'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mTipText = null;
        target.idSafeCheckRestartProgress = null;
        target.mOptiText = null;
        target.mOptiButton = null;
        target.mOptiLine = null;
        target.mAddMarkLine = null;
	}
}
