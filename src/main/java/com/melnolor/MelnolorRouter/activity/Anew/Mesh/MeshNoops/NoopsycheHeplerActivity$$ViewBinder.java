/*
 * Binds the helper activity's five views by ID into its fields and routes clicks on the back icon
 * and the helper button to its onClick. Each lookup uses findRequiredView, whose description text
 * names the field and method in the error raised when the view is absent from the layout.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshNoops;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class NoopsycheHeplerActivity$$ViewBinder<T extends NoopsycheHeplerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.btn_helper, "field 'btnHelper' and method 'onClick'");
    target.btnHelper = finder.castView(view, R.id.btn_helper, "field 'btnHelper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_access_tip, "field 'tvAccessTip'");
    target.tvAccessTip = finder.castView(view, R.id.tv_access_tip, "field 'tvAccessTip'");
  }

  /**
   * Clears every bound field so the activity keeps no view references after unbinding; the click
   * listeners stay set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.btnHelper = null;
    target.tvAccessTip = null;
  }
}
