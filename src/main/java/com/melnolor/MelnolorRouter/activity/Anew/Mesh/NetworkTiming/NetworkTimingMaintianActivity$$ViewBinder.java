/*
 * Connects the views of the network timing maintenance screen to its activity's fields. bind looks
 * up each view by id in the inflated source, casts it to the field's widget type and stores it on
 * the target; unbind sets the same sixteen fields back to null. ButterKnife's required lookup
 * fails when an id is absent from the layout, and the quoted field text is used to name the field
 * in that error. bind must run after the layout is set, and the views it stores should not be used
 * after unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.NetworkTiming;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;

/**
 * Generic over the activity type so a subclass of NetworkTimingMaintianActivity can be bound with
 * the same lookups, because every assignment writes to package-visible fields declared on that
 * activity.
 */
public class NetworkTimingMaintianActivity$$ViewBinder<T extends NetworkTimingMaintianActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = (TextView) finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.tv_time_mainten, "field 'tvTimeMainten'");
        target.tvTimeMainten = (TextView) finder.castView(view, R.id.tv_time_mainten, "field 'tvTimeMainten'");
        view = finder.findRequiredView(source, R.id.tlb_mainten_switch, "field 'tlbMaintenSwitch'");
        target.tlbMaintenSwitch = (ToggleButton) finder.castView(view, R.id.tlb_mainten_switch, "field 'tlbMaintenSwitch'");
        view = finder.findRequiredView(source, R.id.tv_delayed_restart, "field 'tvDelayedRestart'");
        target.tvDelayedRestart = (TextView) finder.castView(view, R.id.tv_delayed_restart, "field 'tvDelayedRestart'");
        view = finder.findRequiredView(source, R.id.tlb_delayed_switch, "field 'tlbDelayedSwitch'");
        target.tlbDelayedSwitch = (ToggleButton) finder.castView(view, R.id.tlb_delayed_switch, "field 'tlbDelayedSwitch'");
        view = finder.findRequiredView(source, R.id.btn_network_mainten_save, "field 'btnSave'");
        target.btnSave = (Button) finder.castView(view, R.id.btn_network_mainten_save, "field 'btnSave'");
        view = finder.findRequiredView(source, R.id.maintance_list, "field 'maintanceList'");
        target.maintanceList = (GridView) finder.castView(view, R.id.maintance_list, "field 'maintanceList'");
        view = finder.findRequiredView(source, R.id.reboot_time, "field 'rebootTime'");
        target.rebootTime = (TextView) finder.castView(view, R.id.reboot_time, "field 'rebootTime'");
        view = finder.findRequiredView(source, R.id.maintance_set_time, "field 'mSetTime'");
        target.mSetTime = (LinearLayout) finder.castView(view, R.id.maintance_set_time, "field 'mSetTime'");
        view = finder.findRequiredView(source, R.id.time_picker_hour, "field 'pickerHour'");
        target.pickerHour = (WheelView) finder.castView(view, R.id.time_picker_hour, "field 'pickerHour'");
        view = finder.findRequiredView(source, R.id.time_picker_minu, "field 'pickerMinu'");
        target.pickerMinu = (WheelView) finder.castView(view, R.id.time_picker_minu, "field 'pickerMinu'");
        view = finder.findRequiredView(source, R.id.picker_layout, "field 'pickerLayout'");
        target.pickerLayout = (LinearLayout) finder.castView(view, R.id.picker_layout, "field 'pickerLayout'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.delay_layout, "field 'delayLayout'");
        target.delayLayout = (LinearLayout) finder.castView(view, R.id.delay_layout, "field 'delayLayout'");
    }

    /**
     * Clears only references. The views themselves, their listeners and their adapters are left as
     * they are, so code that reads these fields after unbind sees null.
     */
    @Override public void unbind(T target) {
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.tvTimeMainten = null;
        target.tlbMaintenSwitch = null;
        target.tvDelayedRestart = null;
        target.tlbDelayedSwitch = null;
        target.btnSave = null;
        target.maintanceList = null;
        target.rebootTime = null;
        target.mSetTime = null;
        target.pickerHour = null;
        target.pickerMinu = null;
        target.pickerLayout = null;
        target.contentLayout = null;
        target.delayLayout = null;
    }
}
