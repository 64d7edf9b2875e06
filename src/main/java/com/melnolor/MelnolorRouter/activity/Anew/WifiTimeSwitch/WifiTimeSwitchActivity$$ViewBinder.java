/*
 * Wires the five views of WifiTimeSwitchActivity into its fields by resource id and clears them
 * again. findRequiredView throws if the id is absent from source. castView casts the view to the
 * field's type, and the quoted text names the field in that error. unbind nulls each field.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class WifiTimeSwitchActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.WifiTimeSwitch.WifiTimeSwitchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.wifi_time_switch_tb, "field 'switchTbtn'");
    target.switchTbtn = finder.castView(view, R.id.wifi_time_switch_tb, "field 'switchTbtn'");
    view = finder.findRequiredView(source, R.id.wifi_time_switch_layout_close_time, "field 'closeTimeLayout'");
    target.closeTimeLayout = finder.castView(view, R.id.wifi_time_switch_layout_close_time, "field 'closeTimeLayout'");
    view = finder.findRequiredView(source, R.id.wifi_time_switch_tv_time_limit, "field 'timeLimitTv'");
    target.timeLimitTv = finder.castView(view, R.id.wifi_time_switch_tv_time_limit, "field 'timeLimitTv'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any callback arriving late sees null views, which is why showWifiCloseTime
    // checks switchTbtn first.
    target.headerTitle = null;
    target.backBtn = null;
    target.switchTbtn = null;
    target.closeTimeLayout = null;
    target.timeLimitTv = null;
  }
}
