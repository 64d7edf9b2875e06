/*
 * Connects MainActivity's nine view fields to the views in its layout and clears them again. bind
 * handles each field in the same two steps: find the required view by id, then cast it to the
 * field's type. The field name is passed as the description used in any failure. unbind nulls
 * exactly the same fields, so the activity holds no views afterwards.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.NoSmothViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in source. A missing or wrongly typed view stops binding with an error
   * that names the field, and the fields after it stay unset. For example, main_radio_btn_usb is
   * found, cast to RadioButton and then stored in mainRadioBtnUsb.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_bottom_bar_radio_group, "field 'mainBottomBarRadioGroup'");
    target.mainBottomBarRadioGroup = finder.castView(view, R.id.main_bottom_bar_radio_group, "field 'mainBottomBarRadioGroup'");
    view = finder.findRequiredView(source, R.id.main_radio_btn_collect_device, "field 'mDevices'");
    target.mDevices = finder.castView(view, R.id.main_radio_btn_collect_device, "field 'mDevices'");
    view = finder.findRequiredView(source, R.id.id_main_action, "field 'mainBottomLayout'");
    target.mainBottomLayout = finder.castView(view, R.id.id_main_action, "field 'mainBottomLayout'");
    view = finder.findRequiredView(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    target.mTitleExplosionIcon = finder.castView(view, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    view = finder.findRequiredView(source, R.id.id_main_fragment, "field 'pager'");
    target.pager = finder.castView(view, R.id.id_main_fragment, "field 'pager'");
    view = finder.findRequiredView(source, R.id.id_header, "field 'idHeader'");
    target.idHeader = finder.castView(view, R.id.id_header, "field 'idHeader'");
    view = finder.findRequiredView(source, R.id.id_toolbar_title, "field 'header'");
    target.header = finder.castView(view, R.id.id_toolbar_title, "field 'header'");
    view = finder.findRequiredView(source, R.id.main_radio_btn_usb, "field 'mainRadioBtnUsb'");
    target.mainRadioBtnUsb = finder.castView(view, R.id.main_radio_btn_usb, "field 'mainRadioBtnUsb'");
    view = finder.findRequiredView(source, R.id.main_radio_btn_toolbox, "field 'mainRadioBtnToolbox'");
    target.mainRadioBtnToolbox = finder.castView(view, R.id.main_radio_btn_toolbox, "field 'mainRadioBtnToolbox'");
  }

  /**
   * Only clears the references; the views themselves and any listeners set on them are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mainBottomBarRadioGroup = null;
    target.mDevices = null;
    target.mainBottomLayout = null;
    target.mTitleExplosionIcon = null;
    target.pager = null;
    target.idHeader = null;
    target.header = null;
    target.mainRadioBtnUsb = null;
    target.mainRadioBtnToolbox = null;
  }
}
