/*
 * Fills the eight view fields of a ConnectDeviceListAdapter row holder from its inflated layout
 * and clears them again. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and assigns it, and unbind sets the same eight fields back to null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.view.View;

import com.melnolor.MelnolorRouter.R;

public class ConnectDeviceListAdapter$DeviceListHolder$$ViewBinder<T extends ConnectDeviceListAdapter.DeviceListHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the quoted description when an id is
        // absent, so every one of these ids must exist in the row layout; mTopLine is declared as
        // a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_line, "field 'mTopLine'");
        target.mTopLine = view;
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_log, "field 'mLog'");
        target.mLog = finder.castView(view, R.id.ms_dev_connect_item_log, "field 'mLog'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_devices_alias, "field 'mDevName'");
        target.mDevName = finder.castView(view, R.id.ms_dev_connect_item_devices_alias, "field 'mDevName'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_type, "field 'mConnectType'");
        target.mConnectType = finder.castView(view, R.id.ms_dev_connect_item_type, "field 'mConnectType'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_time, "field 'mConnectTime'");
        target.mConnectTime = finder.castView(view, R.id.ms_dev_connect_item_time, "field 'mConnectTime'");
        view = finder.findRequiredView(source, R.id.ms_dev_connect_item_down_rate, "field 'mDownRate'");
        target.mDownRate = finder.castView(view, R.id.ms_dev_connect_item_down_rate, "field 'mDownRate'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_other_name, "field 'mOtherName'");
        target.mOtherName = finder.castView(view, R.id.id_item_connect_devices_other_name, "field 'mOtherName'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_yourself_mac, "field 'macImg'");
        target.macImg = finder.castView(view, R.id.id_item_connect_devices_yourself_mac, "field 'macImg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views; each field reads as
        // null until bind runs again.
        target.mTopLine = null;
        target.mLog = null;
        target.mDevName = null;
        target.mConnectType = null;
        target.mConnectTime = null;
        target.mDownRate = null;
        target.mOtherName = null;
        target.macImg = null;
    }
}
