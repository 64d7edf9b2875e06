/*
 * Wires one WAN row of the internet-info list to its views: interface title, state, online time,
 * mode, address, mask, both DNS servers, gateway and a separator line. The row's view holder calls
 * bind from its constructor, so each row the adapter creates gets its own set of fields. unbind
 * nulls the same ten fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class InternetBaseInfoActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends InternetBaseInfoActivity.MyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup searches the row's own item view, so these ids only need to be unique within
        // one row, not across the whole list.
        view = finder.findRequiredView(source, R.id.id_internet_info_wan_number, "field 'wanId'");
        target.wanId = (TextView) finder.castView(view, R.id.id_internet_info_wan_number, "field 'wanId'");
        view = finder.findRequiredView(source, R.id.item_base_network_state, "field 'state'");
        target.state = (TextView) finder.castView(view, R.id.item_base_network_state, "field 'state'");
        view = finder.findRequiredView(source, R.id.item_base_network_online_time, "field 'onLine'");
        target.onLine = (TextView) finder.castView(view, R.id.item_base_network_online_time, "field 'onLine'");
        view = finder.findRequiredView(source, R.id.item_base_network_mode, "field 'mode'");
        target.mode = (TextView) finder.castView(view, R.id.item_base_network_mode, "field 'mode'");
        view = finder.findRequiredView(source, R.id.item_base_info_wan_ip, "field 'wanIp'");
        target.wanIp = (TextView) finder.castView(view, R.id.item_base_info_wan_ip, "field 'wanIp'");
        view = finder.findRequiredView(source, R.id.item_base_network_mask, "field 'mask'");
        target.mask = (TextView) finder.castView(view, R.id.item_base_network_mask, "field 'mask'");
        view = finder.findRequiredView(source, R.id.item_base_info_dns1, "field 'dns1'");
        target.dns1 = (TextView) finder.castView(view, R.id.item_base_info_dns1, "field 'dns1'");
        view = finder.findRequiredView(source, R.id.item_base_info_dns2, "field 'dns2'");
        target.dns2 = (TextView) finder.castView(view, R.id.item_base_info_dns2, "field 'dns2'");
        view = finder.findRequiredView(source, R.id.item_base_info_default_getway, "field 'gateWay'");
        target.gateWay = (TextView) finder.castView(view, R.id.item_base_info_default_getway, "field 'gateWay'");
        // The separator between WAN blocks is stored uncast. The adapter hides it when the router
        // reports a single WAN.
        view = finder.findRequiredView(source, R.id.id_internet_base_info_interface_line, "field 'wanLine'");
        target.wanLine = view;
    }

    /**
     * Clears the fields in the same order bind set them. After this the holder's fields must not
     * be used.
     */
    @Override
    public void unbind(T target) {
        target.wanId = null;
        target.state = null;
        target.onLine = null;
        target.mode = null;
        target.wanIp = null;
        target.mask = null;
        target.dns1 = null;
        target.dns2 = null;
        target.gateWay = null;
        target.wanLine = null;
    }
}
