/*
 * Connects the activity's seven view fields to views in its inflated layout and clears them again.
 * bind looks up each id in source through the finder and casts the view to the field's declared
 * type, passing the field name so a failed lookup can say which field it was for; unbind sets the
 * same seven fields back to null so the activity no longer holds the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class GroupSelectActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.ConnectDevGroup.GroupSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines must use the same id in
    // both calls.
    View view;
    view = finder.findRequiredView(source, R.id.btn_group_add, "field 'btnGroupAdd'");
    target.btnGroupAdd = finder.castView(view, R.id.btn_group_add, "field 'btnGroupAdd'");
    view = finder.findRequiredView(source, R.id.no_group_layout, "field 'noGroupLayout'");
    target.noGroupLayout = finder.castView(view, R.id.no_group_layout, "field 'noGroupLayout'");
    view = finder.findRequiredView(source, R.id.select_group_list, "field 'selectGroupList'");
    target.selectGroupList = finder.castView(view, R.id.select_group_list, "field 'selectGroupList'");
    view = finder.findRequiredView(source, R.id.select_group_layout, "field 'mGroupLayout'");
    target.mGroupLayout = finder.castView(view, R.id.select_group_layout, "field 'mGroupLayout'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
  }

  /**
   * Nulls exactly the fields bind filled, so a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.btnGroupAdd = null;
    target.noGroupLayout = null;
    target.selectGroupList = null;
    target.mGroupLayout = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
  }
}
