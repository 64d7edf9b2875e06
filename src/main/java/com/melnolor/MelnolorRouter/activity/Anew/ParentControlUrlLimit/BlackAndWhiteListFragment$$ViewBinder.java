/*
 * Connects BlackAndWhiteListFragment's ten annotated fields to views in its inflated layout. bind
 * finds each resource id in source and casts it to the field's type, and unbind sets the same
 * fields back to null. The fragment's view callbacks test several of these fields for null, which
 * is how they skip work once unbind has run.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ParentControlUrlLimit;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class BlackAndWhiteListFragment$$ViewBinder<T extends BlackAndWhiteListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view only until it is cast and stored on the target.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.id_parent_control_url_limit_switch, "field 'mUrlLimitSwitch'");
    target.mUrlLimitSwitch = finder.castView(view, R.id.id_parent_control_url_limit_switch, "field 'mUrlLimitSwitch'");
    view = finder.findRequiredView(source, R.id.id_parent_control_black_list_checkbox, "field 'mBlackListState'");
    target.mBlackListState = finder.castView(view, R.id.id_parent_control_black_list_checkbox, "field 'mBlackListState'");
    view = finder.findRequiredView(source, R.id.id_parent_control_white_list_checkbox, "field 'mWhiteListState'");
    target.mWhiteListState = finder.castView(view, R.id.id_parent_control_white_list_checkbox, "field 'mWhiteListState'");
    view = finder.findRequiredView(source, R.id.id_parent_control_black_list_item, "field 'mBlackListItem'");
    target.mBlackListItem = finder.castView(view, R.id.id_parent_control_black_list_item, "field 'mBlackListItem'");
    view = finder.findRequiredView(source, R.id.id_parent_control_white_list_item, "field 'mWhiteListItem'");
    target.mWhiteListItem = finder.castView(view, R.id.id_parent_control_white_list_item, "field 'mWhiteListItem'");
    view = finder.findRequiredView(source, R.id.id_parent_control_url_list, "field 'mUrlList'");
    target.mUrlList = finder.castView(view, R.id.id_parent_control_url_list, "field 'mUrlList'");
    view = finder.findRequiredView(source, R.id.id_parent_control_add_url_item, "field 'mAddUrlItem'");
    target.mAddUrlItem = finder.castView(view, R.id.id_parent_control_add_url_item, "field 'mAddUrlItem'");
    view = finder.findRequiredView(source, R.id.id_parent_url_list_title, "field 'urlTitle'");
    target.urlTitle = finder.castView(view, R.id.id_parent_url_list_title, "field 'urlTitle'");
    view = finder.findRequiredView(source, R.id.id_parent_url_contain, "field 'idParentUrlContain'");
    target.idParentUrlContain = finder.castView(view, R.id.id_parent_url_contain, "field 'idParentUrlContain'");
    view = finder.findRequiredView(source, R.id.id_parent_url_list_empty, "field 'emptyLine'");
    target.emptyLine = finder.castView(view, R.id.id_parent_url_list_empty, "field 'emptyLine'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set. After this, refreshUrlList, showUrlSwitch,
    // showSelectMode and finish return without touching views because their null checks fail.
    target.mUrlLimitSwitch = null;
    target.mBlackListState = null;
    target.mWhiteListState = null;
    target.mBlackListItem = null;
    target.mWhiteListItem = null;
    target.mUrlList = null;
    target.mAddUrlItem = null;
    target.urlTitle = null;
    target.idParentUrlContain = null;
    target.emptyLine = null;
  }
}
