/*
 * Assigns the ConnectedOneDeviceActionListFragment's view fields from the layout and clears them
 * again. bind looks up each id in the source through the ButterKnife Finder and casts the view to
 * the field's type. unbind sets the same ten fields back to null, so bind must run before the
 * fragment touches them, and nothing should use them after unbind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ConnectedOneDevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class ConnectedOneDeviceActionListFragment$$ViewBinder<T extends ConnectedOneDeviceActionListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds the view, then
        // casts it to the declared field type: RelativeLayout, ToggleButton or TextView.
        View view;
        // findRequiredView is the required lookup. A layout without one of these ids fails here,
        // naming the quoted field in the message, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.id_connect_one_device_Qos_item, "field 'mQosItem'");
        target.mQosItem = finder.castView(view, R.id.id_connect_one_device_Qos_item, "field 'mQosItem'");
        view = finder.findRequiredView(source, R.id.id_connect_one_device_parent_item, "field 'mParentItem'");
        target.mParentItem = finder.castView(view, R.id.id_connect_one_device_parent_item, "field 'mParentItem'");
        view = finder.findRequiredView(source, R.id.id_connect_one_device_online_tip_item, "field 'mOnlineTipItem'");
        target.mOnlineTipItem = finder.castView(view, R.id.id_connect_one_device_online_tip_item, "field 'mOnlineTipItem'");
        view = finder.findRequiredView(source, R.id.id_connect_one_device_modify_alias_item, "field 'mModifyAlias'");
        target.mModifyAlias = finder.castView(view, R.id.id_connect_one_device_modify_alias_item, "field 'mModifyAlias'");
        view = finder.findRequiredView(source, R.id.id_connect_one_device_internet_info_item, "field 'mInternetInfoItem'");
        target.mInternetInfoItem = finder.castView(view, R.id.id_connect_one_device_internet_info_item, "field 'mInternetInfoItem'");
        view = finder.findRequiredView(source, R.id.id_connect_one_device_add_black_list_item, "field 'mAddBlacklistItem'");
        target.mAddBlacklistItem = finder.castView(view, R.id.id_connect_one_device_add_black_list_item, "field 'mAddBlacklistItem'");
        view = finder.findRequiredView(source, R.id.id_connect_one_device_online_tips_swtich, "field 'onlineTipSwitch'");
        target.onlineTipSwitch = finder.castView(view, R.id.id_connect_one_device_online_tips_swtich, "field 'onlineTipSwitch'");
        view = finder.findRequiredView(source, R.id.parent_control_state, "field 'pcState'");
        target.pcState = finder.castView(view, R.id.parent_control_state, "field 'pcState'");
        view = finder.findRequiredView(source, R.id.speed_limit_state, "field 'spLimitState'");
        target.spLimitState = finder.castView(view, R.id.speed_limit_state, "field 'spLimitState'");
        view = finder.findRequiredView(source, R.id.id_device_one_limit_rate_display, "field 'mLimitRateDisplay'");
        target.mLimitRateDisplay = finder.castView(view, R.id.id_device_one_limit_rate_display, "field 'mLimitRateDisplay'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the fragment's own null checks see that the views are gone,
        // such as mQosItem == null in setActionEnable and the field checks in the show methods.
        target.mQosItem = null;
        target.mParentItem = null;
        target.mOnlineTipItem = null;
        target.mModifyAlias = null;
        target.mInternetInfoItem = null;
        target.mAddBlacklistItem = null;
        target.onlineTipSwitch = null;
        target.pcState = null;
        target.spLimitState = null;
        target.mLimitRateDisplay = null;
    }
}
