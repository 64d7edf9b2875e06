/*
 * Connects the detail screen's twelve text and image fields to views in its inflated layout, and
 * clears them again. bind looks up each id in source through the finder and casts the view to the
 * field's type. If an id is missing, the lookup fails with the quoted field description. unbind
 * sets the same twelve fields back to null. bind has to run before the screen touches any of these
 * fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class MoreInfoActivity$$ViewBinder<T extends MoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any one of these ids stops binding at that point
   * with an error naming the field, rather than leaving a null field behind.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.more_info_title, "field 'mTitle'"), R.id.more_info_title, "field 'mTitle'");
    target.mSoftwareVersion = finder.castView(finder.findRequiredView(source, R.id.more_info_software_version, "field 'mSoftwareVersion'"), R.id.more_info_software_version, "field 'mSoftwareVersion'");
    target.mIpAddress = finder.castView(finder.findRequiredView(source, R.id.more_info_ip_address, "field 'mIpAddress'"), R.id.more_info_ip_address, "field 'mIpAddress'");
    target.mMacAddress = finder.castView(finder.findRequiredView(source, R.id.more_info_mac_address, "field 'mMacAddress'"), R.id.more_info_mac_address, "field 'mMacAddress'");
    target.m2GWifi = finder.castView(finder.findRequiredView(source, R.id.more_info_2G_wifi, "field 'm2GWifi'"), R.id.more_info_2G_wifi, "field 'm2GWifi'");
    target.m5GWifi = finder.castView(finder.findRequiredView(source, R.id.more_info_5G_wifi, "field 'm5GWifi'"), R.id.more_info_5G_wifi, "field 'm5GWifi'");
    target.ivGrayBack = finder.castView(finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.mLanAddress = finder.castView(finder.findRequiredView(source, R.id.more_info_lan_address, "field 'mLanAddress'"), R.id.more_info_lan_address, "field 'mLanAddress'");
    target.tvSerialNum = finder.castView(finder.findRequiredView(source, R.id.tv_serial_num, "field 'tvSerialNum'"), R.id.tv_serial_num, "field 'tvSerialNum'");
    target.tvNovaLocation = finder.castView(finder.findRequiredView(source, R.id.tv_nova_location, "field 'tvNovaLocation'"), R.id.tv_nova_location, "field 'tvNovaLocation'");
  }

  /**
   * After this runs, any later access to these fields through the target gets null, so the views
   * must not be used once unbound.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mSoftwareVersion = null;
    target.mIpAddress = null;
    target.mMacAddress = null;
    target.m2GWifi = null;
    target.m5GWifi = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mLanAddress = null;
    target.tvSerialNum = null;
    target.tvNovaLocation = null;
  }
}
