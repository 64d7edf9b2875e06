/*
 * Butter Knife view binder for the shared on/off switch screen. bind finds the back button, the
 * save label, the header title, the row's name and description, and the ToggleButton by id in
 * m_activity_switch, and casts each onto the target's field. unbind sets all six fields back to
 * null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * Binds the header views and the switch row of m_activity_switch.
 */
public class MeshSwitchActivity$$ViewBinder<T extends MeshSwitchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the field name in the message. Binding comes
    // before the switch listener is set in onCreate, so the screen fails before any toggle can be
    // saved.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.m_switch_name, "field 'switchName'");
    target.switchName = finder.castView(view, R.id.m_switch_name, "field 'switchName'");
    view = finder.findRequiredView(source, R.id.m_switch_desc, "field 'switchDesc'");
    target.switchDesc = finder.castView(view, R.id.m_switch_desc, "field 'switchDesc'");
    view = finder.findRequiredView(source, R.id.m_switch, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.m_switch, "field 'mSwitch'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.switchName = null;
    target.switchDesc = null;
    target.mSwitch = null;
  }
}
