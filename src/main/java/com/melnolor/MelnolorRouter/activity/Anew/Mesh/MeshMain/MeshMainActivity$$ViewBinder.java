/*
 * Connects the activity's view fields to its layout for ButterKnife. `bind` looks up each required
 * view by resource id in the source through the finder, casts it to the field's type and stores it
 * on the target. `unbind` clears the same five fields. The quoted field names are handed to the
 * finder so that its error message can name the field when a view is missing or has the wrong
 * type.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.NoSmothViewPager;

public class MeshMainActivity$$ViewBinder<T extends MeshMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each find is followed at once by its cast.
        // Every id must exist in the inflated layout, because all of them are looked up as
        // required views.
        View view;
        view = finder.findRequiredView(source, R.id.main_radio_wifi, "field 'mainRadioWifi'");
        target.mainRadioWifi = (RadioButton) finder.castView(view, R.id.main_radio_wifi, "field 'mainRadioWifi'");
        view = finder.findRequiredView(source, R.id.main_radio_setting, "field 'mainRadioSetting'");
        target.mainRadioSetting = (RadioButton) finder.castView(view, R.id.main_radio_setting, "field 'mainRadioSetting'");
        view = finder.findRequiredView(source, R.id.main_bottom_radio_group, "field 'mainBottomRadioGroup'");
        target.mainBottomRadioGroup = (RadioGroup) finder.castView(view, R.id.main_bottom_radio_group, "field 'mainBottomRadioGroup'");
        view = finder.findRequiredView(source, R.id.main_bottom_layout, "field 'mainBottomLayout'");
        target.mainBottomLayout = (RelativeLayout) finder.castView(view, R.id.main_bottom_layout, "field 'mainBottomLayout'");
        view = finder.findRequiredView(source, R.id.main_content_fragment, "field 'mainContentFragment'");
        target.mainContentFragment = (NoSmothViewPager) finder.castView(view, R.id.main_content_fragment, "field 'mainContentFragment'");
    }

    @Override
    public void unbind(T target) {
        // This clears every field that `bind` set, so the target no longer holds the views. Code
        // that runs afterwards must null-check them, as the activity's bottom-bar methods do.
        target.mainRadioWifi = null;
        target.mainRadioSetting = null;
        target.mainBottomRadioGroup = null;
        target.mainBottomLayout = null;
        target.mainContentFragment = null;
    }
}
