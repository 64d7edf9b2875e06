/*
 * Copies view references from the fragment's inflated layout into the fields of a
 * SettingBoxFragment, and later clears them. bind looks up each view by its layout id through the
 * ButterKnife Finder, casts it to the type of the matching field and stores it on the target.
 * unbind sets those same fields back to null. Both methods cover the same fields, so a field added
 * to one must also be added to the other. bind must run before any code reads the fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.SettingBox;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Generic over T, so the binder also serves subclasses of SettingBoxFragment. It writes the fields
 * directly, so they must stay non-private and this class must stay in the fragment's package.
 */
public class SettingBoxFragment$$ViewBinder<T extends SettingBoxFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; in the fragment it is the root view passed to
   * ButterKnife.bind in onCreateView. Each pair of calls first finds a view and then casts it,
   * reusing the single local view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error. A layout missing any one of these ids therefore makes the whole bind
    // fail.
    view = finder.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal'");
    // castView casts to the declared type of the field, here ImageView. A view of another type
    // fails at bind time rather than at first use.
    target.ivPersonal = finder.castView(view, R.id.iv_personal, "field 'ivPersonal'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    // iv_personal and iv_menu are still required even though initValues hides both, so the layout
    // must keep these ids.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.tv_wifi_setting, "field 'tvWifiSetting'");
    target.tvWifiSetting = finder.castView(view, R.id.tv_wifi_setting, "field 'tvWifiSetting'");
    // Row containers use ids that differ from their field names; for example, setting_layout fills
    // mWiFiSetting. The fragment's onClick switch matches on these layout ids, not on the field
    // names.
    view = finder.findRequiredView(source, R.id.setting_layout, "field 'mWiFiSetting'");
    target.mWiFiSetting = finder.castView(view, R.id.setting_layout, "field 'mWiFiSetting'");
    // Each settings row binds three views in a fixed order: the icon (iv_), the label (tv_) and
    // the container layout. Only the container is given a click listener in the fragment.
    view = finder.findRequiredView(source, R.id.iv_guess_access, "field 'ivGuessAccess'");
    target.ivGuessAccess = finder.castView(view, R.id.iv_guess_access, "field 'ivGuessAccess'");
    view = finder.findRequiredView(source, R.id.tv_guess_access, "field 'tvGuessAccess'");
    target.tvGuessAccess = finder.castView(view, R.id.tv_guess_access, "field 'tvGuessAccess'");
    view = finder.findRequiredView(source, R.id.guess_access_layout, "field 'mGuessAccess'");
    target.mGuessAccess = finder.castView(view, R.id.guess_access_layout, "field 'mGuessAccess'");
    view = finder.findRequiredView(source, R.id.iv_family_access, "field 'ivFamilyAccess'");
    target.ivFamilyAccess = finder.castView(view, R.id.iv_family_access, "field 'ivFamilyAccess'");
    view = finder.findRequiredView(source, R.id.tv_family_access, "field 'tvFamilyAccess'");
    target.tvFamilyAccess = finder.castView(view, R.id.tv_family_access, "field 'tvFamilyAccess'");
    view = finder.findRequiredView(source, R.id.family_access_layout, "field 'mFamilyAccess'");
    target.mFamilyAccess = finder.castView(view, R.id.family_access_layout, "field 'mFamilyAccess'");
    view = finder.findRequiredView(source, R.id.iv_add_nova, "field 'ivAddNova'");
    target.ivAddNova = finder.castView(view, R.id.iv_add_nova, "field 'ivAddNova'");
    view = finder.findRequiredView(source, R.id.tv_add_nova, "field 'tvAddNova'");
    target.tvAddNova = finder.castView(view, R.id.tv_add_nova, "field 'tvAddNova'");
    view = finder.findRequiredView(source, R.id.add_nova_layout, "field 'mAddNova'");
    target.mAddNova = finder.castView(view, R.id.add_nova_layout, "field 'mAddNova'");
    view = finder.findRequiredView(source, R.id.iv_port_forwarding, "field 'ivPortForwarding'");
    target.ivPortForwarding = finder.castView(view, R.id.iv_port_forwarding, "field 'ivPortForwarding'");
    view = finder.findRequiredView(source, R.id.tv_port_forwarding, "field 'tvPortForwarding'");
    target.tvPortForwarding = finder.castView(view, R.id.tv_port_forwarding, "field 'tvPortForwarding'");
    // port_forwarding_layout fills mPort, one of the rows that setEnableItems hides when the mode
    // equals BRIGE.
    view = finder.findRequiredView(source, R.id.port_forwarding_layout, "field 'mPort'");
    target.mPort = finder.castView(view, R.id.port_forwarding_layout, "field 'mPort'");
    view = finder.findRequiredView(source, R.id.iv_upnp, "field 'ivUpnp'");
    target.ivUpnp = finder.castView(view, R.id.iv_upnp, "field 'ivUpnp'");
    view = finder.findRequiredView(source, R.id.tv_upnp, "field 'tvUpnp'");
    target.tvUpnp = finder.castView(view, R.id.tv_upnp, "field 'tvUpnp'");
    view = finder.findRequiredView(source, R.id.upnp_layout, "field 'mUpnp'");
    target.mUpnp = finder.castView(view, R.id.upnp_layout, "field 'mUpnp'");
    view = finder.findRequiredView(source, R.id.iv_system_main, "field 'ivSystemMain'");
    target.ivSystemMain = finder.castView(view, R.id.iv_system_main, "field 'ivSystemMain'");
    view = finder.findRequiredView(source, R.id.tv_system_main, "field 'tvSystemMain'");
    target.tvSystemMain = finder.castView(view, R.id.tv_system_main, "field 'tvSystemMain'");
    view = finder.findRequiredView(source, R.id.system_main_layout, "field 'mSysMain'");
    target.mSysMain = finder.castView(view, R.id.system_main_layout, "field 'mSysMain'");
    view = finder.findRequiredView(source, R.id.iv_internet_connec, "field 'ivInternetConnec'");
    target.ivInternetConnec = finder.castView(view, R.id.iv_internet_connec, "field 'ivInternetConnec'");
    view = finder.findRequiredView(source, R.id.tv_internet_connec, "field 'tvInternetConnec'");
    target.tvInternetConnec = finder.castView(view, R.id.tv_internet_connec, "field 'tvInternetConnec'");
    // internet_connec_layout fills mInterConnec, which opens the internet settings screen when
    // tapped.
    view = finder.findRequiredView(source, R.id.internet_connec_layout, "field 'mInterConnec'");
    target.mInterConnec = finder.castView(view, R.id.internet_connec_layout, "field 'mInterConnec'");
    view = finder.findRequiredView(source, R.id.iv_dns, "field 'ivDns'");
    target.ivDns = finder.castView(view, R.id.iv_dns, "field 'ivDns'");
    view = finder.findRequiredView(source, R.id.tv_dns, "field 'tvDns'");
    target.tvDns = finder.castView(view, R.id.tv_dns, "field 'tvDns'");
    view = finder.findRequiredView(source, R.id.dns_layout, "field 'mDns'");
    target.mDns = finder.castView(view, R.id.dns_layout, "field 'mDns'");
    view = finder.findRequiredView(source, R.id.iv_dhcp_server, "field 'ivDhcpServer'");
    target.ivDhcpServer = finder.castView(view, R.id.iv_dhcp_server, "field 'ivDhcpServer'");
    view = finder.findRequiredView(source, R.id.tv_dhcp_server, "field 'tvDhcpServer'");
    target.tvDhcpServer = finder.castView(view, R.id.tv_dhcp_server, "field 'tvDhcpServer'");
    view = finder.findRequiredView(source, R.id.dhcp_server_layout, "field 'mDhcp'");
    target.mDhcp = finder.castView(view, R.id.dhcp_server_layout, "field 'mDhcp'");
    view = finder.findRequiredView(source, R.id.iv_roaming, "field 'ivRoaming'");
    target.ivRoaming = finder.castView(view, R.id.iv_roaming, "field 'ivRoaming'");
    view = finder.findRequiredView(source, R.id.tv_roaming, "field 'tvRoaming'");
    target.tvRoaming = finder.castView(view, R.id.tv_roaming, "field 'tvRoaming'");
    view = finder.findRequiredView(source, R.id.roaming_layout, "field 'mRoaming'");
    target.mRoaming = finder.castView(view, R.id.roaming_layout, "field 'mRoaming'");
    // The last six rows bind only their container layouts, with no icon or label fields. This
    // matches the fragment, which toggles and clicks only the containers for these rows.
    view = finder.findRequiredView(source, R.id.up_grade_layout, "field 'upGradeLayout'");
    target.upGradeLayout = finder.castView(view, R.id.up_grade_layout, "field 'upGradeLayout'");
    view = finder.findRequiredView(source, R.id.noopsyche_layout, "field 'noopsycheLayout'");
    target.noopsycheLayout = finder.castView(view, R.id.noopsyche_layout, "field 'noopsycheLayout'");
    view = finder.findRequiredView(source, R.id.noops_helper_layout, "field 'noopsHelperLayout'");
    target.noopsHelperLayout = finder.castView(view, R.id.noops_helper_layout, "field 'noopsHelperLayout'");
    view = finder.findRequiredView(source, R.id.account_share_layout, "field 'accountShareLayout'");
    target.accountShareLayout = finder.castView(view, R.id.account_share_layout, "field 'accountShareLayout'");
    view = finder.findRequiredView(source, R.id.elink_layout, "field 'elinkLayout'");
    target.elinkLayout = finder.castView(view, R.id.elink_layout, "field 'elinkLayout'");
    view = finder.findRequiredView(source, R.id.high_device_layout, "field 'highDeviceLayout'");
    target.highDeviceLayout = finder.castView(view, R.id.high_device_layout, "field 'highDeviceLayout'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the fragment keeps no references into a
   * destroyed view hierarchy. The fragment calls this through ButterKnife.unbind in onDestroyView,
   * and any later read of these fields yields null.
   */
  @Override public void unbind(T target) {
    target.ivPersonal = null;
    target.tvTitleName = null;
    target.ivMenu = null;
    target.tvWifiSetting = null;
    target.mWiFiSetting = null;
    target.ivGuessAccess = null;
    target.tvGuessAccess = null;
    target.mGuessAccess = null;
    target.ivFamilyAccess = null;
    target.tvFamilyAccess = null;
    target.mFamilyAccess = null;
    target.ivAddNova = null;
    target.tvAddNova = null;
    target.mAddNova = null;
    target.ivPortForwarding = null;
    target.tvPortForwarding = null;
    target.mPort = null;
    target.ivUpnp = null;
    target.tvUpnp = null;
    target.mUpnp = null;
    target.ivSystemMain = null;
    target.tvSystemMain = null;
    target.mSysMain = null;
    target.ivInternetConnec = null;
    target.tvInternetConnec = null;
    target.mInterConnec = null;
    target.ivDns = null;
    target.tvDns = null;
    target.mDns = null;
    target.ivDhcpServer = null;
    target.tvDhcpServer = null;
    target.mDhcp = null;
    target.ivRoaming = null;
    target.tvRoaming = null;
    target.mRoaming = null;
    target.upGradeLayout = null;
    target.noopsycheLayout = null;
    target.noopsHelperLayout = null;
    target.accountShareLayout = null;
    target.elinkLayout = null;
    // Only the fragment's references are cleared here; listeners already set on the views are left
    // in place.
    target.highDeviceLayout = null;
  }
}
