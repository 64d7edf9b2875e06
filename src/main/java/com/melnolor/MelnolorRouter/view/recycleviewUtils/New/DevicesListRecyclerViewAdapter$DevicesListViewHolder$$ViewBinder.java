package com.melnolor.MelnolorRouter.view.recycleviewUtils.New;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * ButterKnife binder for DevicesListViewHolder. Each field must match a view id in
 * new_item_device_list_view, since findRequiredView rejects a missing view and castView rejects a
 * wrong type.
 */
public class DevicesListRecyclerViewAdapter$DevicesListViewHolder$$ViewBinder<T extends DevicesListRecyclerViewAdapter.DevicesListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used only in the error message when the view is absent or of
        // the wrong type.
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_log, "field 'deviceLogo'");
        target.deviceLogo = finder.castView(view, R.id.id_item_connect_devices_log, "field 'deviceLogo'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_other_name, "field 'otherName'");
        target.otherName = finder.castView(view, R.id.id_item_connect_devices_other_name, "field 'otherName'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_connect_type, "field 'netAccessType'");
        target.netAccessType = finder.castView(view, R.id.id_item_connect_devices_connect_type, "field 'netAccessType'");
        view = finder.findRequiredView(source, R.id.id_item_devices_list_last_connected_time, "field 'lastConnectTime'");
        target.lastConnectTime = finder.castView(view, R.id.id_item_devices_list_last_connected_time, "field 'lastConnectTime'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_down_rate, "field 'downSpeed'");
        target.downSpeed = finder.castView(view, R.id.id_item_connect_devices_down_rate, "field 'downSpeed'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_alias, "field 'deviceName'");
        target.deviceName = finder.castView(view, R.id.id_item_connect_devices_alias, "field 'deviceName'");
        view = finder.findRequiredView(source, R.id.id_item_connect_devices_yourself_mac, "field 'yoursafeMac'");
        target.yoursafeMac = finder.castView(view, R.id.id_item_connect_devices_yourself_mac, "field 'yoursafeMac'");
    }

    @Override
    public void unbind(T target) {
        target.deviceLogo = null;
        target.otherName = null;
        target.netAccessType = null;
        target.lastConnectTime = null;
        target.downSpeed = null;
        target.deviceName = null;
        target.yoursafeMac = null;
    }
}
