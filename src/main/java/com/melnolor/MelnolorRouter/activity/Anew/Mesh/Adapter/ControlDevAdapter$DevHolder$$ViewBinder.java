/*
 * Binds and clears the two views of a ControlDevAdapter row. bind finds control_dev_icon and
 * control_dev_name in source, casts them to the holder's field types and assigns them, failing
 * with the quoted description if either id is absent; unbind nulls both fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;

import com.melnolor.MelnolorRouter.R;

public class ControlDevAdapter$DevHolder$$ViewBinder<T extends ControlDevAdapter.DevHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.control_dev_icon, "field 'mDevIcon'");
    target.mDevIcon = finder.castView(view, R.id.control_dev_icon, "field 'mDevIcon'");
    view = finder.findRequiredView(source, R.id.control_dev_name, "field 'mDevName'");
    target.mDevName = finder.castView(view, R.id.control_dev_name, "field 'mDevName'");
  }

  @Override
  public void unbind(T target) {
    target.mDevIcon = null;
    target.mDevName = null;
  }
}
