/*
 * Binds the LED settings screen's views. For each of the seven fields it finds the view by id in
 * source, casts it to the field's type and assigns it on target; unbind sets the same fields back
 * to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class LEDSettingActivity$$ViewBinder<T extends LEDSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is the required-view lookup, so a layout missing any of these ids fails here
   * rather than leaving a field null. The string only names the field for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.tlb_led_set, "field 'tlbLedSet'");
    target.tlbLedSet = finder.castView(view, R.id.tlb_led_set, "field 'tlbLedSet'");
    view = finder.findRequiredView(source, R.id.led_blue_layout, "field 'ledBlueLayout'");
    target.ledBlueLayout = finder.castView(view, R.id.led_blue_layout, "field 'ledBlueLayout'");
    view = finder.findRequiredView(source, R.id.led_green_layout, "field 'ledGreenLayout'");
    target.ledGreenLayout = finder.castView(view, R.id.led_green_layout, "field 'ledGreenLayout'");
    view = finder.findRequiredView(source, R.id.led_magenta_layout, "field 'ledMagentaLayout'");
    target.ledMagentaLayout = finder.castView(view, R.id.led_magenta_layout, "field 'ledMagentaLayout'");
  }

  /**
   * Clears every bound field so the activity no longer holds references to views from the released
   * layout.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tlbLedSet = null;
    target.ledBlueLayout = null;
    target.ledGreenLayout = null;
    target.ledMagentaLayout = null;
  }
}
