/*
 * Connects the location-setting screen's layout to its activity: bind looks up five required views
 * in the given source, casts each to its widget type and stores it in the target's field, and
 * hooks the text field to the target's afterTextChanged handler. unbind clears those same five
 * fields so the target no longer holds the views.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MasterDevice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class LocationSettingActivity$$ViewBinder<T extends LocationSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is looked up once and reused both for the field and for the text listener; a
        // required lookup fails with the quoted description if the id is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.et_location_set, "field 'etLocationSet' and method 'afterTextChanged'");
        target.etLocationSet = (EditText) finder.castView(view, R.id.et_location_set, "field 'etLocationSet'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // Only the after-change callback forwards to the activity; the other two TextWatcher
            // methods do nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        });
        target.btnLocationSave = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_location_save, "field 'btnLocationSave'"), R.id.btn_location_save, "field 'btnLocationSave'");
        target.ivGrayBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    }

    @Override
    public void unbind(T target) {
        target.etLocationSet = null;
        target.btnLocationSave = null;
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
    }
}
