/*
 * Connects UPnPActivity's back button, save text, header title and UPnP toggle to their views by
 * resource id on bind, and sets all four fields back to null on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshUPnP;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class UPnPActivity$$ViewBinder<T extends UPnPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // bind must run before UPnPActivity.initView, which attaches click and check listeners to
    // these fields.
    view = finder.findRequiredView(source, R.id.mesh_upnp_switch, "field 'upnpSwtich'");
    target.upnpSwtich = finder.castView(view, R.id.mesh_upnp_switch, "field 'upnpSwtich'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.upnpSwtich = null;
  }
}
