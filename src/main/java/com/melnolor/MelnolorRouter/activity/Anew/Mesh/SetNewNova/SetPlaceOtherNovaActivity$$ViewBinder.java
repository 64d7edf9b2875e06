/*
 * Binds the back image, title, menu text and next button of SetPlaceOtherNovaActivity into its
 * fields by id. It attaches no listeners, because the activity registers itself as the click
 * listener after binding. unbind nulls the same four fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class SetPlaceOtherNovaActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.SetPlaceOtherNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.set_place_nova_next, "field 'setPlaceNovaNext'");
    target.setPlaceNovaNext = finder.castView(view, R.id.set_place_nova_next, "field 'setPlaceNovaNext'");
  }

  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.setPlaceNovaNext = null;
  }
}
