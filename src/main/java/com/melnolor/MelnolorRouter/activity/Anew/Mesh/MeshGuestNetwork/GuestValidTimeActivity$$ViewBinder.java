/*
 * Connects GuestValidTimeActivity's btnBack, tvSave and headerTitle fields to the views with
 * matching ids in source. bind looks up each id with findRequiredView, which in ButterKnife throws
 * if the view is absent, and casts the view to the field's type. unbind sets all three fields back
 * to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class GuestValidTimeActivity$$ViewBinder<T extends GuestValidTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
  }
}
