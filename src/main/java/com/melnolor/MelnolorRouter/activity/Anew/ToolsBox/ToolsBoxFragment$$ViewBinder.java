/*
 * Binds ToolsBoxFragment's view fields to views found by resource ID, and clears them again. bind
 * runs a find-then-cast pair for each field against the given source. unbind sets the same
 * eighteen fields back to null, so the two methods must name the same fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolsBox;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * The type parameter is bounded by ToolsBoxFragment, so the binder writes straight into the
 * fragment's package-visible fields and also accepts subclasses of it.
 */
public class ToolsBoxFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ToolsBox.ToolsBoxFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView gets a description naming the target field so a
   * missing view can be reported by field name. castView then converts the found view to the
   * field's declared type. The single local view is reused for each pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Example of the pattern: the view with ID id_tools_box_expand_setting_list is found in source
    // and cast to the RecyclerView type of expandSettingist.
    view = finder.findRequiredView(source, R.id.id_tools_box_expand_setting_list, "field 'expandSettingist'");
    target.expandSettingist = finder.castView(view, R.id.id_tools_box_expand_setting_list, "field 'expandSettingist'");
    view = finder.findRequiredView(source, R.id.id_tools_box_more_action, "field 'moreAction'");
    target.moreAction = finder.castView(view, R.id.id_tools_box_more_action, "field 'moreAction'");
    view = finder.findRequiredView(source, R.id.id_toolbox_internetinfo, "field 'mInternetinfo'");
    target.mInternetinfo = finder.castView(view, R.id.id_toolbox_internetinfo, "field 'mInternetinfo'");
    view = finder.findRequiredView(source, R.id.id_toolbox_wifisetting, "field 'mWifisetting'");
    target.mWifisetting = finder.castView(view, R.id.id_toolbox_wifisetting, "field 'mWifisetting'");
    view = finder.findRequiredView(source, R.id.id_toolbox_restart, "field 'mRestart'");
    target.mRestart = finder.castView(view, R.id.id_toolbox_restart, "field 'mRestart'");
    view = finder.findRequiredView(source, R.id.id_toolbox_internetsetting, "field 'mInternetsetting'");
    target.mInternetsetting = finder.castView(view, R.id.id_toolbox_internetsetting, "field 'mInternetsetting'");
    view = finder.findRequiredView(source, R.id.id_toolbox_managepassword, "field 'mManagepassword'");
    target.mManagepassword = finder.castView(view, R.id.id_toolbox_managepassword, "field 'mManagepassword'");
    view = finder.findRequiredView(source, R.id.id_toolbox_blacklist, "field 'mBlacklist'");
    target.mBlacklist = finder.castView(view, R.id.id_toolbox_blacklist, "field 'mBlacklist'");
    view = finder.findRequiredView(source, R.id.id_toolbox_systemupdate, "field 'mSystemupdate'");
    target.mSystemupdate = finder.castView(view, R.id.id_toolbox_systemupdate, "field 'mSystemupdate'");
    view = finder.findRequiredView(source, R.id.id_toolbox_led, "field 'mLed'");
    target.mLed = finder.castView(view, R.id.id_toolbox_led, "field 'mLed'");
    view = finder.findRequiredView(source, R.id.id_toolbox_reset, "field 'mReset'");
    target.mReset = finder.castView(view, R.id.id_toolbox_reset, "field 'mReset'");
    view = finder.findRequiredView(source, R.id.id_tool_box_hide_contain, "field 'mHideContain'");
    target.mHideContain = finder.castView(view, R.id.id_tool_box_hide_contain, "field 'mHideContain'");
    view = finder.findRequiredView(source, R.id.id_tool_box_update_state, "field 'updateState'");
    target.updateState = finder.castView(view, R.id.id_tool_box_update_state, "field 'updateState'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.id_tool_box_more_text, "field 'mMoreText'");
    target.mMoreText = finder.castView(view, R.id.id_tool_box_more_text, "field 'mMoreText'");
    view = finder.findRequiredView(source, R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
    target.mMoreIcon = finder.castView(view, R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
  }

  /**
   * Drops every reference the binder set, so later code reading these fields sees null;
   * ToolsBoxFragment.showUpdateState null-checks updateState for this reason.
   */
  @Override public void unbind(T target) {
    target.expandSettingist = null;
    target.moreAction = null;
    target.mInternetinfo = null;
    target.mWifisetting = null;
    target.mRestart = null;
    target.mInternetsetting = null;
    target.mManagepassword = null;
    target.mBlacklist = null;
    target.mSystemupdate = null;
    target.mLed = null;
    target.mReset = null;
    target.mHideContain = null;
    target.updateState = null;
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mMoreText = null;
    target.mMoreIcon = null;
  }
}
