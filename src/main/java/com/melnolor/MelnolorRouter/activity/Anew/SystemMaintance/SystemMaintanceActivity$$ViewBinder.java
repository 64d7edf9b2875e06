/*
 * Binds the reboot switch, the time row and its label to the maintenance activity's fields, and
 * nulls them on unbind. The activity's reply callback checks timeText for null before it touches
 * any of them.
 */
package com.melnolor.MelnolorRouter.activity.Anew.SystemMaintance;

import android.view.View;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

// Generated code from Butter Knife. Do not modify!
public class SystemMaintanceActivity$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.SystemMaintance.SystemMaintanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // None of these views gets a listener here; the activity attaches its own in onCreate after
    // ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.id_system_maintance_switch, "field 'rebootSwitch'");
    target.rebootSwitch = finder.castView(view, R.id.id_system_maintance_switch, "field 'rebootSwitch'");
    view = finder.findRequiredView(source, R.id.id_system_maintance_time_item, "field 'timeItem'");
    target.timeItem = finder.castView(view, R.id.id_system_maintance_time_item, "field 'timeItem'");
    view = finder.findRequiredView(source, R.id.id_system_maintance_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.id_system_maintance_time, "field 'timeText'");
  }

  @Override
  public void unbind(T target) {
    // Only the three views are cleared; time and upFragment keep their values.
    target.rebootSwitch = null;
    target.timeItem = null;
    target.timeText = null;
  }
}
