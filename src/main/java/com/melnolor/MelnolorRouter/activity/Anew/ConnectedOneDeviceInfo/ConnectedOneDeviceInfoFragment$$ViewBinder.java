/*
 * Binds the four text views of the single-device info fragment (access type, online time, IP and
 * MAC) from their ids, and nulls them on unbind. The fragment's setters test these fields for
 * null, so before bind and after unbind they drop incoming values.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class ConnectedOneDeviceInfoFragment$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.typeText = finder.castView(finder.findRequiredView(source, R.id.id_one_device_info_type, "field 'typeText'"), R.id.id_one_device_info_type, "field 'typeText'");
    target.onlineTimeText = finder.castView(finder.findRequiredView(source, R.id.id_one_device_info_online_time, "field 'onlineTimeText'"), R.id.id_one_device_info_online_time, "field 'onlineTimeText'");
    target.ipText = finder.castView(finder.findRequiredView(source, R.id.id_one_device_info_ip, "field 'ipText'"), R.id.id_one_device_info_ip, "field 'ipText'");
    target.macText = finder.castView(finder.findRequiredView(source, R.id.id_one_device_info_mac, "field 'macText'"), R.id.id_one_device_info_mac, "field 'macText'");
  }

  @Override
  public void unbind(T target) {
    target.typeText = null;
    target.onlineTimeText = null;
    target.ipText = null;
    target.macText = null;
  }
}
