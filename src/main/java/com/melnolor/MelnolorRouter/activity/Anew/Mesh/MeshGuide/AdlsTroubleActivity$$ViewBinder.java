/*
 * Fills the ten view fields of AdlsTroubleActivity from the views with matching ids in source:
 * btnBack, headerTitle, tvSave, tvNext, btnAdd, btnMore, mTry, mTitle, mReason and mSuggestion.
 * For each id, findRequiredView looks up the view, and ButterKnife throws an exception that names
 * the field from the description string if the view is missing. castView then casts the view to
 * the field's declared type, such as Button for mTry. No click listeners are attached here,
 * because the activity sets its own in initValues.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class AdlsTroubleActivity$$ViewBinder<T extends AdlsTroubleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.mesh_adls_trouble_try, "field 'mTry'");
    target.mTry = finder.castView(view, R.id.mesh_adls_trouble_try, "field 'mTry'");
    view = finder.findRequiredView(source, R.id.mesh_trouble_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.mesh_trouble_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.trouble_adls_reason, "field 'mReason'");
    target.mReason = finder.castView(view, R.id.trouble_adls_reason, "field 'mReason'");
    view = finder.findRequiredView(source, R.id.trouble_adls_suggestion, "field 'mSuggestion'");
    target.mSuggestion = finder.castView(view, R.id.trouble_adls_suggestion, "field 'mSuggestion'");
  }

  /**
   * Nulls the same ten fields that bind set, so the activity must not touch them after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.tvSave = null;
    target.tvNext = null;
    target.btnAdd = null;
    target.btnMore = null;
    target.mTry = null;
    target.mTitle = null;
    target.mReason = null;
    target.mSuggestion = null;
  }
}
