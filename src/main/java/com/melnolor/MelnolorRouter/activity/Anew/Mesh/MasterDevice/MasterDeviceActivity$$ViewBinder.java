/*
 * Connects the MasterDeviceActivity view fields to the views of an inflated layout, and releases
 * them again. bind looks up each of sixteen views by resource id in the given source, then assigns
 * it to the matching field of the target after a type cast. unbind sets the same sixteen fields
 * back to null. The activity calls ButterKnife.bind(this) right after setContentView, so the
 * lookups run against the layout that was just set.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * The type bound limits T to MasterDeviceActivity, so the binder can write the activity's
 * package-private fields directly, and it therefore sits in the same package.
 */
public class MasterDeviceActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines finds a view by id, then
    // casts it to the field's declared type. The quoted description names the field in the error
    // raised when the view is absent or has another type.
    View view;
    view = finder.findRequiredView(source, R.id.master_device_tv_status, "field 'mDeviceStatus'");
    target.mDeviceStatus = (TextView) finder.castView(view, R.id.master_device_tv_status, "field 'mDeviceStatus'");
    view = finder.findRequiredView(source, R.id.tv_offline_info, "field 'tvOfflineInfo'");
    target.tvOfflineInfo = (TextView) finder.castView(view, R.id.tv_offline_info, "field 'tvOfflineInfo'");
    view = finder.findRequiredView(source, R.id.master_device_tv_connec_details, "field 'mConnecDetails'");
    target.mConnecDetails = (TextView) finder.castView(view, R.id.master_device_tv_connec_details, "field 'mConnecDetails'");
    view = finder.findRequiredView(source, R.id.iv_connec_detail, "field 'ivConnecDetail'");
    target.ivConnecDetail = (ImageView) finder.castView(view, R.id.iv_connec_detail, "field 'ivConnecDetail'");
    view = finder.findRequiredView(source, R.id.master_device_tv_serial_num, "field 'mSerialNum'");
    target.mSerialNum = (TextView) finder.castView(view, R.id.master_device_tv_serial_num, "field 'mSerialNum'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = (ImageView) finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    // groupLayout is bound as a LinearLayout, so a view of another type under this id makes
    // castView fail.
    view = finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'");
    target.groupLayout = (LinearLayout) finder.castView(view, R.id.group_layout, "field 'groupLayout'");
    view = finder.findRequiredView(source, R.id.tv_set_location, "field 'tvSetLocation'");
    target.tvSetLocation = (TextView) finder.castView(view, R.id.tv_set_location, "field 'tvSetLocation'");
    view = finder.findRequiredView(source, R.id.device_location_layout, "field 'locationLayout'");
    target.locationLayout = (RelativeLayout) finder.castView(view, R.id.device_location_layout, "field 'locationLayout'");
    view = finder.findRequiredView(source, R.id.tv_set_switch, "field 'tvSetSwitch'");
    target.tvSetSwitch = (TextView) finder.castView(view, R.id.tv_set_switch, "field 'tvSetSwitch'");
    view = finder.findRequiredView(source, R.id.switch_layout, "field 'switchLayout'");
    target.switchLayout = (RelativeLayout) finder.castView(view, R.id.switch_layout, "field 'switchLayout'");
    view = finder.findRequiredView(source, R.id.more_info_layout, "field 'moreInfoLayout'");
    target.moreInfoLayout = (RelativeLayout) finder.castView(view, R.id.more_info_layout, "field 'moreInfoLayout'");
    view = finder.findRequiredView(source, R.id.tv_gate_way, "field 'tvGateWay'");
    target.tvGateWay = (TextView) finder.castView(view, R.id.tv_gate_way, "field 'tvGateWay'");
    view = finder.findRequiredView(source, R.id.tv_help_info, "field 'tvHelpInfo'");
    target.tvHelpInfo = (TextView) finder.castView(view, R.id.tv_help_info, "field 'tvHelpInfo'");
  }

  /**
   * Drops every reference that bind set, in the same order, so the activity holds no views once
   * unbound. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mDeviceStatus = null;
    target.tvOfflineInfo = null;
    target.mConnecDetails = null;
    target.ivConnecDetail = null;
    target.mSerialNum = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.groupLayout = null;
    target.tvSetLocation = null;
    target.locationLayout = null;
    target.tvSetSwitch = null;
    target.switchLayout = null;
    target.moreInfoLayout = null;
    target.tvGateWay = null;
    target.tvHelpInfo = null;
  }
}
