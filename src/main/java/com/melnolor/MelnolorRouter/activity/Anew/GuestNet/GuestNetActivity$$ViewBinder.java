/*
 * Binds the view fields of GuestNetActivity to the views with matching resource ids in an inflated
 * layout, and releases them again. bind looks up each id in the source through the finder, casts
 * the view to the field's declared type and assigns it to the target. The quoted "field '...'"
 * text names the field in any lookup or cast error. unbind sets the same eleven fields back to
 * null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.GuestNet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

/**
 * Generic over T so the binder also serves subclasses of GuestNetActivity, since they inherit the
 * same package-visible fields.
 */
public class GuestNetActivity$$ViewBinder<T extends GuestNetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats every view as mandatory, so the layout must contain all eleven
        // ids for binding to succeed.
        view = finder.findRequiredView(source, R.id.id_guest_net_switch, "field 'guestSwitch'");
        target.guestSwitch = (ToggleButton) finder.castView(view, R.id.id_guest_net_switch, "field 'guestSwitch'");
        view = finder.findRequiredView(source, R.id.id_guest_net_24g_ssid, "field 'm24Gssid'");
        target.m24Gssid = (CleanableEditText) finder.castView(view, R.id.id_guest_net_24g_ssid, "field 'm24Gssid'");
        view = finder.findRequiredView(source, R.id.id_guest_net_5g_ssid, "field 'm5Gssid'");
        target.m5Gssid = (CleanableEditText) finder.castView(view, R.id.id_guest_net_5g_ssid, "field 'm5Gssid'");

        // The password field is cast to the custom DisplayPasswordEditText, so the view with this
        // id must be of that type or a subclass.
        view = finder.findRequiredView(source, R.id.id_guest_net_password, "field 'mPassword'");
        target.mPassword = (DisplayPasswordEditText) finder.castView(view, R.id.id_guest_net_password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.id_guest_net_limit_time, "field 'limitTimeItem'");
        target.limitTimeItem = (RelativeLayout) finder.castView(view, R.id.id_guest_net_limit_time, "field 'limitTimeItem'");
        view = finder.findRequiredView(source, R.id.id_guest_net_limit_text, "field 'limitTimeState'");
        target.limitTimeState = (TextView) finder.castView(view, R.id.id_guest_net_limit_text, "field 'limitTimeState'");
        view = finder.findRequiredView(source, R.id.id_guest_net_limit_speed, "field 'limitSpeedItem'");
        target.limitSpeedItem = (RelativeLayout) finder.castView(view, R.id.id_guest_net_limit_speed, "field 'limitSpeedItem'");
        view = finder.findRequiredView(source, R.id.id_guest_net_limit_speed_text, "field 'limitSpeedState'");
        target.limitSpeedState = (TextView) finder.castView(view, R.id.id_guest_net_limit_speed_text, "field 'limitSpeedState'");
        view = finder.findRequiredView(source, R.id.id_guestnet_setting_contatin, "field 'mSettingContatin'");
        target.mSettingContatin = (LinearLayout) finder.castView(view, R.id.id_guestnet_setting_contatin, "field 'mSettingContatin'");
        // The two prefix labels show the fixed part of each network name, separately from the
        // editable fields above.
        view = finder.findRequiredView(source, R.id.tv_24g_prefix, "field 'tv24gPrefix'");
        target.tv24gPrefix = (TextView) finder.castView(view, R.id.tv_24g_prefix, "field 'tv24gPrefix'");
        view = finder.findRequiredView(source, R.id.tv_5g_prefix, "field 'tv5gPrefix'");
        target.tv5gPrefix = (TextView) finder.castView(view, R.id.tv_5g_prefix, "field 'tv5gPrefix'");

    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the activity no longer holds references
        // to the views after unbinding.
        target.guestSwitch = null;
        target.m24Gssid = null;
        target.m5Gssid = null;
        target.mPassword = null;
        target.limitTimeItem = null;
        target.limitTimeState = null;
        target.limitSpeedItem = null;
        target.limitSpeedState = null;
        target.mSettingContatin = null;
        target.tv24gPrefix = null;
        target.tv5gPrefix = null;
    }
}
