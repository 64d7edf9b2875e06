/*
 * Fills the five fields of the family list screen. bind finds each required id in the source,
 * casts the view and stores it on the target, and unbind nulls those fields again.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views, the list and the empty text of m_activity_recycler.
 */
public class FamilyAccessActivity$$ViewBinder<T extends FamilyAccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails here, with the field name from the description, rather than later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    view = finder.findRequiredView(source, R.id.m_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.m_recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.m_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.m_empty, "field 'tvEmpty'");
  }

  /**
   * Clears exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.mRecycler = null;
    target.tvEmpty = null;
  }
}
