/*
 * Fills the six fields of the add-member screen from its layout. bind finds each required id in
 * the source, casts the view to the field's type and assigns it, and unbind nulls the same six
 * fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views, the name field and the device list of m_activity_select_device.
 */
public class SelecteDeviceActivity$$ViewBinder<T extends SelecteDeviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a layout without one fails here with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.m_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.m_name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.m_select_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.m_select_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.m_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.m_recycler, "field 'mRecycler'");
  }

  /**
   * Has to stay in step with bind, clearing each field it sets.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.nameEdit = null;
    target.tvOnline = null;
    target.mRecycler = null;
  }
}
