/*
 * Looks up the five views of a GuideChooseNetActivity by id in bind, casts each to its field's
 * type and stores it. unbind sets the same fields back to null. A missing id makes
 * findRequiredView fail, and the error names the field from the quoted text.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views, the tip and the list of m_activity_list.
 */
public class GuideChooseNetActivity$$ViewBinder<T extends GuideChooseNetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.m_list_tip, "field 'listTip'");
    target.listTip = finder.castView(view, R.id.m_list_tip, "field 'listTip'");
    view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.m_list, "field 'mList'");
  }

  /**
   * Clears exactly the fields bind set, so the activity keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.listTip = null;
    target.mList = null;
  }
}
