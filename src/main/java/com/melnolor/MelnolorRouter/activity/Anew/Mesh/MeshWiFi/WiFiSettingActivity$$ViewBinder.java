/*
 * Connects WiFiSettingActivity's annotated fields and handlers to the views of its layout. bind
 * looks up each id in source through the finder and casts the view into the matching field. It
 * then attaches a listener that forwards to the activity: clicks go to onClick, checked changes to
 * onCheckedChanged and finished edits to afterTextChanged. unbind clears every field that bind
 * assigned, so the activity must not touch its views after that. Every lookup is a required one,
 * so the layout given as source has to contain all 21 ids.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshWiFi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

/**
 * T is bounded by WiFiSettingActivity so the binder can write the activity's package-private
 * fields directly; each listener captures target as a final reference.
 */
public class WiFiSettingActivity$$ViewBinder<T extends WiFiSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree holds the ids. The quoted strings only describe the field
   * or method in the error raised when an id is missing or its view has an unexpected type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a burst of taps on back or save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_save shares onClick with the back, add and share buttons; the activity tells them apart
    // only by view id.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is only stored; it gets no listener.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = (ImageButton) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
    target.mWifiSsid = (CleanableEditText) finder.castView(view, R.id.mesh_setting_wifi_ssid, "field 'mWifiSsid'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the after-change callback is wired; the other two TextWatcher methods stay empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // All six edit fields forward to the same afterTextChanged without saying which field
      // changed, so the activity rechecks every field on each edit. Text set from code fires it as
      // well.
      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_pwd, "field 'mWifiPwd' and method 'afterTextChanged'");
    target.mWifiPwd = (DisplayPasswordEditText) finder.castView(view, R.id.mesh_setting_wifi_pwd, "field 'mWifiPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    // The id mesh_setting_wifi_share is stored in the field btnWiFiSave; onClick matches it by
    // this id, not by field name.
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_share, "field 'btnWiFiSave' and method 'onClick'");
    target.btnWiFiSave = (Button) finder.castView(view, R.id.mesh_setting_wifi_share, "field 'btnWiFiSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tlb_dual_btn, "field 'tlbDualBtn' and method 'onCheckedChanged'");
    target.tlbDualBtn = (ToggleButton) finder.castView(view, R.id.tlb_dual_btn, "field 'tlbDualBtn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires whenever the checked state changes, including setChecked calls made by the activity,
      // and passes the new state as p1.
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Layout containers are only stored; their visibility is driven by the activity.
    view = finder.findRequiredView(source, R.id.dual_frequency_layout, "field 'dualFrequencyLayout'");
    target.dualFrequencyLayout = (RelativeLayout) finder.castView(view, R.id.dual_frequency_layout, "field 'dualFrequencyLayout'");
    view = finder.findRequiredView(source, R.id.old_wifi_layout, "field 'oldWifiLayout'");
    target.oldWifiLayout = (LinearLayout) finder.castView(view, R.id.old_wifi_layout, "field 'oldWifiLayout'");
    view = finder.findRequiredView(source, R.id.tlb_24g_btn, "field 'tlb24gBtn' and method 'onCheckedChanged'");
    target.tlb24gBtn = (ToggleButton) finder.castView(view, R.id.tlb_24g_btn, "field 'tlb24gBtn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.wifi24g_switch_layout, "field 'wifi24gSwitchLayout'");
    target.wifi24gSwitchLayout = (LinearLayout) finder.castView(view, R.id.wifi24g_switch_layout, "field 'wifi24gSwitchLayout'");
    // The 2.4G and 5G fields follow the same pattern as the shared pair, each forwarding edits to
    // afterTextChanged.
    view = finder.findRequiredView(source, R.id.mesh_wifi_24g_ssid, "field 'meshWifi24gSsid' and method 'afterTextChanged'");
    target.meshWifi24gSsid = (CleanableEditText) finder.castView(view, R.id.mesh_wifi_24g_ssid, "field 'meshWifi24gSsid'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_wifi_24g_pwd, "field 'meshWifi24gPwd' and method 'afterTextChanged'");
    target.meshWifi24gPwd = (DisplayPasswordEditText) finder.castView(view, R.id.mesh_wifi_24g_pwd, "field 'meshWifi24gPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wifi_24g_content_layout, "field 'wifi24gContentLayout'");
    target.wifi24gContentLayout = (LinearLayout) finder.castView(view, R.id.wifi_24g_content_layout, "field 'wifi24gContentLayout'");
    view = finder.findRequiredView(source, R.id.tlb_5g_btn, "field 'tlb5gBtn' and method 'onCheckedChanged'");
    target.tlb5gBtn = (ToggleButton) finder.castView(view, R.id.tlb_5g_btn, "field 'tlb5gBtn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.wifi5g_switch_layout, "field 'wifi5gSwitchLayout'");
    target.wifi5gSwitchLayout = (LinearLayout) finder.castView(view, R.id.wifi5g_switch_layout, "field 'wifi5gSwitchLayout'");
    view = finder.findRequiredView(source, R.id.mesh_wifi_5g_ssid, "field 'meshWifi5gSsid' and method 'afterTextChanged'");
    target.meshWifi5gSsid = (CleanableEditText) finder.castView(view, R.id.mesh_wifi_5g_ssid, "field 'meshWifi5gSsid'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_wifi_5g_pwd, "field 'meshWifi5gPwd' and method 'afterTextChanged'");
    target.meshWifi5gPwd = (DisplayPasswordEditText) finder.castView(view, R.id.mesh_wifi_5g_pwd, "field 'meshWifi5gPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wifi_5g_content_layout, "field 'wifi5gContentLayout'");
    target.wifi5gContentLayout = (LinearLayout) finder.castView(view, R.id.wifi_5g_content_layout, "field 'wifi5gContentLayout'");
    view = finder.findRequiredView(source, R.id.new_wifi_layout, "field 'newWifiLayout'");
    target.newWifiLayout = (LinearLayout) finder.castView(view, R.id.new_wifi_layout, "field 'newWifiLayout'");
  }

  /**
   * Only the field references are dropped. The listeners stay attached to the views and keep a
   * reference to target through their captured variable.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.btnAdd = null;
    target.mWifiSsid = null;
    target.mWifiPwd = null;
    target.btnWiFiSave = null;
    target.tlbDualBtn = null;
    target.dualFrequencyLayout = null;
    target.oldWifiLayout = null;
    target.tlb24gBtn = null;
    target.wifi24gSwitchLayout = null;
    target.meshWifi24gSsid = null;
    target.meshWifi24gPwd = null;
    target.wifi24gContentLayout = null;
    target.tlb5gBtn = null;
    target.wifi5gSwitchLayout = null;
    target.meshWifi5gSsid = null;
    target.meshWifi5gPwd = null;
    target.wifi5gContentLayout = null;
    target.newWifiLayout = null;
  }
}
