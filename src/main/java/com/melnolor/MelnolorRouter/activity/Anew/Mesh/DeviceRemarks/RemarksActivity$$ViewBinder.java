/*
 * Copies views from the inflated layout into the activity's fields. bind looks up each required id
 * in the source, casts the view to the field's type and stores it, and unbind sets the same five
 * fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.DeviceRemarks;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views and the name field of m_activity_name_edit.
 */
public class RemarksActivity$$ViewBinder<T extends RemarksActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here with a message naming
   * the field, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.m_name_label, "field 'nameLabel'");
    target.nameLabel = finder.castView(view, R.id.m_name_label, "field 'nameLabel'");
    view = finder.findRequiredView(source, R.id.m_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.m_name_edit, "field 'nameEdit'");
  }

  /**
   * Must clear every field that bind sets, so a view added above needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.nameLabel = null;
    target.nameEdit = null;
  }
}
