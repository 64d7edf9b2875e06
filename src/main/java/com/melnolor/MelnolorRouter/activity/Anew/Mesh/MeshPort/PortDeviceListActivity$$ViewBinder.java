/*
 * Connects PortDeviceListActivity to its layout. bind looks up each required view by id in the
 * source and stores it in the matching field of the target. It routes back and next taps to
 * target.onClick and list row taps to target.onItemClick. unbind clears those same fields so the
 * activity no longer holds the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class PortDeviceListActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort.PortDeviceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field and method for the error raised when this id is not found
    // in the layout, so each of these views must exist.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener ignores further taps until the main thread runs its queued
    // re-enable, so a quick double tap on back or next calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.tv_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
    target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
    view = finder.findRequiredView(source, R.id.mesh_port_no_device_wrap, "field 'mNoDevWrap'");
    target.mNoDevWrap = finder.castView(view, R.id.mesh_port_no_device_wrap, "field 'mNoDevWrap'");
    view = finder.findRequiredView(source, R.id.mesh_port_device_select_list, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.mesh_port_device_select_list, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.btnNext = null;
    target.mHeaderTitle = null;
    target.mNoDevWrap = null;
    target.mListView = null;
  }
}
