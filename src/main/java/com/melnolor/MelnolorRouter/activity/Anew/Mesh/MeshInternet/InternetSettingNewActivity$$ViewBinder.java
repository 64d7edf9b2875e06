/*
 * Wires the activity's views to its fields once its layout is set. bind looks up each required
 * view by id and casts it into the matching field. It gives the back arrow, the save text and the
 * connection-type row a debouncing click listener that forwards to the activity's onClick. unbind
 * clears the same seven fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class InternetSettingNewActivity$$ViewBinder<T extends InternetSettingNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the layout must
    // hold every one of these ids; the string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // The listener goes on the same view that was just cast, and the debouncing wrapper ignores
    // rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu' and method 'onClick'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_connect_type, "field 'tvType'"), R.id.tv_connect_type, "field 'tvType'");
    target.mNoSetting = finder.castView(finder.findRequiredView(source, R.id.tv_no_setting_tips, "field 'mNoSetting'"), R.id.tv_no_setting_tips, "field 'mNoSetting'");
    view = finder.findRequiredView(source, R.id.net_type_Layout, "field 'netTypeLayout' and method 'onClick'");
    target.netTypeLayout = finder.castView(view, R.id.net_type_Layout, "field 'netTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeContentLayout = finder.castView(finder.findRequiredView(source, R.id.type_content_layout, "field 'typeContentLayout'"), R.id.type_content_layout, "field 'typeContentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvType = null;
    target.mNoSetting = null;
    target.netTypeLayout = null;
    target.typeContentLayout = null;
  }
}
