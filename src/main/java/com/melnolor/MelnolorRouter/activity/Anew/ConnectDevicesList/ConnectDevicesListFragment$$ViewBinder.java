/*
 * Binds ConnectDevicesListFragment's seven annotated view fields through ButterKnife. bind looks
 * up each view by resource id in the source, casts it to the field's type and assigns it to the
 * fragment. unbind sets the same seven fields back to null. findRequiredView fails when an id is
 * missing and castView fails on a wrong type, and both use the quoted field description in their
 * error message. The fragment binds after inflating its layout and unbinds in onDestroyView, so
 * these fields are non-null only between those two calls.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectDevicesList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectDevicesListFragment$$ViewBinder<T extends ConnectDevicesListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The same local is reused for every lookup, and each pair of lines finds one view and
        // then casts it into its field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_connect_devices_number, "field 'devicesNumbers'");
        target.devicesNumbers = (TextView) finder.castView(view, R.id.id_connect_devices_number, "field 'devicesNumbers'");
        view = (View) finder.findRequiredView(source, R.id.id_main_wan_up_speed, "field 'wanUp'");
        target.wanUp = (TextView) finder.castView(view, R.id.id_main_wan_up_speed, "field 'wanUp'");
        view = (View) finder.findRequiredView(source, R.id.id_main_wan_down_speed, "field 'wanDown'");
        target.wanDown = (TextView) finder.castView(view, R.id.id_main_wan_down_speed, "field 'wanDown'");
        view = (View) finder.findRequiredView(source, R.id.id_connect_host_list, "field 'devicesList'");
        target.devicesList = (RecyclerView) finder.castView(view, R.id.id_connect_host_list, "field 'devicesList'");
        view = (View) finder.findRequiredView(source, R.id.id_devices_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.id_devices_refresh, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.id_connect_deivices_nodevice_tip, "field 'noDevicesTips'");
        target.noDevicesTips = (LinearLayout) finder.castView(view, R.id.id_connect_deivices_nodevice_tip, "field 'noDevicesTips'");
        view = (View) finder.findRequiredView(source, R.id.speed_layout, "field 'speedLayout'");
        target.speedLayout = (LinearLayout) finder.castView(view, R.id.speed_layout, "field 'speedLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the destroyed view hierarchy be released while the fragment
        // instance lives on. This is why the fragment null-checks several of these views before
        // using them.
        target.devicesNumbers = null;
        target.wanUp = null;
        target.wanDown = null;
        target.devicesList = null;
        target.swipeRefreshLayout = null;
        target.noDevicesTips = null;
        target.speedLayout = null;
    }
}
