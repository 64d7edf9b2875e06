/*
 * Binds the views of ConnectDevicesFragment's layout to its fields through ButterKnife, and clears
 * them again. bind looks up each of seven view ids with findRequiredView; the description string
 * names the field, so a missing view fails with a message that says which field it was for.
 * castView then converts each view to the field's declared type. unbind sets the same seven fields
 * back to null, so the fragment holds no view references once its layout is gone.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectDevicesFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ConnectDevices.ConnectDevicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_toolbar_header, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.id_toolbar_header, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.id_toolbar_title, "field 'titleToolBar'");
    target.titleToolBar = finder.castView(view, R.id.id_toolbar_title, "field 'titleToolBar'");
    view = finder.findRequiredView(source, R.id.id_menu, "field 'headerMenu'");
    target.headerMenu = finder.castView(view, R.id.id_menu, "field 'headerMenu'");
    view = finder.findRequiredView(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    target.mTitleExplosionIcon = finder.castView(view, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    view = finder.findRequiredView(source, R.id.id_title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.id_title_line, "field 'titleLine'");
    // clickView is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.id_click, "field 'clickView'");
    target.clickView = view;
    view = finder.findRequiredView(source, R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
    target.fragmentcontent = finder.castView(view, R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.titleToolBar = null;
    target.headerMenu = null;
    target.mTitleExplosionIcon = null;
    target.titleLine = null;
    target.clickView = null;
    target.fragmentcontent = null;
  }
}
