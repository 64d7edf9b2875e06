/*
 * Connects the discovery activity's four widget fields to its layout for ButterKnife. bind finds
 * each view by id as a required view, so a missing view fails with the quoted field name, and then
 * casts it into the matching field. unbind clears the same four fields so the activity keeps no
 * stale view references.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SetNewNova.AutoAdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.wheelView;

public class LookingForNovaActivity$$ViewBinder<T extends LookingForNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = (TextView) finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = (View) finder.findRequiredView(source, R.id.look_for_wheel, "field 'lookForWheel'");
    target.lookForWheel = (wheelView) finder.castView(view, R.id.look_for_wheel, "field 'lookForWheel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references after unbind lets the views be released along with the layout.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.lookForWheel = null;
  }
}
