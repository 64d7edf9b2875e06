/*
 * Binds six views of GuideDHCPActivity. bind finds each id in the source, casts the view to the
 * field's declared type and assigns it, and unbind sets all six fields back to null. Every lookup
 * uses findRequiredView, so a layout without one of these ids fails during binding rather than
 * later through a null field.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideDHCP;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views, the tip, the button and the link of m_activity_guide_step.
 */
public class GuideDHCPActivity$$ViewBinder<T extends GuideDHCPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.m_guide_tip, "field 'guideTip'");
    target.guideTip = finder.castView(view, R.id.m_guide_tip, "field 'guideTip'");
    view = finder.findRequiredView(source, R.id.m_guide_btn, "field 'guideBtn'");
    target.guideBtn = finder.castView(view, R.id.m_guide_btn, "field 'guideBtn'");
    view = finder.findRequiredView(source, R.id.m_guide_other, "field 'guideOther'");
    target.guideOther = finder.castView(view, R.id.m_guide_other, "field 'guideOther'");
  }

  /**
   * Clearing these fields lets the activity be released without holding its views. It must not use
   * them after this call.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.guideTip = null;
    target.guideBtn = null;
    target.guideOther = null;
  }
}
