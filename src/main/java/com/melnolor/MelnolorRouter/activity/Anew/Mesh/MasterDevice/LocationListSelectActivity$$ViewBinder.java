/*
 * Binds the location list screen's views. bind finds the three title-bar views and the list by id
 * in source, casts each and assigns it to target; unbind nulls the four fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class LocationListSelectActivity$$ViewBinder<T extends LocationListSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout without one of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.lv_location_list, "field 'mLocationList'");
    target.mLocationList = finder.castView(view, R.id.lv_location_list, "field 'mLocationList'");
  }

  /**
   * Releases the view references once the layout is no longer used.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mLocationList = null;
  }
}
