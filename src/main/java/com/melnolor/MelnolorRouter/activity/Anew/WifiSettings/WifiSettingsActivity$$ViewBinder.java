/*
 * Binds the Wi-Fi settings screen's views to fields of WifiSettingsActivity and clears those
 * fields again. bind looks up each resource id in the given source, casts the view to the field's
 * declared type and writes it straight into the field. unbind sets the same fields back to null.
 * The activity calls ButterKnife.bind(this) in onCreate after setContentView, so the fields are
 * filled before initView touches them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.WifiSettings;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * The bound T extends WifiSettingsActivity so the binder can assign the activity's fields
 * directly. Those fields must stay visible to this package; making one private stops this class
 * from compiling.
 */
public class WifiSettingsActivity$$ViewBinder<T extends WifiSettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field takes two calls. findRequiredView throws when the id is not found in the source,
   * and castView converts the view to the field's type. The quoted text names the field, so a
   * failure reports which binding broke. Each pair writes a different field, so their order does
   * not change the result.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the cast result is kept, in the
    // target field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_switch, "field 'switch24gLayout'");
    target.switch24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_switch, "field 'switch24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_24g_switch, "field 'switch24gBtn'");
    target.switch24gBtn = finder.castView(view, R.id.wifi_settings_btn_24g_switch, "field 'switch24gBtn'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g, "field 'settings24gLayout'");
    target.settings24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g, "field 'settings24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_24g_name, "field 'ssid24gEt'");
    target.ssid24gEt = finder.castView(view, R.id.wifi_settings_et_24g_name, "field 'ssid24gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_encrypt, "field 'encrypt24gLayout'");
    target.encrypt24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_encrypt, "field 'encrypt24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_tv_24g_encrypt, "field 'encrypt24gTv'");
    target.encrypt24gTv = finder.castView(view, R.id.wifi_settings_tv_24g_encrypt, "field 'encrypt24gTv'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_password, "field 'pwd24gLayout'");
    target.pwd24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_password, "field 'pwd24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_24g_password, "field 'pwd24gEt'");
    target.pwd24gEt = finder.castView(view, R.id.wifi_settings_et_24g_password, "field 'pwd24gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_hide, "field 'hide24gLayout'");
    target.hide24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_hide, "field 'hide24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_hide_24g_switch, "field 'hide24gBtn'");
    target.hide24gBtn = finder.castView(view, R.id.wifi_settings_btn_hide_24g_switch, "field 'hide24gBtn'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_switch, "field 'switch5gLayout'");
    target.switch5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_switch, "field 'switch5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_5g_switch, "field 'switch5gBtn'");
    target.switch5gBtn = finder.castView(view, R.id.wifi_settings_btn_5g_switch, "field 'switch5gBtn'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g, "field 'settings5gLayout'");
    target.settings5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g, "field 'settings5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_5g_name, "field 'ssid5gEt'");
    target.ssid5gEt = finder.castView(view, R.id.wifi_settings_et_5g_name, "field 'ssid5gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_encrypt, "field 'encrypt5gLayout'");
    target.encrypt5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_encrypt, "field 'encrypt5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_tv_5g_encrypt, "field 'encrypt5gTv'");
    target.encrypt5gTv = finder.castView(view, R.id.wifi_settings_tv_5g_encrypt, "field 'encrypt5gTv'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_password, "field 'pwd5gLayout'");
    target.pwd5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_password, "field 'pwd5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_5g_password, "field 'pwd5gEt'");
    target.pwd5gEt = finder.castView(view, R.id.wifi_settings_et_5g_password, "field 'pwd5gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_hide, "field 'hide5gLayout'");
    target.hide5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_hide, "field 'hide5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_hide_5g_switch, "field 'hide5gBtn'");
    target.hide5gBtn = finder.castView(view, R.id.wifi_settings_btn_hide_5g_switch, "field 'hide5gBtn'");
    // The two prefix labels are bound last, but they are required like all the others. A layout
    // without them fails here, at bind time, not later when handleWifiInfo writes to them.
    view = finder.findRequiredView(source, R.id.tv_24g_prefix, "field 'tv24gPrefix'");
    target.tv24gPrefix = finder.castView(view, R.id.tv_24g_prefix, "field 'tv24gPrefix'");
    view = finder.findRequiredView(source, R.id.tv_5g_prefix, "field 'tv5gPrefix'");
    target.tv5gPrefix = finder.castView(view, R.id.tv_5g_prefix, "field 'tv5gPrefix'");
  }

  /**
   * Nulls exactly the 25 fields that bind sets. It does not remove the click or checked-change
   * listeners the activity attached to these views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.saveBtn = null;
    target.switch24gLayout = null;
    target.switch24gBtn = null;
    target.settings24gLayout = null;
    target.ssid24gEt = null;
    target.encrypt24gLayout = null;
    target.encrypt24gTv = null;
    target.pwd24gLayout = null;
    target.pwd24gEt = null;
    target.hide24gLayout = null;
    target.hide24gBtn = null;
    target.switch5gLayout = null;
    target.switch5gBtn = null;
    target.settings5gLayout = null;
    target.ssid5gEt = null;
    target.encrypt5gLayout = null;
    target.encrypt5gTv = null;
    target.pwd5gLayout = null;
    target.pwd5gEt = null;
    target.hide5gLayout = null;
    target.hide5gBtn = null;
    target.tv24gPrefix = null;
    target.tv5gPrefix = null;
  }
}
