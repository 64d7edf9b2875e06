/*
 * Connects the LED screen's back button, title, save text and switch to their layout views by id,
 * casting each to the field's type. unbind clears all four fields to null, and LedActivity's
 * callbacks check for that before touching the switch.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class LedActivity$$ViewBinder<T extends LedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
        target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
        // The view with this id must be a ToggleButton in the layout, or castView fails for this
        // field.
        view = finder.findRequiredView(source, R.id.led_btn_switch, "field 'switchBtn'");
        target.switchBtn = (ToggleButton) finder.castView(view, R.id.led_btn_switch, "field 'switchBtn'");
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.headerTitle = null;
        target.saveBtn = null;
        target.switchBtn = null;
    }
}
