/*
 * Binds the InternetSettingsActivity's annotated view fields to the views of its inflated layout,
 * and releases them again. bind looks up each id in source, casts the view it finds to the field's
 * declared type, and stores it on target. unbind sets the same thirty-four fields back to null.
 * The activity calls ButterKnife.bind(this) in onCreate right after setContentView, so every id
 * here must already exist in that layout. The activity's handleWanInfo tests saveBtn and
 * wan1TvNetworkStatus for null, which is the state unbind leaves behind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.InternetSettings;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * T is bounded by the activity so bind and unbind can write its fields directly. The fields
 * therefore have to be package-private rather than private.
 */
public class InternetSettingsActivity$$ViewBinder<T extends InternetSettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup. Each findRequiredView and castView pair must
   * use the same id, or a field would be filled from one view while errors name another id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when the id is absent from source, and the quoted
    // field description is what ButterKnife reports. None of these fields is optional, so a layout
    // missing any of these ids stops the activity's onCreate.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    // castView returns the view typed as the field, here ImageButton. A layout that declares a
    // different widget class at btn_back therefore fails at bind time rather than at the first use
    // of the field.
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The WAN1 block fills the PPPoE, static-address and status widgets. handleWanInfo later
    // writes these widgets and saveInternetSettings reads them.
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_et_adsl_user, "field 'wan1EtAdslUser'");
    target.wan1EtAdslUser = finder.castView(view, R.id.internet_settings_wan1_et_adsl_user, "field 'wan1EtAdslUser'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_et_adsl_pwd, "field 'wan1EtAdslPwd'");
    target.wan1EtAdslPwd = finder.castView(view, R.id.internet_settings_wan1_et_adsl_pwd, "field 'wan1EtAdslPwd'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_layout_adsl, "field 'wan1LayoutAdsl'");
    target.wan1LayoutAdsl = finder.castView(view, R.id.internet_settings_wan1_layout_adsl, "field 'wan1LayoutAdsl'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_et_static_ip, "field 'wan1EtStaticIp'");
    target.wan1EtStaticIp = finder.castView(view, R.id.internet_settings_wan1_et_static_ip, "field 'wan1EtStaticIp'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_mask, "field 'wan1EditStaticMask'");
    target.wan1EditStaticMask = finder.castView(view, R.id.internet_settings_wan1_edit_static_mask, "field 'wan1EditStaticMask'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_gateway, "field 'wan1EditStaticGateway'");
    target.wan1EditStaticGateway = finder.castView(view, R.id.internet_settings_wan1_edit_static_gateway, "field 'wan1EditStaticGateway'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_dns1, "field 'wan1EditStaticDns1'");
    target.wan1EditStaticDns1 = finder.castView(view, R.id.internet_settings_wan1_edit_static_dns1, "field 'wan1EditStaticDns1'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_edit_static_dns2, "field 'wan1EditStaticDns2'");
    target.wan1EditStaticDns2 = finder.castView(view, R.id.internet_settings_wan1_edit_static_dns2, "field 'wan1EditStaticDns2'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_layout_static_ip, "field 'wan1LayoutStaticIp'");
    target.wan1LayoutStaticIp = finder.castView(view, R.id.internet_settings_wan1_layout_static_ip, "field 'wan1LayoutStaticIp'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_set_layout, "field 'wan1SetLayout'");
    target.wan1SetLayout = finder.castView(view, R.id.internet_settings_wan1_set_layout, "field 'wan1SetLayout'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_tv_network_status, "field 'wan1TvNetworkStatus'");
    target.wan1TvNetworkStatus = finder.castView(view, R.id.internet_settings_wan1_tv_network_status, "field 'wan1TvNetworkStatus'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_layout_network_status, "field 'wan1LayoutNetworkStatus'");
    target.wan1LayoutNetworkStatus = finder.castView(view, R.id.internet_settings_wan1_layout_network_status, "field 'wan1LayoutNetworkStatus'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_layout, "field 'wan1Layout'");
    target.wan1Layout = finder.castView(view, R.id.internet_settings_wan1_layout, "field 'wan1Layout'");
    // The field name wan1tileLayout is bound to the id internet_settings_wan1_title_layout. The
    // two names differ, so a rename on either side must keep them paired here.
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_title_layout, "field 'wan1tileLayout'");
    target.wan1tileLayout = finder.castView(view, R.id.internet_settings_wan1_title_layout, "field 'wan1tileLayout'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan1_radio_group, "field 'wan1RadioGroup'");
    target.wan1RadioGroup = finder.castView(view, R.id.internet_settings_wan1_radio_group, "field 'wan1RadioGroup'");
    // The WAN2 block mirrors WAN1, but it has no title layout and no separator line. The activity
    // only makes wan2Layout visible when the router reports exactly two WAN entries.
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_et_adsl_user, "field 'wan2EtAdslUser'");
    target.wan2EtAdslUser = finder.castView(view, R.id.internet_settings_wan2_et_adsl_user, "field 'wan2EtAdslUser'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_et_adsl_pwd, "field 'wan2EtAdslPwd'");
    target.wan2EtAdslPwd = finder.castView(view, R.id.internet_settings_wan2_et_adsl_pwd, "field 'wan2EtAdslPwd'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_layout_adsl, "field 'wan2LayoutAdsl'");
    target.wan2LayoutAdsl = finder.castView(view, R.id.internet_settings_wan2_layout_adsl, "field 'wan2LayoutAdsl'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_et_static_ip, "field 'wan2EtStaticIp'");
    target.wan2EtStaticIp = finder.castView(view, R.id.internet_settings_wan2_et_static_ip, "field 'wan2EtStaticIp'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_mask, "field 'wan2EditStaticMask'");
    target.wan2EditStaticMask = finder.castView(view, R.id.internet_settings_wan2_edit_static_mask, "field 'wan2EditStaticMask'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_gateway, "field 'wan2EditStaticGateway'");
    target.wan2EditStaticGateway = finder.castView(view, R.id.internet_settings_wan2_edit_static_gateway, "field 'wan2EditStaticGateway'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_dns1, "field 'wan2EditStaticDns1'");
    target.wan2EditStaticDns1 = finder.castView(view, R.id.internet_settings_wan2_edit_static_dns1, "field 'wan2EditStaticDns1'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_edit_static_dns2, "field 'wan2EditStaticDns2'");
    target.wan2EditStaticDns2 = finder.castView(view, R.id.internet_settings_wan2_edit_static_dns2, "field 'wan2EditStaticDns2'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_layout_static_ip, "field 'wan2LayoutStaticIp'");
    target.wan2LayoutStaticIp = finder.castView(view, R.id.internet_settings_wan2_layout_static_ip, "field 'wan2LayoutStaticIp'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_set_layout, "field 'wan2SetLayout'");
    target.wan2SetLayout = finder.castView(view, R.id.internet_settings_wan2_set_layout, "field 'wan2SetLayout'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_tv_network_status, "field 'wan2TvNetworkStatus'");
    target.wan2TvNetworkStatus = finder.castView(view, R.id.internet_settings_wan2_tv_network_status, "field 'wan2TvNetworkStatus'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_layout_network_status, "field 'wan2LayoutNetworkStatus'");
    target.wan2LayoutNetworkStatus = finder.castView(view, R.id.internet_settings_wan2_layout_network_status, "field 'wan2LayoutNetworkStatus'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_layout, "field 'wan2Layout'");
    target.wan2Layout = finder.castView(view, R.id.internet_settings_wan2_layout, "field 'wan2Layout'");
    view = finder.findRequiredView(source, R.id.internet_settings_wan2_radio_group, "field 'wan2RadioGroup'");
    target.wan2RadioGroup = finder.castView(view, R.id.internet_settings_wan2_radio_group, "field 'wan2RadioGroup'");
    // russiaTip is the text view that handleWanInfo reuses for every unsupported-mode message, not
    // only one region's tip.
    view = finder.findRequiredView(source, R.id.internet_setting_tip_russia, "field 'russiaTip'");
    target.russiaTip = finder.castView(view, R.id.internet_setting_tip_russia, "field 'russiaTip'");
    // lineWan1Network is declared as a plain View, so the next line stores the found view without
    // a castView step.
    view = finder.findRequiredView(source, R.id.line_wan1_network, "field 'lineWan1Network'");
    target.lineWan1Network = view;
  }

  /**
   * Clears every reference that bind set, in the same order. Any activity callback arriving after
   * this must cope with null fields, and handleWanInfo does so by returning early when saveBtn or
   * wan1TvNetworkStatus is null.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.saveBtn = null;
    target.headerTitle = null;
    target.wan1EtAdslUser = null;
    target.wan1EtAdslPwd = null;
    target.wan1LayoutAdsl = null;
    target.wan1EtStaticIp = null;
    target.wan1EditStaticMask = null;
    target.wan1EditStaticGateway = null;
    target.wan1EditStaticDns1 = null;
    target.wan1EditStaticDns2 = null;
    target.wan1LayoutStaticIp = null;
    target.wan1SetLayout = null;
    target.wan1TvNetworkStatus = null;
    target.wan1LayoutNetworkStatus = null;
    target.wan1Layout = null;
    target.wan1tileLayout = null;
    target.wan1RadioGroup = null;
    target.wan2EtAdslUser = null;
    target.wan2EtAdslPwd = null;
    target.wan2LayoutAdsl = null;
    target.wan2EtStaticIp = null;
    target.wan2EditStaticMask = null;
    target.wan2EditStaticGateway = null;
    target.wan2EditStaticDns1 = null;
    target.wan2EditStaticDns2 = null;
    target.wan2LayoutStaticIp = null;
    target.wan2SetLayout = null;
    target.wan2TvNetworkStatus = null;
    target.wan2LayoutNetworkStatus = null;
    target.wan2Layout = null;
    target.wan2RadioGroup = null;
    target.russiaTip = null;
    target.lineWan1Network = null;
  }
}
