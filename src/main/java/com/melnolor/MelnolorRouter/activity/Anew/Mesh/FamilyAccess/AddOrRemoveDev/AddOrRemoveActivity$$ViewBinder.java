/*
 * Wires the add-or-remove screen's seven widgets into the activity's fields. bind looks up each
 * view by its id and casts it to the field's type. unbind clears the same fields so the activity
 * no longer holds the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class AddOrRemoveActivity$$ViewBinder<T extends AddOrRemoveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing any of these ids fails here at bind time, and the
   * quoted field name identifies the missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.dev_list, "field 'devList'");
    target.devList = finder.castView(view, R.id.dev_list, "field 'devList'");
    view = finder.findRequiredView(source, R.id.device_layout, "field 'deviceLayout'");
    target.deviceLayout = finder.castView(view, R.id.device_layout, "field 'deviceLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_dev_tips, "field 'devTips'");
    target.devTips = finder.castView(view, R.id.tv_dev_tips, "field 'devTips'");
  }

  /**
   * Sets each field assigned in bind back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.devList = null;
    target.deviceLayout = null;
    target.emptyLayout = null;
    target.devTips = null;
  }
}
