/*
 * Connects the set-password screen's ten view fields to the views of its inflated layout, and
 * clears them again. The activity's ButterKnife.bind call drives bind. For each field, bind looks
 * up a required view by resource id through the Finder and casts it to that field's declared type.
 * unbind sets the same fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class SettingGuideSetPasswordActivity$$ViewBinder<T extends SettingGuideSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes ButterKnife throw here
   * instead of leaving a field null. The order of the lookups does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only to build the error message when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_wifi_ssid, "field 'mWifiSsid'");
    target.mWifiSsid = finder.castView(view, R.id.id_setting_guide_wifi_ssid, "field 'mWifiSsid'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_wifi_paw, "field 'mWifiPaw'");
    target.mWifiPaw = finder.castView(view, R.id.id_setting_guide_wifi_paw, "field 'mWifiPaw'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_manage_paw, "field 'mManagePaw'");
    target.mManagePaw = finder.castView(view, R.id.id_setting_guide_manage_paw, "field 'mManagePaw'");
    view = finder.findRequiredView(source, R.id.id_seeting_guide_complete, "field 'mCompleteButton'");
    target.mCompleteButton = finder.castView(view, R.id.id_seeting_guide_complete, "field 'mCompleteButton'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_magnager_password_item, "field 'mMagnagerPasswordItem'");
    target.mMagnagerPasswordItem = finder.castView(view, R.id.id_setting_guide_magnager_password_item, "field 'mMagnagerPasswordItem'");
    view = finder.findRequiredView(source, R.id.id_password_same_check, "field 'mSameCheckButton'");
    target.mSameCheckButton = finder.castView(view, R.id.id_password_same_check, "field 'mSameCheckButton'");
    view = finder.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix'");
    target.tvPrefix = finder.castView(view, R.id.tv_prefix, "field 'tvPrefix'");
  }

  /**
   * Releases exactly the ten fields that bind sets, so the activity stops holding its views. The
   * activity must call bind again before it touches any of them.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mWifiSsid = null;
    target.mWifiPaw = null;
    target.mManagePaw = null;
    target.mCompleteButton = null;
    target.mMagnagerPasswordItem = null;
    target.mSameCheckButton = null;
    target.tvPrefix = null;
  }
}
