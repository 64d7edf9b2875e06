/*
 * Binds the eight views of the PPPoE wizard screen to the activity's fields. Clicks on the next
 * button and on the other-mode link both go to the activity's single onClick, which tells them
 * apart by view id. unbind clears every field but does not remove the listeners set on the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class SettingGuidePppoeActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuidePppoeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each clickable view between its lookup and its listener setup, because both the field
    // and the listener need it.
    View view;
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.mUser = finder.castView(finder.findRequiredView(source, R.id.id_setting_guide_pppoe_user, "field 'mUser'"), R.id.id_setting_guide_pppoe_user, "field 'mUser'");
    target.mPassword = finder.castView(finder.findRequiredView(source, R.id.id_setting_guide_pppoe_pwd, "field 'mPassword'"), R.id.id_setting_guide_pppoe_pwd, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = finder.castView(view, R.id.id_setting_guide_next_btn, "field 'mNextBtn'");
    // Butter Knife's DebouncingOnClickListener ignores a second click that lands before its reset
    // runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets the same listener, and onClick's switch sends it to
    // SettingGuideChooseNetModeActivity.
    view = finder.findRequiredView(source, R.id.id_setting_guide_other_mode, "field 'mOtherMode' and method 'onClick'");
    target.mOtherMode = finder.castView(view, R.id.id_setting_guide_other_mode, "field 'mOtherMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tip only shows text, so no listener is attached to it.
    target.tip = finder.castView(finder.findRequiredView(source, R.id.id_setting_guide_mode_tip, "field 'tip'"), R.id.id_setting_guide_mode_tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mUser = null;
    target.mPassword = null;
    target.mNextBtn = null;
    target.mOtherMode = null;
    target.tip = null;
  }
}
