/*
 * Binds the nine views of the equipment detail screen to the fields of the target activity and
 * later clears them. For each field, bind looks up the view by resource ID in source, casts it to
 * the field's type and assigns it. unbind sets the same nine fields back to null so the activity
 * stops holding view references. bind only finds views after the layout has been set, which is why
 * onCreate calls setContentView before ButterKnife.bind.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MSOneDeviceInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class EquipmentDetailsActivity$$ViewBinder<T extends EquipmentDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when no view with
        // this ID exists in source.
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        // castView converts the found view to the field's declared type, such as ImageView or
        // TextView, so a view of another type fails here instead of later.
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.tv_equipment_type, "field 'mEquipmentType'");
        target.mEquipmentType = finder.castView(view, R.id.tv_equipment_type, "field 'mEquipmentType'");
        view = finder.findRequiredView(source, R.id.tv_equipment_connect, "field 'mEquipmentConnect'");
        target.mEquipmentConnect = finder.castView(view, R.id.tv_equipment_connect, "field 'mEquipmentConnect'");
        view = finder.findRequiredView(source, R.id.tv_equipment_is_online, "field 'mEquipmentIsOnline'");
        target.mEquipmentIsOnline = finder.castView(view, R.id.tv_equipment_is_online, "field 'mEquipmentIsOnline'");
        view = finder.findRequiredView(source, R.id.tv_equipment_time, "field 'mEquipmentTime'");
        target.mEquipmentTime = finder.castView(view, R.id.tv_equipment_time, "field 'mEquipmentTime'");
        view = finder.findRequiredView(source, R.id.tv_equipment_ip, "field 'mEquipmentIp'");
        target.mEquipmentIp = finder.castView(view, R.id.tv_equipment_ip, "field 'mEquipmentIp'");
        view = finder.findRequiredView(source, R.id.tv_equipment_mac, "field 'mEquipmentMac'");
        target.mEquipmentMac = finder.castView(view, R.id.tv_equipment_mac, "field 'mEquipmentMac'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so each field set in bind must also be
        // nulled here.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.mEquipmentType = null;
        target.mEquipmentConnect = null;
        target.mEquipmentIsOnline = null;
        target.mEquipmentTime = null;
        target.mEquipmentIp = null;
        target.mEquipmentMac = null;
    }
}
