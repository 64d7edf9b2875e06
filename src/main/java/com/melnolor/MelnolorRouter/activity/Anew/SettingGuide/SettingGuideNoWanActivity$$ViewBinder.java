/*
 * Binds the header's back button, save text and title of the no-WAN wizard screen to the
 * activity's fields when ButterKnife.bind runs, and nulls them on unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class SettingGuideNoWanActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideNoWanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
  }

  /**
   * After unbind these fields are null, so a callback that arrives later must not use them.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
  }
}
