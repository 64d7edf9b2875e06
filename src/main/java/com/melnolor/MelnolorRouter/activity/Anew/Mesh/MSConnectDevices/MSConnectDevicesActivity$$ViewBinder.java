/*
 * Binds the activity's seven annotated views by resource id and clears them again. bind looks up
 * each required view and casts it into the matching target field, and unbind sets every one of
 * those fields back to null. The target's view fields are only usable between these two calls.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSConnectDevices;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class MSConnectDevicesActivity$$ViewBinder<T extends MSConnectDevicesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a required lookup and then a cast to the field's declared type.
   * The quoted field name appears in any failure message, so a layout missing one of these ids
   * fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dev_tv_equipment_count, "field 'devTvEquipmentCount'");
    target.devTvEquipmentCount = finder.castView(view, R.id.dev_tv_equipment_count, "field 'devTvEquipmentCount'");
    view = finder.findRequiredView(source, R.id.dev_connect_list, "field 'devConnectList'");
    target.devConnectList = finder.castView(view, R.id.dev_connect_list, "field 'devConnectList'");
    view = finder.findRequiredView(source, R.id.dev_refresh, "field 'devRefresh'");
    target.devRefresh = finder.castView(view, R.id.dev_refresh, "field 'devRefresh'");
    view = finder.findRequiredView(source, R.id.dev_black_name, "field 'devBlackName'");
    target.devBlackName = finder.castView(view, R.id.dev_black_name, "field 'devBlackName'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
  }

  /**
   * Nulls the same seven fields that bind filled, so the target stops referring to views from the
   * discarded layout.
   */
  @Override public void unbind(T target) {
    target.devTvEquipmentCount = null;
    target.devConnectList = null;
    target.devRefresh = null;
    target.devBlackName = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
  }
}
