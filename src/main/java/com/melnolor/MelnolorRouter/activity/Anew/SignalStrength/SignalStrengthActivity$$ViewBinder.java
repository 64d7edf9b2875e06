/*
 * Binds the signal-strength screen's views into the activity's package-visible fields and clears
 * them again. bind looks up each required view by its layout id and casts it to the field's
 * declared type, and unbind nulls the same fields, so the two methods must be kept to the same set
 * of fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SignalStrength;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class SignalStrengthActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SignalStrength.SignalStrengthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout missing any of these ids fails here,
   * not later when the activity uses the field. The quoted field name is only used in that error
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call converts it to the type of the
    // field it is assigned to, such as ImageButton for btnBack or SeekBar for mSeekBar.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.signal_strength_wheelview, "field 'mWheelview'");
    target.mWheelview = finder.castView(view, R.id.signal_strength_wheelview, "field 'mWheelview'");
    view = finder.findRequiredView(source, R.id.signal_strength_tv_mode, "field 'modeTv'");
    target.modeTv = finder.castView(view, R.id.signal_strength_tv_mode, "field 'modeTv'");
    view = finder.findRequiredView(source, R.id.signal_strength_tv_mode_tip, "field 'modeTipTv'");
    target.modeTipTv = finder.castView(view, R.id.signal_strength_tv_mode_tip, "field 'modeTipTv'");
    view = finder.findRequiredView(source, R.id.wheel_view_layout, "field 'wheelViewLayout'");
    target.wheelViewLayout = finder.castView(view, R.id.wheel_view_layout, "field 'wheelViewLayout'");
    view = finder.findRequiredView(source, R.id.signal_strength_seekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.signal_strength_seekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.signal_strength_btn_modify, "field 'modifyBtn'");
    target.modifyBtn = finder.castView(view, R.id.signal_strength_btn_modify, "field 'modifyBtn'");
    view = finder.findRequiredView(source, R.id.signal_strength_tv_auto_link, "field 'autoLinkTv'");
    target.autoLinkTv = finder.castView(view, R.id.signal_strength_tv_auto_link, "field 'autoLinkTv'");
    // header, tips and powerWrap are bound late in this order, but the order does not matter,
    // because each lookup is independent.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.power_wrap, "field 'powerWrap'");
    target.powerWrap = finder.castView(view, R.id.power_wrap, "field 'powerWrap'");
    view = finder.findRequiredView(source, R.id.signal_tv_high, "field 'highTv'");
    target.highTv = finder.castView(view, R.id.signal_tv_high, "field 'highTv'");
    view = finder.findRequiredView(source, R.id.signal_tv_medium, "field 'mediumTv'");
    target.mediumTv = finder.castView(view, R.id.signal_tv_medium, "field 'mediumTv'");
    view = finder.findRequiredView(source, R.id.signal_tv_low, "field 'lowTv'");
    target.lowTv = finder.castView(view, R.id.signal_tv_low, "field 'lowTv'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no views after unbinding. A field added
   * to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.mWheelview = null;
    target.modeTv = null;
    target.modeTipTv = null;
    target.wheelViewLayout = null;
    target.mSeekBar = null;
    target.modifyBtn = null;
    target.autoLinkTv = null;
    target.header = null;
    target.tips = null;
    target.powerWrap = null;
    target.highTv = null;
    target.mediumTv = null;
    target.lowTv = null;
  }
}
