/*
 * Wires the blacklist screen's seven annotated fields to views in its inflated layout. bind finds
 * each view ID in source, fails with the quoted field name if it is absent, and casts the view to
 * the field's type. unbind nulls the same fields, and after that the activity's list-view null
 * check skips list updates. bind must run after the content view is set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.BlackList;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class BlackListActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.BlackList.BlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.black_list_recycler_view, "field 'blackListView'");
    target.blackListView = finder.castView(view, R.id.black_list_recycler_view, "field 'blackListView'");
    view = finder.findRequiredView(source, R.id.black_list_btn_remove_all, "field 'removeAllBtn'");
    target.removeAllBtn = finder.castView(view, R.id.black_list_btn_remove_all, "field 'removeAllBtn'");
    view = finder.findRequiredView(source, R.id.black_list_bottom_layout, "field 'blackListBottomLayout'");
    target.blackListBottomLayout = finder.castView(view, R.id.black_list_bottom_layout, "field 'blackListBottomLayout'");
    view = finder.findRequiredView(source, R.id.black_list_layout_empty, "field 'blackListLayoutEmpty'");
    target.blackListLayoutEmpty = finder.castView(view, R.id.black_list_layout_empty, "field 'blackListLayoutEmpty'");
  }

  /**
   * Must clear every field bind sets, so keep the two methods in step when adding a view.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.backBtn = null;
    target.saveBtn = null;
    target.blackListView = null;
    target.removeAllBtn = null;
    target.blackListBottomLayout = null;
    target.blackListLayoutEmpty = null;
  }
}
