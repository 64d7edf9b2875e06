/*
 * Binds NotificationSwitchActivity's six view fields to views found by id and clears them on
 * unbind. The fields are the back button, the save text, the header title, two toggle switches and
 * the row that holds the time setting.
 */
package com.melnolor.MelnolorRouter.activity.Anew.NotificationSwitch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

public class NotificationSwitchActivity$$ViewBinder<T extends NotificationSwitchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks that id.
    // castView assigns the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.tv_save, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.notification_btn_switch, "field 'notificationBtnSwitch'");
    target.notificationBtnSwitch = finder.castView(view, R.id.notification_btn_switch, "field 'notificationBtnSwitch'");
    view = finder.findRequiredView(source, R.id.notification_time_btn_switch, "field 'notificationTimeBtnSwitch'");
    target.notificationTimeBtnSwitch = finder.castView(view, R.id.notification_time_btn_switch, "field 'notificationTimeBtnSwitch'");
    view = finder.findRequiredView(source, R.id.notification_time_layout, "field 'notificationTimeLayout'");
    target.notificationTimeLayout = finder.castView(view, R.id.notification_time_layout, "field 'notificationTimeLayout'");
  }

  /**
   * After this runs, showSwitch's null check turns any later result into a no-op.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.saveTv = null;
    target.headerTitle = null;
    target.notificationBtnSwitch = null;
    target.notificationTimeBtnSwitch = null;
    target.notificationTimeLayout = null;
  }
}
