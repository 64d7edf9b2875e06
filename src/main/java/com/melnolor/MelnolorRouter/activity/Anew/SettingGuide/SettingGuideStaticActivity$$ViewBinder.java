/*
 * Binds the static-address guide screen's views into its activity's fields and routes its clicks.
 * bind looks up each required view in source by resource id and casts it into the matching field.
 * It also hooks the next button and the other-mode link to the activity's shared onClick handler.
 * unbind reverses this by clearing every field the bind step set. The target type is bound to the
 * activity so these package-private fields can be written directly from this class.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;

public class SettingGuideStaticActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SettingGuide.SettingGuideStaticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the inflated layout lacks this id; the quoted
    // description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_static_ip, "field 'mSettingGuideStaticIp'");
    target.mSettingGuideStaticIp = finder.castView(view, R.id.id_setting_guide_static_ip, "field 'mSettingGuideStaticIp'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_static_mask, "field 'mSettingGuideStaticMask'");
    target.mSettingGuideStaticMask = finder.castView(view, R.id.id_setting_guide_static_mask, "field 'mSettingGuideStaticMask'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_static_gateway, "field 'mSettingGuideStaticGateway'");
    target.mSettingGuideStaticGateway = finder.castView(view, R.id.id_setting_guide_static_gateway, "field 'mSettingGuideStaticGateway'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_static_dns1, "field 'mSettingGuideStaticDns1'");
    target.mSettingGuideStaticDns1 = finder.castView(view, R.id.id_setting_guide_static_dns1, "field 'mSettingGuideStaticDns1'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_static_dns2, "field 'mSettingGuideStaticDns2'");
    target.mSettingGuideStaticDns2 = finder.castView(view, R.id.id_setting_guide_static_dns2, "field 'mSettingGuideStaticDns2'");
    view = finder.findRequiredView(source, R.id.id_seeting_guide_next_btn, "field 'mSeetingGuideNextBtn' and method 'onClick'");
    target.mSeetingGuideNextBtn = finder.castView(view, R.id.id_seeting_guide_next_btn, "field 'mSeetingGuideNextBtn'");
    // The debouncing listener collapses rapid repeated taps into a single doClick, so one burst of
    // taps reaches onClick once rather than several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Both clickable views forward to the same target.onClick, which tells them apart by
          // view id.
          target.onClick(p0);
        }
      });
    // Its description mentions both the field and onClick because a missing view here would break
    // both the field and the click wiring.
    view = finder.findRequiredView(source, R.id.id_seeting_guide_other_mode, "field 'mSeetingGuideOtherMode' and method 'onClick'");
    target.mSeetingGuideOtherMode = finder.castView(view, R.id.id_seeting_guide_other_mode, "field 'mSeetingGuideOtherMode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_setting_guide_mode_tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.id_setting_guide_mode_tip, "field 'tip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released with the layout; after unbind, any use of
    // these fields by the activity would hit null.
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mSettingGuideStaticIp = null;
    target.mSettingGuideStaticMask = null;
    target.mSettingGuideStaticGateway = null;
    target.mSettingGuideStaticDns1 = null;
    target.mSettingGuideStaticDns2 = null;
    target.mSeetingGuideNextBtn = null;
    target.mSeetingGuideOtherMode = null;
    target.tip = null;
  }
}
